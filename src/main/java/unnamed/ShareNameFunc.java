package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.ipc.panelmore.R;

import java.util.Collections;
import java.util.List;

/**
 * The row of a shared device that shows who shared it; it opens nothing.
 */
public class ShareNameFunc implements ICameraFunc {

    public static final String ID = "share_name";

    private String shareName;

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    @Override
    public String a() {
        return ID;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return Collections.singletonList(new NormaItem(ID, context.getString(R.string.camera_setting_share_name), shareName, false));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
    }
}
