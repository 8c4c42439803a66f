package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the motion alert page, shown when the camera has motion alerts.
 */
public class MotionAlertFunc extends CameraSettingRowFunc {

    private final CameraDeviceManager camera;

    public MotionAlertFunc(CameraDeviceManager camera, int id) {
        super(id, R.string.camera_setting_motion_alert);
        this.camera = camera;
    }

    @Override
    public boolean b() {
        return camera.hasDp(CameraDeviceManager.DP_MOTION_SWITCH);
    }
}
