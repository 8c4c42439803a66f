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
 * The call mode row: the mode stored under "callmode" for the device, 1 one-way talk, otherwise
 * two-way. The app's talk mode page changes it.
 */
public class CallModeFunc2 implements ICameraFunc {

    private final String id;
    private final String devId;

    public CallModeFunc2(int id, String devId) {
        this.id = String.valueOf(id);
        this.devId = devId;
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        int mode = new CameraSettingsStore(context, devId).getInt("callmode", -1);
        String value = context.getString(mode == 1 ? R.string.func_call_one_way
            : R.string.func_call_two_way);
        return Collections.singletonList(
            new NormaItem(id, context.getString(R.string.func_call_mode), value, false));
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean value, SafeHandler handler) {
    }
}
