package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.ipc.panelmore.R;

import java.util.Collections;
import java.util.List;

/**
 * The detection area row, shown when the device has the area data point. A click posts 1683 so
 * that the screen opens the area editor.
 */
public class MotionAreaFunc implements ICameraFunc {

    private final CameraDeviceManager cameraDevice;

    public MotionAreaFunc(CameraDeviceManager cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    @Override
    public String a() {
        return "1683";
    }

    @Override
    public boolean b() {
        return cameraDevice.hasDp(CameraDeviceManager.DP_MOTION_AREA);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return Collections.singletonList(
                new NormaItem(a(), context.getString(R.string.motion_monitor_area), null, false));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        if (action == a.CLICK) {
            handler.sendEmptyMessage(1683);
        }
    }
}
