package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The format row, shown when the device can format its card. A click posts 2065 so that the
 * screen asks the user to confirm; the screen then formats through the model.
 */
public class SdCardFormatFunc extends CameraSettingRowFunc {

    public SdCardFormatFunc(CameraDeviceManager cameraDevice) {
        super(2065, R.string.storage_card_format, cameraDevice, CameraDeviceManager.DP_SD_FORMAT);
    }
}
