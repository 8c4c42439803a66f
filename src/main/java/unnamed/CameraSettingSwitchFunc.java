package unnamed;

import com.tuya.smart.android.common.utils.SafeHandler;

/**
 * A switch row of the camera settings page over one boolean data point: shown when the camera has
 * it, a click turns it over through the device manager.
 */
public abstract class CameraSettingSwitchFunc extends DpSwitchFunc {

    protected CameraSettingSwitchFunc(int id, int titleRes, CameraDeviceManager camera, String code,
                                      CameraEvent.EventType type) {
        super(camera, String.valueOf(id), titleRes, code, type);
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        camera.publishDp(dp, !isChecked(), type, CameraEvent.CameraEventType.SET_STATUS);
    }
}
