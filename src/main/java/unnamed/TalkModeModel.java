/*
 * Stores and lists the call mode for one camera. The only entry is a `CallModeFunc` built for this
 * device, so the device bean must be present when the model is constructed. `a(int)` writes the
 * chosen mode under "callmode" in a per-device `CameraSettingsStore`. The list is rebuilt on every
 * `a()` call, and actions go to the entry by exact code or code prefix.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.old.panelmore.model.ITalkModeModel;

import java.util.ArrayList;
import java.util.List;

public class TalkModeModel extends CameraBaseModel implements ITalkModeModel {

    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();

    public TalkModeModel(Context context, SafeHandler mHandler, String devId) {
        super(context, devId, mHandler);
        buildFuncs();
    }

    private void buildFuncs() {
        // `deviceBean.getDevId()` is read with no null check, so the bean must exist when the
        // model is built.
        funcs.add(new CallModeFunc(3003, mContext, deviceBean.getDevId()));
    }

    @Override
    public void a(int mode) {
        // A new store is made for each write, keyed by the context and the device id; only the
        // "callmode" key is written.
        new CameraSettingsStore(mContext, deviceBean.getDevId()).putInt("callmode", mode);
    }

    /**
     * No leading `EmptyItem`, so when the single entry is hidden the list is empty.
     */
    private void refreshDisplayItems() {
        displayItems.clear();
        for (ICameraFunc func : funcs) {
            if (func.b()) {
                displayItems.addAll(func.a(mContext));
            }
        }

    }

    @Override
    public List<IDisplayableItem> a() {
        refreshDisplayItems();
        return displayItems;
    }

    @Override
    public void a(String funcCode, ICameraFunc.a action, boolean value) {
        // The first entry whose code equals `funcCode` or is its prefix gets the action, and the
        // loop stops there.
        for (ICameraFunc func : funcs) {
            if (func.a().equals(funcCode) || funcCode.startsWith(func.a())) {
                func.a(funcCode, action, value, mHandler);
                break;
            }
        }
    }
}
