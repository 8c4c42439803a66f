package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the help page.
 */
public class HelpFunc extends CameraSettingRowFunc {

    public HelpFunc(int id) {
        super(id, R.string.camera_setting_help);
    }
}
