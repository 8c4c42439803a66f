package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/** The switch of sleep: the camera stops watching while on. */
public class SleepFunc extends DpSwitchFunc {

    public SleepFunc(CameraDeviceManager camera) {
        super(camera, "sleep", R.string.func_sleep, CameraDeviceManager.DP_SLEEP,
            CameraEvent.EventType.SLEEP);
    }
}
