/*
 * The chime ring time row, shown only for a digital bell whose camera has that data point.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/** The row of how long a digital bell's chime rings. */
public class ChimeTimeFunc extends DpRowFunc {

    public ChimeTimeFunc(CameraDeviceManager camera, boolean digitalBell) {
        super(camera, "chime_time", R.string.chime_ring_time,
            CameraDeviceManager.DP_CHIME_RING_TIME);
        shown = digitalBell;
    }

    @Override
    protected String value(Context context) {
        // The raw data point value fills the seconds string's format argument.
        return context.getString(R.string.chime_seconds, camera.getDp(dp));
    }
}
