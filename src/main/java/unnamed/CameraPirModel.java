/*
 * Presents the PIR motion sensor settings from one func and passes a pending action to the camera.
 * Each PIR event is reported as result 1001 with the event data. The func is created once in the
 * constructor, and the items are rebuilt with a leading space item on each b() call.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraPIRModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ICameraPIRModel 实现
 *
 */
public class CameraPirModel extends BaseCameraModel implements ICameraPIRModel {

    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> items = new ArrayList<>();

    public CameraPirModel(Context context, SafeHandler safeHandler, String devId) {
        super(context, devId, safeHandler);
        initFuncs();
    }

    private void initFuncs() {
        funcs.add(new PirFunc(camera));
    }

    private void rebuildItems() {
        items.clear();

        // The list always starts with a space item, even when the func adds nothing.
        items.add(new SpaceItem());
        for (ICameraFunc func : funcs) {
            if (func.b()) {
                items.addAll(func.a(mContext));
            }
        }
    }

    @Override
    public void a(PendingAction action) {
        if (camera != null) {
            // Without a camera the pending action is dropped.
            camera.setPendingAction(action);
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case PIR: {

                // Reported as success for every PIR event, whatever its status.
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
            // Prefix matching lets sub-option ids reach the func that owns them; iteration stops
            // at the first match.
            if (func.a().equals(funcId) || funcId.startsWith(func.a())) {
                func.a(funcId, action, value, mHandler);
                break;
            }
        }
    }
}
