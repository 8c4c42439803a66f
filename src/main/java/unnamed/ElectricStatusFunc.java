package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that shows the camera's power status and opens the power page, shown when the camera reports it.
 */
public class ElectricStatusFunc extends CameraSettingRowFunc {

    public ElectricStatusFunc(int id, CameraDeviceManager camera) {
        super(id, R.string.camera_setting_power_status, camera, CameraDeviceManager.DP_CHARGING);
    }

    @Override
    protected String value(Context context) {
        return ElectricStatusFunc2.text(context, camera.getDp(dp));
    }
}
