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
 * The sound detection sensitivity rows "<id>_<level>", the device's level checked, shown when the
 * device has the data point. A check writes the row's level; the device answers with a
 * SOUND_SENSITIVITY event.
 */
public class SoundSensitivityFunc implements ICameraFunc {

    private static final int[] LEVELS = {R.string.sound_check_low, R.string.sound_check_high};

    private final CameraDeviceManager cameraDevice;
    private final String id;

    public SoundSensitivityFunc(CameraDeviceManager cameraDevice) {
        this.cameraDevice = cameraDevice;
        this.id = "1662";
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public boolean b() {
        return cameraDevice.hasDp(CameraDeviceManager.DP_SOUND_SENSITIVITY);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        String current = String.valueOf(
                cameraDevice.getDp(CameraDeviceManager.DP_SOUND_SENSITIVITY));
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
            cameraDevice.publishDp(CameraDeviceManager.DP_SOUND_SENSITIVITY,
                    id.substring(this.id.length() + 1), CameraEvent.EventType.SOUND_SENSITIVITY,
                    CameraEvent.CameraEventType.SET_STATUS);
        }
    }
}
