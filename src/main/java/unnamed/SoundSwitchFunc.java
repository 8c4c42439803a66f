package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The sound detection switch row, shown when the device has the data point; a switch writes
 * it and the device answers with a SOUND_SWITCH event.
 */
public class SoundSwitchFunc extends DpSwitchFunc {

    public SoundSwitchFunc(CameraDeviceManager cameraDevice) {
        super(cameraDevice, "1661", R.string.sound_check_switch, CameraDeviceManager.DP_SOUND_SWITCH,
                CameraEvent.EventType.SOUND_SWITCH);
    }
}
