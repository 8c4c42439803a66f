package unnamed;

import com.tuya.smart.android.common.utils.SafeHandler;

/**
 * A row that opens another page: its id is a number and a click posts that number as the
 * message's what.
 */
public abstract class CameraSettingRowFunc extends DpRowFunc {

    private final int id;

    protected CameraSettingRowFunc(int id, int titleRes) {
        this(id, titleRes, null, null);
    }

    /** A row shown when the camera has data point {@code dp}. */
    protected CameraSettingRowFunc(int id, int titleRes, CameraDeviceManager camera, String dp) {
        super(camera, String.valueOf(id), titleRes, dp);
        this.id = id;
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        if (action == a.CLICK) {
            handler.sendEmptyMessage(this.id);
        }
    }
}
