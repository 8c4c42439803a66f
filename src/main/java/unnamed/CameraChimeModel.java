/*
 * Manages door chime settings: doorbell and chime volume, the chime option, and a settings list
 * built from six chime funcs whose setup depends on whether the bell is in digital mode. The func
 * list is created again each time d() rebuilds the items, so it follows the current bell mode.
 * Until the first d() call the list is empty, and the dispatch methods find nothing. A seek value
 * is kept in chimeVolume and read back through b(). Chime events become handler messages 10001,
 * 10003 and 10008.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraSettingChime;

import java.util.ArrayList;
import java.util.List;

public class CameraChimeModel extends BaseCameraModel implements ICameraSettingChime {

  private List<ICameraFunc> funcs = new ArrayList<>();
  private List<IDisplayableItem> items = new ArrayList<>();
  /**
   * Written by a(String,int) before the seek is forwarded, so anything that reads b() while
   * handling that seek sees the new value.
   */
  private int chimeVolume;

  public CameraChimeModel(Context context, SafeHandler safeHandler, String devId) {
    super(context, devId, safeHandler);

  }

  private void initFuncs() {
    funcs.add(new ChimeFunc(camera, 1226));
    funcs.add(new ChimeVolumeFunc(camera, 1221, isDigitalBellMode()));
    funcs.add(new ChimeRingFunc(camera, 1222, isDigitalBellMode()));
    funcs.add(new ChimeSignalFunc(camera, isDigitalBellMode()));
    funcs.add(new ChimeTimeFunc(camera, isDigitalBellMode()));
    funcs.add(new ChimeDetailFunc(camera, 10004, isDigitalBellMode()));
  }

  private void rebuildItems() {
    items.clear();
    // Funcs are cleared and created again on every rebuild because each one takes the digital-mode
    // flag as read at that moment.
    funcs.clear();
    initFuncs();
    items.add(new SpaceItem());
    for (ICameraFunc func : funcs) {
      if (func.b()) {
        items.addAll(func.a(mContext));
      }
    }

  }

  private boolean isDigitalBellMode() {
    String dpMode = (String) camera.getDigitalBellMode();
    boolean isDigitalType = BellType.DIGITAL.getDpValue()
        .equals(camera.getBellTypeValue());
    // Digital mode needs both the mode value "1" and a bell type equal to the digital type's dp
    // value; "1".equals also makes a null mode count as false.
    return "1".equals(dpMode) && isDigitalType;
  }

  @Override
  public int b() {
    return chimeVolume;
  }

  @Override
  public void a(int volume) {
    if (camera != null) {
      camera.setDoorbellVolume(volume);
    }
  }


  @Override
  public int c() {
    if (camera != null && camera.isLoaded()) {
      return camera.getChimeVolume();
    }
    // Default used when there is no camera or it has not loaded yet.
    return 5;
  }

  @Override
  public void b(int volume) {
    // Changes are ignored until the camera has loaded.
    if (camera != null && camera.isLoaded()) {
      camera.setChimeVolume(volume);
    }
  }

  @Override
  public void a(ChimeOption option) {
    camera.setChimeOption(option);
  }

  @Override
  public String getDevId() {
    if (device != null) {
      return device.getDevId();
    }
    return null;

  }

  @Override
  public void a(String funcId, ICameraFunc.a action, boolean value) {
    for (ICameraFunc func : funcs) {
      if (func.a().equals(funcId) || funcId.startsWith(func.a())) {
        func.a(funcId, action, value, mHandler);
        break;
      }
    }
  }

  @Override
  public void a(String funcId, int value) {

    for (ICameraFunc func : funcs) {
      // Unlike the action dispatch above, this needs an exact id match, and every matching func
      // gets a SEEK action rather than only the first.
      if (func.a().equals(funcId)) {
        chimeVolume = value;
        func.a(funcId, ICameraFunc.a.SEEK, false, mHandler);
      }
    }
  }

  @Override
  public void onEventMainThread(CameraEvent event) {
    super.onEventMainThread(event);
    switch (event.getEventType()) {
      case DOOE_BELL_RING_EXIST_STATUS : {
        mHandler.sendEmptyMessage(10001);
      }
      break;
      case DOOR_BELL_RING_VOLUME: {
        mHandler.sendEmptyMessage(10003);
      }
      break;
      case CHIME_TIME_SIGNAL:
        mHandler.sendEmptyMessage(10008);
        break;
    }
  }

  @Override
  public List<IDisplayableItem> d() {
    rebuildItems();
    return items;

  }
}
