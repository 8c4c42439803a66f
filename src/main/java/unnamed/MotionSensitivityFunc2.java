/*
 * Offers motion sensitivity values "0", "1" and "2", labelled low, middle and high by matching
 * array index, and publishes the choice to DP_MOTION_SENSITIVITY.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The motion detection sensitivity: low, medium or high.
 */
public class MotionSensitivityFunc2 extends DpOptionFunc {

    public MotionSensitivityFunc2(CameraDeviceManager camera) {
        super(camera, CameraDeviceManager.DP_MOTION_SENSITIVITY, new String[]{"0", "1", "2"},
            new int[]{R.string.ipc_motion_sensitivity_low, R.string.ipc_motion_sensitivity_middle,
            R.string.ipc_motion_sensitivity_high});
    }

    @Override
    protected void apply(String value) {
        // The value reaches the device unchanged, tagged as a MOTION_MONITOR SET_STATUS event.
        camera.publishDp(CameraDeviceManager.DP_MOTION_SENSITIVITY, value,
            CameraEvent.EventType.MOTION_MONITOR, CameraEvent.CameraEventType.SET_STATUS);
    }
}
