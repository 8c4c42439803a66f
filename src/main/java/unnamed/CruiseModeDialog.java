/*
 * Lets the user pick full cruise or memory-point cruise for one device and sends the choice
 * through a presenter. `newInstance` packs the device id and saved memory-point count into
 * fragment arguments. `convertView` binds the views, reads those arguments (creating the
 * presenter) and wires the click handlers. The presenter calls back `updateCruiseMode` to show the
 * current mode, and `onOperateSuccess` or `onOperateFail` after a set. Confirm shows a loading
 * indicator that both of those callbacks clear.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.camera.blackpanel.R;
import com.tuya.smart.camera.blackpanel.view.ICameraCruiseModeView;
import com.tuya.smart.camera.uiview.dialog.BaseDialog;
import com.tuya.smart.camera.uiview.dialog.ViewHolder;

public class CruiseModeDialog extends BaseDialog implements ICameraCruiseModeView {
    private String deviceId;
    private CruiseMode mode;
    private RelativeLayout allLayout;
    private RelativeLayout preLayout;
    private ImageView allSelectIcon;
    private ImageView preSelectIcon;
    private TextView cancelView;
    private TextView confirmView;
    private CruiseModePresenter presenter;
    private int pointCount;

    /**
     * The argument keys written here must match the ones read in `initArguments`, or the device id
     * comes back null and the point count falls back to 0.
     */
    public static CruiseModeDialog newInstance(String deviceId,int memoryPointCount) {
        CruiseModeDialog fragment = new CruiseModeDialog();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putInt("collection_point_count",memoryPointCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setLayoutId(R.layout.camera_fragment_cruise_model);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        // A tap outside the dialog cancels it, so it can close without confirm or cancel being
        // pressed.
        dialog.getDialog().setCanceledOnTouchOutside(true);

        allLayout = holder.getView(R.id.cruise_model_all);
        preLayout = holder.getView(R.id.cruise_model_pre);
        allSelectIcon = holder.getView(R.id.cruise_model_all_select);
        preSelectIcon = holder.getView(R.id.cruise_model_pre_select);
        cancelView = holder.getView(R.id.cancel);
        confirmView = holder.getView(R.id.confirm);

        // `initListeners` attaches handlers to the view fields, so the views must be bound above
        // before it runs.
        initArguments();
        initListeners();
    }

    private void initArguments() {
        // Without arguments, the presenter stays null and `pointCount` stays 0.
        if (getArguments() == null) {
            return;
        }
        deviceId = getArguments().getString("deviceId");
        presenter = new CruiseModePresenter(getActivity(), deviceId, this);

        // The default of 0 means a missing count makes every memory-cruise confirm fail the check
        // below two points.
        pointCount = getArguments().getInt("collection_point_count",0);

    }

    private void initListeners() {
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The `mode` field is what confirm reads; the two icons only mirror it, one
                // visible at a time.
                mode = CruiseMode.FULL_CURISE;
                allSelectIcon.setVisibility(View.VISIBLE);
                preSelectIcon.setVisibility(View.GONE);
            }
        });

        preLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = CruiseMode.MEMORY_CURISE;
                allSelectIcon.setVisibility(View.GONE);
                preSelectIcon.setVisibility(View.VISIBLE);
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
                // Any value other than FULL_CURISE takes the memory path. That includes null, when
                // nothing was tapped and no update has arrived.
                if (mode == CruiseMode.FULL_CURISE) {
                        presenter.setCruiseMode(CruiseMode.FULL_CURISE);
                } else {
                    // memory point cruise needs at least two saved points
                    if(pointCount<2){
                        // For example, with `pointCount` 1 the user gets a toast, and the return
                        // skips both the request and the loading indicator.
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), R.string.ipc_errmsg_cruise_memorypint_limit);
                        }
                        return;
                    }
                    presenter.setCruiseMode(CruiseMode.MEMORY_CURISE);
                }
                // Loading appears only after a request was sent; `onOperateSuccess` or
                // `onOperateFail` is expected to clear it.
                if (getActivity() != null) {
                    LoadingUtils.showLoading(getActivity(), R.string.loading);
                }
            }
        });
    }

    @Override
    public void updateCruiseMode(CruiseMode mode) {
        // Storing the reported mode makes a later confirm resend it unchanged if the user taps
        // nothing.
        this.mode = mode;
        if (mode == CruiseMode.FULL_CURISE) {
            allSelectIcon.setVisibility(View.VISIBLE);
            preSelectIcon.setVisibility(View.GONE);
        } else {
            allSelectIcon.setVisibility(View.GONE);
            preSelectIcon.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onOperateSuccess() {
        // The check avoids dismissing a loading indicator that is not showing.
        if (LoadingUtils.isShowing()) {
            LoadingUtils.dismissLoading();
        }
        // Only success closes the dialog; on failure it stays open so the user can retry.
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
        // The presenter is released before the fragment finishes its own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
