package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the battery page, shown with the battery level when the camera has a battery.
 */
public class BatteryFunc extends CameraSettingRowFunc {

    private final CameraDeviceManager camera;

    public BatteryFunc(CameraDeviceManager camera, int id) {
        super(id, R.string.camera_setting_battery);
        this.camera = camera;
    }

    @Override
    public boolean b() {
        return camera.hasDp(CameraDeviceManager.DP_BATTERY);
    }

    @Override
    protected String value() {
        return camera.getDp(CameraDeviceManager.DP_BATTERY) + "%";
    }
}
