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
 * The record-to-card switch row, shown when the device has the data point; a switch writes
 * it and the device answers with a SDCARD_RECORD_SWITCH event.
 */
public class SdCardRecordFunc implements ICameraFunc {

    private final CameraDeviceManager cameraDevice;

    public SdCardRecordFunc(CameraDeviceManager cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    @Override
    public String a() {
        return "2066";
    }

    @Override
    public boolean b() {
        return cameraDevice.hasDp(CameraDeviceManager.DP_SD_RECORD);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return Collections.singletonList(
                new NormaItem(a(), context.getString(R.string.storage_card_record), null,
                        Boolean.TRUE.equals(cameraDevice.getDp(CameraDeviceManager.DP_SD_RECORD))));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        if (action == a.SWITCH) {
            cameraDevice.publishDp(CameraDeviceManager.DP_SD_RECORD, value,
                    CameraEvent.EventType.SDCARD_RECORD_SWITCH,
                    CameraEvent.CameraEventType.SET_STATUS);
        }
    }
}
