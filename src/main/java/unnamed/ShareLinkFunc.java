package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the share link page.
 */
public class ShareLinkFunc extends CameraSettingRowFunc {

    public ShareLinkFunc(int id, CameraDeviceManager camera) {
        super(id, R.string.camera_setting_share_link);
    }
}
