package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the device's share page.
 */
public class ShareFunc extends CameraSettingRowFunc {

    public ShareFunc(int id) {
        super(id, R.string.camera_setting_share);
    }
}
