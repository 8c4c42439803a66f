package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The detection area row, shown when the device has the area data point. A click posts 1683 so
 * that the screen opens the area editor.
 */
public class MotionAreaFunc extends CameraSettingRowFunc {

    public MotionAreaFunc(CameraDeviceManager cameraDevice) {
        super(1683, R.string.motion_monitor_area, cameraDevice, CameraDeviceManager.DP_MOTION_AREA);
    }
}
