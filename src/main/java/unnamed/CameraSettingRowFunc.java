package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.Collections;
import java.util.List;

/**
 * A row of the camera settings page that opens another page: a click posts the row's id as the
 * message's what.
 */
public abstract class CameraSettingRowFunc implements ICameraFunc {

    private final int id;
    private final int titleRes;

    protected CameraSettingRowFunc(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    @Override
    public String a() {
        return String.valueOf(id);
    }

    @Override
    public boolean b() {
        return true;
    }

    /** The row's value text, or null. */
    protected String value() {
        return null;
    }

    /** The row's switch state. */
    protected boolean checked() {
        return false;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return Collections.singletonList(new NormaItem(a(), context.getString(titleRes), value(), checked()));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        handler.sendEmptyMessage(this.id);
    }
}
