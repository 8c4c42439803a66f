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
 * The card capacity row, its value the device's storage data point; shown when the device reports
 * a card status. A click does nothing.
 */
public class SdCardInfoFunc implements ICameraFunc {

    private final CameraDeviceManager cameraDevice;

    public SdCardInfoFunc(CameraDeviceManager cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    @Override
    public String a() {
        return "2064";
    }

    @Override
    public boolean b() {
        return cameraDevice.ak();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        Object storage = cameraDevice.getDp(CameraDeviceManager.DP_SD_STORAGE);
        return Collections.singletonList(new NormaItem(a(),
                context.getString(R.string.storage_card_capacity),
                storage == null ? "" : storage.toString(), false));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
    }
}
