/*
 * Shows the SD card record mode choice from a tip row followed by the record mode func, and
 * forwards user actions to those funcs. Any record-mode event posts handler message 1203 so the
 * screen can refresh. Items are rebuilt on each b() call.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.R;
import com.tuya.smart.ipc.panelmore.model.ICameraRecordModeModel;

import java.util.ArrayList;
import java.util.List;

public class CameraRecordModeModel extends BaseCameraModel implements ICameraRecordModeModel {

  private List<IDisplayableItem> items = new ArrayList<>();
  private List<ICameraFunc> funcs = new ArrayList<>();

  public CameraRecordModeModel(Context context, String devId,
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
    // The first func here is the tip, so whether anything shows depends on the tip's b().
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
    // Added first so the tip leads the list and also gates it; its id is -1.
    TipFunc tip = new TipFunc(-1);
    tip.setTipRes(R.string.ipc_sdcard_record_mode_tips);
    funcs.add(tip);
    funcs.add(new RecordModeFunc(camera));
  }

  @Override
  public void onEventMainThread(CameraEvent event) {
    super.onEventMainThread(event);
    switch (event.getEventType()) {
      case RECORD_MODEL: {
        // Fires for every record-mode event, with no status or sender check.
        mHandler.sendEmptyMessage(1203);
      }
      break;
    }
  }

  @Override
  public void a(String funcId, ICameraFunc.a action, boolean value) {
    for (ICameraFunc func : funcs) {
      // The first func whose id equals funcId or is a prefix of it takes the action.
      if (func.a().equals(funcId) || funcId.startsWith(func.a())) {
        func.a(funcId, action, value, mHandler);
        break;
      }
    }
  }
}
