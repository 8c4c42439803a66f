/*
 * Lists the camera's sound-detection settings (a switch and a sensitivity entry) and carries out
 * changes to them. The switch has to stay at index 0 because the display list is gated on it.
 * Actions reach an entry by exact code or code prefix. Switch and sensitivity events become
 * handler messages so the screen can refresh.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.old.panelmore.model.ISoundCheckModel;

import java.util.ArrayList;
import java.util.List;

public class SoundCheckModel extends CameraBaseModel implements ISoundCheckModel {

    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();

    public SoundCheckModel(Context context, SafeHandler mHandler, String devId) {
        super(context, devId, mHandler);
        buildFuncs();
    }

    private void buildFuncs() {
        funcs.add(new SoundSwitchFunc(cameraDevice));
        funcs.add(new SoundSensitivityFunc(cameraDevice));
    }

    /**
     * If the switch entry is hidden, only the EmptyItem is listed. When
     * cameraDevice.isSoundDetectOn() is false, only the switch follows it.
     */
    private void refreshDisplayItems() {
        displayItems.clear();
        displayItems.add(new EmptyItem());
        ICameraFunc soundSwitchFunc = funcs.get(0);
        if (soundSwitchFunc.b()) {
            // With detection on, every visible entry is added in list order, the switch included,
            // e.g. both entries when both are visible.
            if (cameraDevice.isSoundDetectOn()) {
                for (ICameraFunc func : funcs) {
                    if (func.b()) {
                        displayItems.addAll(func.a(mContext));
                    }
                }
            } else {
                displayItems.addAll(soundSwitchFunc.a(mContext));
            }
        }
    }

    @Override
    public void a(String funcCode, ICameraFunc.a action, boolean value) {
        // The first entry whose code equals `funcCode` or is a prefix of it handles the action,
        // and the loop stops there.
        for (ICameraFunc func : funcs) {
            if (func.a().equals(funcCode) || funcCode.startsWith(func.a())) {
                func.a(funcCode, action, value, mHandler);
                break;
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        // Logs each event before any handling.
        L.d("SoundCheckModel", "onEventMainThread : " + event);
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            // Both event types share one path: 1678 always, then 1679 for status 1 or 1680 for any
            // other status.
            case SOUND_SWITCH:
            case SOUND_SENSITIVITY:
                mHandler.sendEmptyMessage(1678);
                if (event.getStatus() == 1) {
                    mHandler.sendEmptyMessage(1679);
                } else {
                    mHandler.sendEmptyMessage(1680);
                }
                break;
        }
    }


    @Override
    public List<IDisplayableItem> a() {
        refreshDisplayItems();
        return displayItems;
    }
}
