package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the battery page, shown with the battery level when the camera has a battery.
 */
public class BatteryFunc extends CameraSettingRowFunc {

    public BatteryFunc(CameraDeviceManager camera, int id) {
        super(id, R.string.camera_setting_battery, camera, CameraDeviceManager.DP_BATTERY);
    }

    @Override
    protected String value(Context context) {
        return camera.getDp(dp) + "%";
    }
}
