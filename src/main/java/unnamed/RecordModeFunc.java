/*
 * Offers record modes "1" and "2", labelled event and continuous, and publishes the chosen value
 * to DP_RECORD_MODE.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The storage card's record mode: event or continuous recording.
 */
public class RecordModeFunc extends DpOptionFunc {

    public RecordModeFunc(CameraDeviceManager camera) {
        super(camera, CameraDeviceManager.DP_RECORD_MODE, new String[]{"1", "2"},
            new int[]{R.string.ipc_record_mode_event, R.string.ipc_record_mode_continuous});
    }

    @Override
    protected void apply(String value) {
        // Unlike the motion options, this write is tagged as a RECORD_MODEL SET_STATUS event.
        camera.publishDp(CameraDeviceManager.DP_RECORD_MODE, value, CameraEvent.EventType.RECORD_MODEL,
            CameraEvent.CameraEventType.SET_STATUS);
    }
}
