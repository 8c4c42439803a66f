package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.blackpanel.view.ICameraCruiseTimeView;

/**
 * Shows the device's cruise time mode and schedule on the dialog, writes the chosen ones through
 * {@link CruiseModel} and tells the dialog the answer.
 */
public class CruiseTimePresenter extends BasePresenter {

    private final ICameraCruiseTimeView view;
    private final CruiseModel model;

    public CruiseTimePresenter(Context context, String devId, ICameraCruiseTimeView view) {
        super(context);
        this.view = view;
        model = new CruiseModel(context, devId, mHandler);
        Object mode = model.getCruiseTimeMode();
        if (mode != null) {
            view.updateCruiseTimeMode((CruiseTimeMode) mode);
        }
        view.updateCruiseSchedule(model.getCruiseSchedule());
    }

    public void setCruiseTimeMode(CruiseTimeMode mode) {
        model.setCruiseTimeMode(mode);
    }

    /** Sends the schedule, and first the schedule mode when the device cruises all day. */
    public void setCruiseSchedule(String scheduleValue) {
        if (model.getCruiseTimeMode() != CruiseTimeMode.SCHEDULE) {
            model.setCruiseTimeMode(CruiseTimeMode.SCHEDULE);
        }
        model.setCruiseSchedule(scheduleValue);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 7101:
            case 7102:
            case 7103:
            case 7104:
                if (msg.arg1 == 0) {
                    view.onOperateSuccess();
                } else {
                    view.onOperateFail();
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
        super.onDestroy();
    }
}
