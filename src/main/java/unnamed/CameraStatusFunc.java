package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/** The row of whether the camera is online; always shown. */
public class CameraStatusFunc extends DpRowFunc {

    public CameraStatusFunc(CameraDeviceManager camera) {
        super(camera, "camera_status", R.string.func_camera_status, null);
    }

    @Override
    protected String value(Context context) {
        return context.getString(camera.isOnline() ? R.string.func_online : R.string.func_offline);
    }
}
