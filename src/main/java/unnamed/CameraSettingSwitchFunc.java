package unnamed;

import com.tuya.smart.android.common.utils.SafeHandler;

/**
 * A switch row of the camera settings page over one boolean data point: shown when the camera has
 * it, a click turns it over through the device manager.
 */
public abstract class CameraSettingSwitchFunc extends CameraSettingRowFunc {

    private final CameraDeviceManager camera;
    private final String code;
    private final CameraEvent.EventType type;

    protected CameraSettingSwitchFunc(int id, int titleRes, CameraDeviceManager camera, String code,
                                      CameraEvent.EventType type) {
        super(id, titleRes);
        this.camera = camera;
        this.code = code;
        this.type = type;
    }

    @Override
    public boolean b() {
        return camera.hasDp(code);
    }

    @Override
    protected boolean checked() {
        return Boolean.TRUE.equals(camera.getDp(code));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        camera.publishDp(code, !checked(), type, CameraEvent.CameraEventType.SET_STATUS);
    }
}
