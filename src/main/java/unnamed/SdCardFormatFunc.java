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
 * The format row, shown when the device can format its card. A click posts 2065 so that the
 * screen asks the user to confirm; the screen then formats through the model.
 */
public class SdCardFormatFunc implements ICameraFunc {

    private final CameraDeviceManager cameraDevice;

    public SdCardFormatFunc(CameraDeviceManager cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    @Override
    public String a() {
        return "2065";
    }

    @Override
    public boolean b() {
        return cameraDevice.hasDp(CameraDeviceManager.DP_SD_FORMAT);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return Collections.singletonList(
                new NormaItem(a(), context.getString(R.string.storage_card_format), null, false));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        if (action == a.CLICK) {
            handler.sendEmptyMessage(2065);
        }
    }
}
