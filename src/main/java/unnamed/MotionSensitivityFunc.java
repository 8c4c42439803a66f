package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The motion detection sensitivity rows "<id>_<level>", the device's level checked, shown when the
 * device has the data point. A check writes the row's level; the device answers with a
 * MOTION_MONITOR event.
 */
public class MotionSensitivityFunc extends DpOptionFunc {

    public MotionSensitivityFunc(CameraDeviceManager cameraDevice, int id) {
        super(cameraDevice, String.valueOf(id), CameraDeviceManager.DP_MOTION_SENSITIVITY,
                new String[]{"0", "1", "2"}, new int[]{R.string.motion_monitor_low,
                R.string.motion_monitor_medium, R.string.motion_monitor_high}, a.CHECK);
    }

    @Override
    protected void apply(String value) {
        camera.publishDp(dp, value, CameraEvent.EventType.MOTION_MONITOR,
                CameraEvent.CameraEventType.SET_STATUS);
    }
}
