/*
 * Configures the inherited data point switch for motion detection under the fixed id
 * "motion_detect", with MOTION_MONITOR events.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/** The switch of motion detection. */
public class MotionDetectFunc extends DpSwitchFunc {

    public MotionDetectFunc(CameraDeviceManager camera) {
        super(camera, "motion_detect", R.string.func_motion_detect,
            CameraDeviceManager.DP_MOTION_SWITCH,
            CameraEvent.EventType.MOTION_MONITOR);
    }
}
