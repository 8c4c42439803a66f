package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/** The switch of a digital bell's hourly time signal. */
public class ChimeSignalFunc extends DpSwitchFunc {

    public ChimeSignalFunc(CameraDeviceManager camera, boolean digitalBell) {
        super(camera, "chime_signal", R.string.chime_time_signal,
            CameraDeviceManager.DP_CHIME_TIME_SIGNAL, CameraEvent.EventType.CHIME_TIME_SIGNAL);
        shown = digitalBell;
    }
}
