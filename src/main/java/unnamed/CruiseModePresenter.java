package unnamed;

import android.content.Context;

import com.tuya.smart.camera.blackpanel.view.ICameraCruiseModeView;

/**
 * Shows the device's cruise mode on the dialog, writes the chosen one through {@link CruiseModel}
 * and tells the dialog the answer.
 */
public class CruiseModePresenter extends CruisePresenter {

    public CruiseModePresenter(Context context, String devId, ICameraCruiseModeView view) {
        super(context, devId, view);
        Object mode = model.getCruiseMode();
        if (mode != null) {
            view.updateCruiseMode((CruiseMode) mode);
        }
    }

    public void setCruiseMode(CruiseMode mode) {
        model.setCruiseMode(mode);
    }
}
