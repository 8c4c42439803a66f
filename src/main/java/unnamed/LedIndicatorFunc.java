/*
 * Configures the inherited setting switch with the indicator string, DP_INDICATOR_LIGHT and
 * INDICATOR_LIGHT events, keeping the caller's numeric id.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The status indicator light switch.
 */
public class LedIndicatorFunc extends CameraSettingSwitchFunc {

    public LedIndicatorFunc(int id, CameraDeviceManager camera) {
        super(id, R.string.camera_setting_indicator, camera, CameraDeviceManager.DP_INDICATOR_LIGHT, CameraEvent.EventType.INDICATOR_LIGHT);
    }
}
