package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The eject row, shown when the device can unmount its card. A click posts 2067 so that the
 * screen asks the user to confirm; the screen then unmounts through the model.
 */
public class SdCardUnmountFunc extends CameraSettingRowFunc {

    public SdCardUnmountFunc(CameraDeviceManager cameraDevice) {
        super(2067, R.string.storage_card_unmount, cameraDevice, CameraDeviceManager.DP_SD_UMOUNT);
    }
}
