package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/** The row of whether the battery is charging. */
public class ElectricStatusFunc2 extends DpRowFunc {

    public ElectricStatusFunc2(CameraDeviceManager camera) {
        super(camera, "electric_status", R.string.electric_status, CameraDeviceManager.DP_CHARGING);
    }

    @Override
    protected String value(Context context) {
        return text(context, camera.getDp(dp));
    }

    /** The text of the charging data point's value: charging or on battery. */
    static String text(Context context, Object charging) {
        return context.getString(Boolean.TRUE.equals(charging) ? R.string.electric_charging
            : R.string.electric_on_battery);
    }
}
