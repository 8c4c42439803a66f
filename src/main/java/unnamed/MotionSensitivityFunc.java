package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.ipc.panelmore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The motion detection sensitivity rows "<id>_<level>", the device's level checked, shown when the
 * device has the data point. A check writes the row's level; the device answers with a
 * MOTION_MONITOR event.
 */
public class MotionSensitivityFunc implements ICameraFunc {

    private static final int[] LEVELS = {R.string.motion_monitor_low,
            R.string.motion_monitor_medium, R.string.motion_monitor_high};

    private final CameraDeviceManager cameraDevice;
    private final String id;

    public MotionSensitivityFunc(CameraDeviceManager cameraDevice, int id) {
        this.cameraDevice = cameraDevice;
        this.id = String.valueOf(id);
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public boolean b() {
        return cameraDevice.hasDp(CameraDeviceManager.DP_MOTION_SENSITIVITY);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        String current = String.valueOf(
                cameraDevice.getDp(CameraDeviceManager.DP_MOTION_SENSITIVITY));
        List<IDisplayableItem> items = new ArrayList<>();
        for (int level = 0; level < LEVELS.length; level++) {
            items.add(new NormaItem(id + "_" + level, context.getString(LEVELS[level]), null,
                    current.equals(String.valueOf(level))));
        }
        return items;
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        if (action == a.CHECK) {
            cameraDevice.publishDp(CameraDeviceManager.DP_MOTION_SENSITIVITY,
                    id.substring(this.id.length() + 1), CameraEvent.EventType.MOTION_MONITOR,
                    CameraEvent.CameraEventType.SET_STATUS);
        }
    }
}
