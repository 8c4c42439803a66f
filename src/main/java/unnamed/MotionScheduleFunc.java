package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The detection schedule row, shown when the device has the schedule data point. A click posts
 * 1684 so that the screen opens the schedule editor.
 */
public class MotionScheduleFunc extends CameraSettingRowFunc {

    public MotionScheduleFunc(CameraDeviceManager cameraDevice) {
        super(1684, R.string.motion_monitor_schedule, cameraDevice, CameraDeviceManager.DP_MOTION_TIMER);
    }
}
