package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The row of a shared device that shows who shared it; it opens nothing.
 */
public class ShareNameFunc extends DpRowFunc {

    public static final String ID = "share_name";

    private String shareName;

    public ShareNameFunc() {
        super(null, ID, R.string.camera_setting_share_name, null);
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    @Override
    protected String value(Context context) {
        return shareName;
    }
}
