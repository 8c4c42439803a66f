package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/** The switch of wide dynamic range. */
public class WdrFunc extends DpSwitchFunc {

    public WdrFunc(CameraDeviceManager camera) {
        super(camera, "wdr", R.string.func_wdr, CameraDeviceManager.DP_WDR,
            CameraEvent.EventType.WDR);
    }
}
