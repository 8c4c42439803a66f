package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the time zone setting.
 */
public class TimeZoneFunc extends CameraSettingRowFunc {

    public TimeZoneFunc(int id) {
        super(id, R.string.camera_setting_time_zone);
    }
}
