/*
 * Shows night vision as a switch row whose text comes from the device's night vision data point.
 * Switching sets the mode to auto or off through the camera.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.panelmore.R;

/** The night vision row: shows the mode; switching on sets auto, off sets off. */
public class NightVisionFunc2 extends DpRowFunc {

    public NightVisionFunc2(CameraDeviceManager camera) {
        super(camera, "night_vision", R.string.func_night_vision,
            CameraDeviceManager.DP_NIGHT_VISION);
    }

    @Override
    protected String value(Context context) {
        // The ON value is tested first; any other value, null included, falls through to the
        // switch state.
        Object mode = camera.getDp(dp);
        if (CameraNightVisionOption.ON.getDpValue().equals(mode)) {
            return context.getString(R.string.func_night_vision_on);
        }
        // Because isChecked is true for anything but OFF, a value that is neither ON nor OFF, or a
        // missing one, is labelled auto.
        return context.getString(isChecked() ? R.string.func_night_vision_auto
            : R.string.func_night_vision_off);
    }

    @Override
    protected boolean isChecked() {
        // OFF's value is the receiver of equals, so a null data point compares unequal and reads
        // as checked.
        return !CameraNightVisionOption.OFF.getDpValue().equals(camera.getDp(dp));
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean value, SafeHandler handler) {
        // Only SWITCH actions change the mode, and switching on picks AUTO, never ON, so this row
        // cannot set the ON mode.
        if (action == ICameraFunc.a.SWITCH) {
            camera.setNightModeOption(value ? CameraNightVisionOption.AUTO
                : CameraNightVisionOption.OFF);
        }
    }
}
