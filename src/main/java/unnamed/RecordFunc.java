package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the recording settings.
 */
public class RecordFunc extends CameraSettingRowFunc {

    public RecordFunc(int id) {
        super(id, R.string.camera_setting_record);
    }
}
