/*
 * Shows the motion alarm interval setting from a single func and forwards user actions to it. Any
 * motion-monitor event posts handler message 1203 so the screen can refresh. Items are rebuilt on
 * each b() call.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraMotionAlarmInterValModel;

import java.util.ArrayList;
import java.util.List;

public class CameraMotionIntervalModel extends BaseCameraModel implements ICameraMotionAlarmInterValModel {

  private List<IDisplayableItem> items = new ArrayList<>();
  private List<ICameraFunc> funcs = new ArrayList<>();

  public CameraMotionIntervalModel(Context context, String devId,
      SafeHandler safeHandler) {
    super(context, devId, safeHandler);
    initFuncs();
  }

  @Override
  public List<IDisplayableItem> b() {
    rebuildItems();
    return items;
  }

  private void rebuildItems() {
    items.clear();
    // The first func acts as a gate: if its b() is false the list stays empty, whatever the other
    // funcs report.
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
    funcs.add(new MotionIntervalFunc(camera));

  }

  @Override
  public void onEventMainThread(CameraEvent event) {
    super.onEventMainThread(event);
    switch (event.getEventType()) {
      case MOTION_MONITOR:
        // No sender check is made, so motion-monitor events started by other screens also post
        // 1203.
        mHandler.sendEmptyMessage(1203);
        break;
    }

  }

  @Override
  public void a(String funcId, ICameraFunc.a action, boolean value) {
    for (ICameraFunc func : funcs) {
      // A prefix match sends a sub-option id to the func that owns it, and the first match wins.
      if (func.a().equals(funcId) || funcId.startsWith(func.a())) {
        func.a(funcId, action, value, mHandler);
        break;
      }
    }
  }
}
