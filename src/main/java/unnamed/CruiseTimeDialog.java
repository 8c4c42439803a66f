/*
 * Lets the user choose all-day cruising or a scheduled start-to-end window, and sends the choice
 * through a presenter. The time picker is shown only while schedule mode is selected. Confirm
 * sends either the all-day mode or the start and end times serialized to JSON as a schedule. The
 * presenter fills in the current state through `updateCruiseTimeMode` and `updateCruiseSchedule`.
 * A loading indicator runs until `onOperateSuccess` closes the dialog or `onOperateFail` shows a
 * toast. Arguments and listeners are set up in `onActivityCreated`, after `convertView` has bound
 * the views.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.blackpanel.R;
import com.tuya.smart.camera.blackpanel.bean.CameraCruiseTimeBean;
import com.tuya.smart.camera.blackpanel.view.ICameraCruiseTimeView;
import com.tuya.smart.camera.uiview.dialog.BaseDialog;
import com.tuya.smart.camera.uiview.dialog.ViewHolder;
import com.tuya.smart.camera.uiview.view.SETimerPicker;
import com.tuya.smart.uispecs.component.timepicker.OnTimePickerChangeListener;

import java.util.Calendar;

public class CruiseTimeDialog extends BaseDialog implements ICameraCruiseTimeView {
    private String deviceId;
    private CruiseTimeMode mode;
    private RelativeLayout allLayout;
    private RelativeLayout preLayout;
    private ImageView allSelectIcon;
    private ImageView preSelectIcon;
    private SETimerPicker timePicker;
    private TextView cancelView;
    private TextView confirmView;
    private CruiseTimePresenter presenter;
    private String startTime;
    private String endTime;

    /**
     * Only the device id is passed; this dialog needs no point count.
     */
    public static CruiseTimeDialog newInstance(String deviceId) {
        CruiseTimeDialog fragment = new CruiseTimeDialog();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setLayoutId(R.layout.camera_fragment_cruise_time);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        dialog.getDialog().setCanceledOnTouchOutside(true);

        allLayout = holder.getView(R.id.cruise_model_all);
        preLayout = holder.getView(R.id.cruise_model_pre);
        allSelectIcon = holder.getView(R.id.cruise_model_all_select);
        preSelectIcon = holder.getView(R.id.cruise_model_pre_select);
        timePicker = holder.getView(R.id.timepicker);
        // INVISIBLE keeps the picker's space in the layout, so the dialog does not change size
        // when schedule mode shows it.
        timePicker.setVisibility(View.INVISIBLE);
        cancelView = holder.getView(R.id.cancel);
        confirmView = holder.getView(R.id.confirm);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // `initListeners` dereferences the view fields, so they must already be bound when this
        // runs.
        initArguments();
        initListeners();
    }

    private void initArguments() {
        if (getArguments() == null) {
            return;
        }
        deviceId = getArguments().getString("deviceId");
        presenter = new CruiseTimePresenter(getActivity(), deviceId, this);
    }

    private void initListeners() {
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = CruiseTimeMode.ALL_DAY;
                allSelectIcon.setVisibility(View.VISIBLE);
                preSelectIcon.setVisibility(View.GONE);
                timePicker.setVisibility(View.INVISIBLE);
            }
        });

        preLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = CruiseTimeMode.SCHEDULE;
                allSelectIcon.setVisibility(View.GONE);
                preSelectIcon.setVisibility(View.VISIBLE);
                timePicker.setVisibility(View.VISIBLE);
            }
        });

        // `startTime` and `endTime` change only here and in `updateCruiseSchedule`; confirm sends
        // whatever they hold at that moment.
        timePicker.setOnTimePickerChangeListener(new OnTimePickerChangeListener() {
            @Override
            public void onTimeChanged(String start, String end) {
                startTime = start;
                endTime = end;
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than ALL_DAY, including null when nothing was chosen or
                // reported, builds a schedule from the current start and end times.
                if (mode == CruiseTimeMode.ALL_DAY) {
                    presenter.setCruiseTimeMode(CruiseTimeMode.ALL_DAY);
                } else {
                    CameraCruiseTimeBean bean = new CameraCruiseTimeBean();
                    bean.setT_start(startTime);
                    bean.setT_end(endTime);
                    // The bean's start and end fields become a JSON object, and its string form is
                    // the schedule value that `CruiseModel` forwards.
                    String scheduleValue = JSON.toJSON(bean).toString();
                    presenter.setCruiseSchedule(scheduleValue);
                }
                if (getActivity() != null) {
                    LoadingUtils.showLoading(getActivity(), R.string.loading);
                }
            }
        });
    }

    @Override
    public void updateCruiseTimeMode(CruiseTimeMode mode) {
        this.mode = mode;
        if (mode == CruiseTimeMode.ALL_DAY) {
            allSelectIcon.setVisibility(View.VISIBLE);
            preSelectIcon.setVisibility(View.GONE);
            timePicker.setVisibility(View.INVISIBLE);
        } else {
            allSelectIcon.setVisibility(View.GONE);
            preSelectIcon.setVisibility(View.VISIBLE);
            timePicker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateCruiseSchedule(String scheduleValue) {
        try {
            // The landscape check below needs the activity, so a detached dialog skips the update.
            if (getActivity() == null) {
                return;
            }
            CameraCruiseTimeBean bean = JSON.parseObject(scheduleValue, CameraCruiseTimeBean.class);
            // A null bean means there was no schedule to parse; the picker is still filled so it
            // never shows empty times.
            if (bean == null) {
                // no schedule stored yet: start from the current time
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    // Times are zero-padded to HH:mm, so 9:05 gives "09:05" and 14:30 gives
                    // "14:30". The end equals the start, giving a zero-length window until the
                    // user changes it.
                    Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    startTime = (hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute);
                    endTime = startTime;
                }
                // The first argument is true when the screen is not in landscape.
                this.timePicker.setStartEndTime(!ScreenUtils.isLandscape(getActivity()), startTime, endTime);
                return;
            }
            // A stored schedule overwrites any times the user picked before this update arrived.
            startTime = bean.getT_start();
            endTime = bean.getT_end();
            this.timePicker.setStartEndTime(!ScreenUtils.isLandscape(getActivity()), startTime, endTime);
        } catch (JSONException e) {
            L.e("JSONException--", "Json parse error" + e);
        }
    }

    @Override
    public void onOperateSuccess() {
        if (LoadingUtils.isShowing()) {
            LoadingUtils.dismissLoading();
        }
        // Success closes the dialog; failure below leaves it open with a toast so the user can
        // retry.
        dismiss();
    }

    @Override
    public void onOperateFail() {
        if (LoadingUtils.isShowing()) {
            LoadingUtils.dismissLoading();
        }
        if (getActivity() != null) {
            ToastUtils.showToast(getActivity(), R.string.fail);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own `onDestroy` runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
