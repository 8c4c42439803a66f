/*
 * Offers the doorbell's four ring tones as options on its bell sound data point and writes the
 * chosen one through the device manager.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The doorbell's ring tone, one of {@link BellSoundOption}.
 */
public class BellSoundFunc extends DpOptionFunc {

    public BellSoundFunc(CameraDeviceManager camera) {
        super(camera, CameraDeviceManager.DP_BELL_SOUND, new String[]{"1", "2", "3", "4"},
            new int[]{R.string.ipc_bell_sound_1, R.string.ipc_bell_sound_2,
            R.string.ipc_bell_sound_3, R.string.ipc_bell_sound_4});
    }

    @Override
    protected void apply(String value) {
        // Maps the chosen value back to its enum, so "2" sets RING_2; a value matching no option
        // writes nothing.
        for (BellSoundOption option : BellSoundOption.values()) {
            if (option.getDpValue().equals(value)) {
                camera.setBellSoundOption(option);
            }
        }
    }
}
