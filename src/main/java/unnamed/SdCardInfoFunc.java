package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The card capacity row, its value the device's storage data point; shown when the device reports
 * a card status. A click does nothing.
 */
public class SdCardInfoFunc extends DpRowFunc {

    public SdCardInfoFunc(CameraDeviceManager cameraDevice) {
        super(cameraDevice, "2064", R.string.storage_card_capacity, CameraDeviceManager.DP_SD_STATUS);
    }

    @Override
    protected String value(Context context) {
        Object storage = camera.getDp(CameraDeviceManager.DP_SD_STORAGE);
        return storage == null ? "" : storage.toString();
    }
}
