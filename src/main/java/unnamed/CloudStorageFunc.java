package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the cloud storage page.
 */
public class CloudStorageFunc extends CameraSettingRowFunc {

    public CloudStorageFunc(int id, CameraDeviceManager camera) {
        super(id, R.string.camera_setting_cloud_storage);
    }
}
