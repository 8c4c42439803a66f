/*
 * A switch row over the ring-exist data point, shown only for a digital bell whose camera has that
 * data point.
 */
package unnamed;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.panelmore.R;

/** The switch of a digital bell's chime: on pairs it, off removes it. */
public class ChimeRingFunc extends DpRowFunc {

    public ChimeRingFunc(CameraDeviceManager camera, int id, boolean digitalBell) {
        super(camera, String.valueOf(id), R.string.chime_ring, CameraDeviceManager.DP_RING_EXIST);
        shown = digitalBell;
    }

    @Override
    protected boolean isChecked() {
        // Checked only when the data point equals the match option's value; null reads as off.
        return ChimeOption.MATCH.getDpValue().equals(camera.getDp(dp));
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean value, SafeHandler handler) {
        if (action == ICameraFunc.a.SWITCH) {
            // Switching on pairs the chime and switching off removes it; other actions do nothing.
            camera.setChimeOption(value ? ChimeOption.MATCH : ChimeOption.REMOVE);
        }
    }
}
