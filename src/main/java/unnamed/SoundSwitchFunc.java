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
 * The sound detection switch row, shown when the device has the data point; a switch writes
 * it and the device answers with a SOUND_SWITCH event.
 */
public class SoundSwitchFunc implements ICameraFunc {

    private final CameraDeviceManager cameraDevice;

    public SoundSwitchFunc(CameraDeviceManager cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    @Override
    public String a() {
        return "1661";
    }

    @Override
    public boolean b() {
        return cameraDevice.hasDp(CameraDeviceManager.DP_SOUND_SWITCH);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return Collections.singletonList(
                new NormaItem(a(), context.getString(R.string.sound_check_switch), null,
                        cameraDevice.u()));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        if (action == a.SWITCH) {
            cameraDevice.publishDp(CameraDeviceManager.DP_SOUND_SWITCH, value,
                    CameraEvent.EventType.SOUND_SWITCH,
                    CameraEvent.CameraEventType.SET_STATUS);
        }
    }
}
