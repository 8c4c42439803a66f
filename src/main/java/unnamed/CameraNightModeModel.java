/*
 * Presents the night mode options from one func and writes a chosen option to the camera. IR night
 * vision events are reported as result 1001 carrying the event data. The func is created once in
 * the constructor, and the items are rebuilt with a leading space item on each b() call.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraNightModeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ICameraNightModeModel 实现
 */
public class CameraNightModeModel extends BaseCameraModel implements ICameraNightModeModel {
    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> items = new ArrayList<>();

    public CameraNightModeModel(Context context, SafeHandler safeHandler, String devId) {
        super(context, devId, safeHandler);
        initFuncs();
    }

    private void initFuncs() {
        funcs.add(new NightModeFunc(camera));
    }

    private void rebuildItems() {
        items.clear();

        // A space item always comes first, so an empty screen still has one item.
        items.add(new SpaceItem());
        for (ICameraFunc func : funcs) {
            if (func.b()) {
                items.addAll(func.a(mContext));
            }
        }
    }

    @Override
    public void a(CameraNightVisionOption option) {
        // Ignored when there is no camera.
        if (camera != null) {
            camera.setNightModeOption(option);
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case IR_NIGHT_VISION_MODE: {
                // Every IR night vision event is reported as success 1001, whatever its status.
                resultSuccess(1001, event.getData());
            }
            break;
        }
    }

    @Override
    public List<IDisplayableItem> b() {
        rebuildItems();
        return items;
    }

    @Override
    public void a(String funcId, ICameraFunc.a action, boolean value) {
        for (ICameraFunc func : funcs) {
            // The first func whose id equals funcId or prefixes it handles the action.
            if (func.a().equals(funcId) || funcId.startsWith(func.a())) {
                func.a(funcId, action, value, mHandler);
                break;
            }
        }
    }
}
