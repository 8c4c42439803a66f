package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the PTZ calibration, shown when the camera has PTZ.
 */
public class PtzFunc2 extends CameraSettingRowFunc {

    public PtzFunc2(int id, CameraDeviceManager camera) {
        super(id, R.string.camera_setting_ptz, camera, CameraDeviceManager.DP_PTZ);
    }
}
