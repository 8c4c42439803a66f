/*
 * Configures the inherited setting switch for the time watermark with DP_WATERMARK and WATERMARK
 * events and the caller's numeric id.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The time watermark switch.
 */
public class WatermarkFunc extends CameraSettingSwitchFunc {

    public WatermarkFunc(int id, CameraDeviceManager camera) {
        super(id, R.string.camera_setting_watermark, camera, CameraDeviceManager.DP_WATERMARK, CameraEvent.EventType.WATERMARK);
    }
}
