/*
 * Builds the doorbell sound selection list from one bell-sound func, forwards user actions to it,
 * and passes ring-sound selection events on as result 10002 with the event's data. The func list
 * is filled once in the constructor, while the item list is rebuilt on each b() call.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraSelectBellSoundModel;

import java.util.ArrayList;
import java.util.List;

public class CameraBellSoundModel extends BaseCameraModel implements ICameraSelectBellSoundModel {
    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> items = new ArrayList<>();

    public CameraBellSoundModel(Context context, SafeHandler safeHandler, String devId) {
        super(context, devId, safeHandler);
        // Runs after super, so the func is built with the camera the base class set up.
        initFuncs();
    }

    private void initFuncs() {
        funcs.add(new BellSoundFunc(camera));
    }
    private void rebuildItems(){
        items.clear();
        for (ICameraFunc func: funcs){
            if (func.b()){
                items.addAll(func.a(mContext));
            }
        }
    }

    @Override
    public void a(BellSoundOption option) {
        camera.setBellSoundOption(option);
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()){
            case DOOR_BELL_RING_SOUNDS_SELECT : {
                resultSuccess(10002,event.getData());
            }
            break;
        }
    }

    @Override
    public List<IDisplayableItem> b() {
        // Rebuilds on every call and returns the same list object, so a list a caller got earlier
        // changes with it.
        rebuildItems();
        return items;
    }

    @Override
    public void a(String funcId, ICameraFunc.a action, boolean value) {
        for (ICameraFunc func : funcs) {
            // The first func whose id equals funcId, or is a prefix of it, gets the action, and
            // later funcs are not tried; for example "a_1" reaches a func with id "a".
            if (func.a().equals(funcId) || funcId.startsWith(func.a())) {
                func.a(funcId, action, value, mHandler);
                break;
            }
        }
    }
}
