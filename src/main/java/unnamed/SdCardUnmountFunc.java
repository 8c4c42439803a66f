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
 * The eject row, shown when the device can unmount its card. A click posts 2067 so that the
 * screen asks the user to confirm; the screen then unmounts through the model.
 */
public class SdCardUnmountFunc implements ICameraFunc {

    private final CameraDeviceManager cameraDevice;

    public SdCardUnmountFunc(CameraDeviceManager cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    @Override
    public String a() {
        return "2067";
    }

    @Override
    public boolean b() {
        return cameraDevice.hasDp(CameraDeviceManager.DP_SD_UMOUNT);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return Collections.singletonList(
                new NormaItem(a(), context.getString(R.string.storage_card_unmount), null, false));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        if (action == a.CLICK) {
            handler.sendEmptyMessage(2067);
        }
    }
}
