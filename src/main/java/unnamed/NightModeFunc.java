/*
 * Offers night vision values "0", "1" and "2", labelled auto, off and on, and applies a choice
 * through the option whose data point value matches.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The night vision mode, one of {@link CameraNightVisionOption}.
 */
public class NightModeFunc extends DpOptionFunc {

    public NightModeFunc(CameraDeviceManager camera) {
        super(camera, CameraDeviceManager.DP_NIGHT_VISION, new String[]{"0", "1", "2"},
            new int[]{R.string.ipc_night_mode_auto, R.string.ipc_night_mode_off,
            R.string.ipc_night_mode_on});
    }

    @Override
    protected void apply(String value) {
        // A value that no option matches sets nothing, and the loop keeps going after a match.
        for (CameraNightVisionOption option : CameraNightVisionOption.values()) {
            if (option.getDpValue().equals(value)) {
                camera.setNightModeOption(option);
            }
        }
    }
}
