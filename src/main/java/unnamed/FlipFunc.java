/*
 * Configures the inherited setting switch for image flip with the DP_FLIP data point and
 * FRAME_DIRECTION events.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The image flip switch.
 */
public class FlipFunc extends CameraSettingSwitchFunc {

    public FlipFunc(int id, CameraDeviceManager camera) {
        super(id, R.string.camera_setting_flip, camera, CameraDeviceManager.DP_FLIP, CameraEvent.EventType.FRAME_DIRECTION);
    }
}
