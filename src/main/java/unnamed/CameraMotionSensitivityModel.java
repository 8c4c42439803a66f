/*
 * Shows the motion detection sensitivity setting from a single func and forwards user actions to
 * it. Any motion-monitor event posts handler message 1203 so the screen can redraw. The func is
 * set up once in the constructor, while items are rebuilt on every b() call.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraMotionSensitivityModel;

import java.util.ArrayList;
import java.util.List;

public class CameraMotionSensitivityModel extends BaseCameraModel implements
    ICameraMotionSensitivityModel {

    private List<IDisplayableItem> items = new ArrayList<>();
    private List<ICameraFunc> funcs = new ArrayList<>();

    public CameraMotionSensitivityModel(Context context, String devId, SafeHandler
        safeHandler) {
        super(context, devId, safeHandler);
        // Must run in the constructor, since rebuildItems reads funcs.get(0) and would throw on an
        // empty list.
        initFuncs();
    }

    @Override
    public List<IDisplayableItem> b() {
        rebuildItems();
        return items;
    }

    private void rebuildItems() {
        items.clear();
        // Gate on the first func: when its b() is false nothing is shown, even if others would be.
        if (!funcs.get(0).b()) {
            return;
        }
        for (ICameraFunc func : funcs) {
            if (func.b()) {
                items.addAll(func.a(mContext));
            }
        }
    }

    private void initFuncs() {
        funcs.add(new MotionSensitivityFunc2(camera));
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case MOTION_MONITOR: {
                // Posts 1203 for every motion-monitor event, without checking which instance asked
                // for the change.
                mHandler.sendEmptyMessage(1203);
            }
            break;
        }

    }

    @Override
    public void a(String funcId, ICameraFunc.a action, boolean value) {
        for (ICameraFunc func : funcs) {
            // Equal or prefix id match; only the first matching func gets the action.
            if (func.a().equals(funcId) || funcId.startsWith(func.a())) {
                func.a(funcId, action, value, mHandler);
                break;
            }
        }
    }
}
