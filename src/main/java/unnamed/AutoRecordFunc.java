package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/** The switch of recording to the storage card. */
public class AutoRecordFunc extends DpSwitchFunc {

    public AutoRecordFunc(CameraDeviceManager camera) {
        super(camera, "auto_record", R.string.func_auto_record, CameraDeviceManager.DP_SD_RECORD,
            CameraEvent.EventType.SDCARD_RECORD_SWITCH);
    }
}
