/*
 * The battery level row, shown when the camera has the battery data point, with the level filled
 * into the percent string.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/** The battery level row. */
public class ElectricFunc extends DpRowFunc {

    public ElectricFunc(CameraDeviceManager camera) {
        super(camera, "electric", R.string.electric_battery, CameraDeviceManager.DP_BATTERY);
    }

    @Override
    protected String value(Context context) {
        return context.getString(R.string.electric_percent, camera.getElectricLevel());
    }
}
