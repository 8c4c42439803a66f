package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the motion alert page, shown when the camera has motion alerts.
 */
public class MotionAlertFunc extends CameraSettingRowFunc {

    public MotionAlertFunc(CameraDeviceManager camera, int id) {
        super(id, R.string.camera_setting_motion_alert, camera, CameraDeviceManager.DP_MOTION_SWITCH);
    }
}
