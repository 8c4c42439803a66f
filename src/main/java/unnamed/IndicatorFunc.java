/*
 * Configures the inherited data point switch for the indicator light, its string id being the
 * caller's int id as text.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/** The switch of the status light. */
public class IndicatorFunc extends DpSwitchFunc {

    public IndicatorFunc(CameraDeviceManager camera, int id) {
        super(camera, String.valueOf(id), R.string.func_indicator, CameraDeviceManager.DP_INDICATOR_LIGHT,
            CameraEvent.EventType.INDICATOR_LIGHT);
    }
}
