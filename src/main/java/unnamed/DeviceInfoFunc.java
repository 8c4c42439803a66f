package unnamed;

import com.tuya.smart.ipc.panelmore.R;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The row that opens the device information page.
 */
public class DeviceInfoFunc extends CameraSettingRowFunc {

    public DeviceInfoFunc(int id, DeviceBean deviceBean) {
        super(id, R.string.camera_setting_device_info);
    }
}
