package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that shows the camera's power status and opens the power page, shown when the camera reports it.
 */
public class ElectricStatusFunc extends CameraSettingRowFunc {

    private final CameraDeviceManager camera;

    public ElectricStatusFunc(int id, CameraDeviceManager camera) {
        super(id, R.string.camera_setting_power_status);
        this.camera = camera;
    }

    @Override
    public boolean b() {
        return camera.hasDp(CameraDeviceManager.DP_CHARGING);
    }

    @Override
    protected String value() {
        return String.valueOf(camera.getDp(CameraDeviceManager.DP_CHARGING));
    }
}
