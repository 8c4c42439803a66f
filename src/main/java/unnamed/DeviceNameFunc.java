package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that shows the device's name and opens the rename dialog.
 */
public class DeviceNameFunc extends CameraSettingRowFunc {

    private String deviceName;

    public DeviceNameFunc(String deviceName, int id) {
        super(id, R.string.camera_setting_device_name);
        this.deviceName = deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    protected String value(Context context) {
        return deviceName;
    }
}
