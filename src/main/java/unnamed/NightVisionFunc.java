package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the night vision page, shown when the camera has night vision.
 */
public class NightVisionFunc extends CameraSettingRowFunc {

    public NightVisionFunc(CameraDeviceManager camera, int id) {
        super(id, R.string.camera_setting_night_vision, camera, CameraDeviceManager.DP_NIGHT_VISION);
    }
}
