package unnamed;

import android.content.Context;

import com.tuya.smart.camera.blackpanel.view.ICameraCruiseTimeView;

/**
 * Shows the device's cruise time mode and schedule on the dialog, writes the chosen ones through
 * {@link CruiseModel} and tells the dialog the answer.
 */
public class CruiseTimePresenter extends CruisePresenter {

    public CruiseTimePresenter(Context context, String devId, ICameraCruiseTimeView view) {
        super(context, devId, view);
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
}
