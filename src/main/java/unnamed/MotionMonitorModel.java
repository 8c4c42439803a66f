/*
 * Lists the camera's motion-detection settings and carries out changes to them. Four entries are
 * built once over the same camera device, and the switch entry must stay first. The display list
 * depends on that switch and on whether detection is on. Actions reach an entry by matching codes,
 * and `MOTION_MONITOR` events turn into handler messages for the screen to refresh.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.old.panelmore.model.IMotionMonitorModel;

import java.util.ArrayList;
import java.util.List;

public class MotionMonitorModel extends CameraBaseModel implements IMotionMonitorModel {
    /**
     * Index 0 must stay the `MotionMonitorFunc` switch, because `refreshDisplayItems` reads
     * `funcs.get(0)` as the switch.
     */
    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();

    public MotionMonitorModel(Context context, SafeHandler mHandler, String devId) {
        super(context, devId, mHandler);
        buildFuncs();
    }

    private void buildFuncs() {
        funcs.add(new MotionMonitorFunc(cameraDevice));
        funcs.add(new MotionSensitivityFunc(cameraDevice, 1681));
        funcs.add(new MotionAreaFunc(cameraDevice));
        funcs.add(new MotionScheduleFunc(cameraDevice));

    }

    /**
     * If the switch entry is hidden, the list holds only the EmptyItem. When
     * cameraDevice.isMotionDetectOn() is false, only the switch is listed; otherwise every visible
     * entry is listed.
     */
    private void refreshDisplayItems() {
        displayItems.clear();
        displayItems.add(new EmptyItem());
        ICameraFunc motionSwitchFunc = funcs.get(0);
        if (motionSwitchFunc.b()) {
            if (cameraDevice.isMotionDetectOn()) {
                for (ICameraFunc func : funcs) {
                    if (func.b()) {
                        displayItems.addAll(func.a(mContext));
                    }
                }
            } else {
                displayItems.addAll(motionSwitchFunc.a(mContext));
            }
        }
    }

    /**
     * An entry matches when `funcCode` equals its code or starts with it, and only the first match
     * in list order runs. Example: with entry codes "X" and "Y", the code "X_area" goes to "X" and
     * is not passed on to later entries.
     */
    @Override
    public void a(String funcCode, ICameraFunc.a action, boolean value) {
        for (ICameraFunc func : funcs) {
            if (func.a().equals(funcCode) || funcCode.startsWith(func.a())) {
                func.a(funcCode, action, value, mHandler);
                break;
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // Only `MOTION_MONITOR` is handled. It always sends 1678, then sends 1679 when status is 1
        // and 1680 otherwise.
        switch (event.getEventType()) {
            case MOTION_MONITOR:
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
