package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/** The switch of the time watermark on the video. */
public class WatermarkFunc2 extends DpSwitchFunc {

    public WatermarkFunc2(CameraDeviceManager camera) {
        super(camera, "watermark", R.string.func_watermark, CameraDeviceManager.DP_WATERMARK,
            CameraEvent.EventType.WATERMARK);
    }
}
