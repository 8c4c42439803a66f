package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the alarm notification settings.
 */
public class AlarmFunc extends CameraSettingRowFunc {

    public AlarmFunc(int id) {
        super(id, R.string.camera_setting_alarm);
    }
}
