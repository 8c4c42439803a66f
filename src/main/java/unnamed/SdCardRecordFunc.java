package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The record-to-card switch row, shown when the device has the data point; a switch writes
 * it and the device answers with a SDCARD_RECORD_SWITCH event.
 */
public class SdCardRecordFunc extends DpSwitchFunc {

    public SdCardRecordFunc(CameraDeviceManager cameraDevice) {
        super(cameraDevice, "2066", R.string.storage_card_record, CameraDeviceManager.DP_SD_RECORD,
                CameraEvent.EventType.SDCARD_RECORD_SWITCH);
    }
}
