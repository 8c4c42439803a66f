/*
 * Keeps the call mode choice in a per-device settings store: the rows read the stored mode when
 * built, and a check writes the chosen mode back.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.ipc.panelmore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The call mode rows, one-way (1) and two-way (2) talk, checked by the mode stored under
 * "callmode"; shown when the camera offers more than one mode ("callmode_count"). A check stores
 * the row's mode.
 */
public class CallModeFunc implements ICameraFunc {

    private final String id;
    private final CameraSettingsStore store;

    public CallModeFunc(int id, Context context, String devId) {
        this.id = String.valueOf(id);
        this.store = new CameraSettingsStore(context, devId);
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public boolean b() {
        // Until a mode count is stored, the default -1 keeps the rows hidden, as does a count of
        // one.
        return store.getInt("callmode_count", -1) > 1;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        int mode = store.getInt("callmode", -1);
        List<IDisplayableItem> items = new ArrayList<>();
        // Row ids join this func's id and the mode, so id 7 gives "7_1" and "7_2", which the check
        // handler parses back.
        items.add(new NormaItem(id + "_1", context.getString(R.string.talk_mode_one_way),
                null, mode == 1));
        items.add(new NormaItem(id + "_2", context.getString(R.string.talk_mode_two_way),
                null, mode == 2));
        return items;
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        if (action == a.CHECK) {
            // Skips the func id and underscore, so "7_2" with id "7" stores mode 2; clicks and
            // switches are ignored.
            store.putInt("callmode", Integer.parseInt(id.substring(this.id.length() + 1)));
        }
    }
}
