/*
 * A settings switch row bound to the camera's motion tracking data point and its change event.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The motion tracking switch.
 */
public class AutoTrackFunc extends CameraSettingSwitchFunc {

    public AutoTrackFunc(int id, CameraDeviceManager camera) {
        super(id, R.string.camera_setting_auto_track, camera, CameraDeviceManager.DP_MOTION_TRACKING, CameraEvent.EventType.MOTION_TRACKING);
    }
}
