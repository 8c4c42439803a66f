package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/** The low-power tip level row: below this battery level the device gives its tip. */
public class ElectricDetailFunc extends DpRowFunc {

    public ElectricDetailFunc(CameraDeviceManager camera) {
        super(camera, "electric_detail", R.string.electric_low_power_tip,
            CameraDeviceManager.DP_LOW_POWER_TIP);
    }

    @Override
    protected String value(Context context) {
        return context.getString(R.string.electric_percent, camera.getDp(dp));
    }
}
