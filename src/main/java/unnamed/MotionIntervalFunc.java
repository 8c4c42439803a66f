/*
 * Offers motion intervals "1", "3" and "5", each paired by position with its label, and writes the
 * chosen value to the interval data point.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The least time between two motion alarms, in minutes.
 */
public class MotionIntervalFunc extends DpOptionFunc {

    public MotionIntervalFunc(CameraDeviceManager camera) {
        super(camera, CameraDeviceManager.DP_MOTION_INTERVAL, new String[]{"1", "3", "5"},
            new int[]{R.string.ipc_motion_interval_1, R.string.ipc_motion_interval_3,
            R.string.ipc_motion_interval_5});
    }

    @Override
    protected void apply(String value) {
        // The raw option value is published as a MOTION_MONITOR SET_STATUS, the same tag the
        // sensitivity options use.
        camera.publishDp(CameraDeviceManager.DP_MOTION_INTERVAL, value, CameraEvent.EventType.MOTION_MONITOR,
            CameraEvent.CameraEventType.SET_STATUS);
    }
}
