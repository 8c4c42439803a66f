package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row that opens the FAQ and feedback page.
 */
public class FaqFunc extends CameraSettingRowFunc {

    public FaqFunc(int id) {
        super(id, R.string.camera_setting_faq);
    }
}
