package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The motion detection switch row, shown when the device has the data point; a switch writes
 * it and the device answers with a MOTION_MONITOR event.
 */
public class MotionMonitorFunc extends DpSwitchFunc {

    public MotionMonitorFunc(CameraDeviceManager cameraDevice) {
        super(cameraDevice, "1682", R.string.motion_monitor_switch, CameraDeviceManager.DP_MOTION_SWITCH,
                CameraEvent.EventType.MOTION_MONITOR);
    }
}
