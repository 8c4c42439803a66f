package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.Collections;
import java.util.List;

/**
 * A func with one row about one data point of the camera, shown when the camera has that data
 * point (always, for a row without one) unless a subclass clears {@link #shown}. The row only
 * shows the state unless a subclass acts on it.
 */
public abstract class DpRowFunc implements ICameraFunc {

    protected final CameraDeviceManager camera;
    private final String id;
    private final int title;
    protected final String dp;
    /** False hides the row whatever the data point holds. */
    protected boolean shown = true;

    protected DpRowFunc(CameraDeviceManager camera, String id, int title, String dp) {
        this.camera = camera;
        this.id = id;
        this.title = title;
        this.dp = dp;
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public boolean b() {
        return shown && (dp == null || camera.hasDp(dp));
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return Collections.singletonList(
            new NormaItem(id, context.getString(title), value(context), isChecked()));
    }

    /** The row's value text. */
    protected String value(Context context) {
        return null;
    }

    /** The row's switch state. */
    protected boolean isChecked() {
        return false;
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean value, SafeHandler handler) {
    }
}
