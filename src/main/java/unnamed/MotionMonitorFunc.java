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
 * The motion detection switch row, shown when the device has the data point; a switch writes
 * it and the device answers with a MOTION_MONITOR event.
 */
public class MotionMonitorFunc implements ICameraFunc {

    private final CameraDeviceManager cameraDevice;

    public MotionMonitorFunc(CameraDeviceManager cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    @Override
    public String a() {
        return "1682";
    }

    @Override
    public boolean b() {
        return cameraDevice.hasDp(CameraDeviceManager.DP_MOTION_SWITCH);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return Collections.singletonList(
                new NormaItem(a(), context.getString(R.string.motion_monitor_switch), null,
                        cameraDevice.o()));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        if (action == a.SWITCH) {
            cameraDevice.publishDp(CameraDeviceManager.DP_MOTION_SWITCH, value,
                    CameraEvent.EventType.MOTION_MONITOR,
                    CameraEvent.CameraEventType.SET_STATUS);
        }
    }
}
