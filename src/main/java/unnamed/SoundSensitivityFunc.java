package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The sound detection sensitivity rows "<id>_<level>", the device's level checked, shown when the
 * device has the data point. A check writes the row's level; the device answers with a
 * SOUND_SENSITIVITY event.
 */
public class SoundSensitivityFunc extends DpOptionFunc {

    public SoundSensitivityFunc(CameraDeviceManager cameraDevice) {
        super(cameraDevice, "1662", CameraDeviceManager.DP_SOUND_SENSITIVITY, new String[]{"0", "1"},
                new int[]{R.string.sound_check_low, R.string.sound_check_high}, a.CHECK);
    }

    @Override
    protected void apply(String value) {
        camera.publishDp(dp, value, CameraEvent.EventType.SOUND_SENSITIVITY,
                CameraEvent.CameraEventType.SET_STATUS);
    }
}
