package unnamed;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;

/**
 * A row that switches one on/off data point of the camera; the device answers with an event of
 * {@code type}.
 */
public class DpSwitchFunc extends DpRowFunc {

    protected final CameraEvent.EventType type;

    protected DpSwitchFunc(CameraDeviceManager camera, String id, int title, String dp,
                           CameraEvent.EventType type) {
        super(camera, id, title, dp);
        this.type = type;
    }

    @Override
    protected boolean isChecked() {
        return Boolean.TRUE.equals(camera.getDp(dp));
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean value, SafeHandler handler) {
        if (action == ICameraFunc.a.SWITCH) {
            camera.publishDp(dp, value, type, CameraEvent.CameraEventType.SET_STATUS);
        }
    }
}
