package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The privacy mode switch: the camera sleeps.
 */
public class PrivacyModeFunc extends CameraSettingSwitchFunc {

    public PrivacyModeFunc(int id, CameraDeviceManager camera) {
        super(id, R.string.camera_setting_privacy_mode, camera, CameraDeviceManager.DP_SLEEP, CameraEvent.EventType.SLEEP);
    }
}
