/*
 * Connects a door-chime view to a `DoorBellRingModel` that reports back through this presenter's
 * handler. User actions show the loading indicator and call the model. Results come back as
 * handler messages, and each one hides the indicator and then refreshes the matching part of the
 * view. The constructor reads the model state right away, so the view must be usable when the
 * presenter is built.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.old.panelmore.model.ICameraDoorBellRingModel;
import com.tuya.smart.ipc.old.panelmore.view.ICameraDoorBellRingView;

public class DoorBellRingPresenter extends BasePresenter {

    private ICameraDoorBellRingView view;
    private ICameraDoorBellRingModel model;

    public DoorBellRingPresenter(Context context, String devId, ICameraDoorBellRingView view) {
        super(context);
        this.view = view;
        this.model = new DoorBellRingModel(context, devId, mHandler);
        refreshState();
    }

    /**
     * State 1 shows the model's list and calls `view.b()`, and state 0 calls `view.a()`. Any other
     * state only hides loading.
     */
    private void refreshState() {
        int state = model.b();
        view.hideLoading();
        if (1 == state) {
            view.a(model.c());
            view.b();
        } else if (0 == state) {
            view.a();
        }
    }

    public void startMatch() {
        view.showLoading();
        model.a(ChimeOption.MATCH);
    }

    public void startRemove() {
        view.showLoading();
        model.b(ChimeOption.REMOVE);
    }

    /**
     * Unlike the other actions, no loading indicator is shown here.
     */
    public void renameDoorBell(String newName) {
        model.a(newName);
    }

    public void setRingSwitch(String id, boolean on) {
        view.showLoading();
        model.a(id, on);
    }

    public void setRingVolume(String id, int volume) {
        view.showLoading();
        model.a(id, volume);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs for every message, known or not, before the switch.
        view.hideLoading();
        switch (msg.what) {
            case 10001:
                refreshState();
                break;
            case 10002:
            case 10003:
                view.a(model.c());
                break;
            case 10004:
                // Message 10004 immediately starts a removal, which shows the loading indicator
                // again right after it was hidden.
                startRemove();
            break;
            case 10005:
                playRingTone(msg);
                break;
            case 10006:
                refreshRingStatus(msg);
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Reads `model.d()` and passes it straight back to `model.a`.
     */
    private void refreshRingStatus(Message msg) {
        model.a(model.d());
    }

    @Override
    public void onDestroy() {
        // The model is destroyed before the base presenter.
        model.onDestroy();
        super.onDestroy();
    }

    private void playRingTone(Message msg) {
        // The cast requires `msg.obj` to be a String or null. "1" to "4" map to RING_1 to RING_4,
        // and any other value plays nothing.
        String ringId = (String) msg.obj;
        if ("1".equals(ringId)) {
            model.a(BellSoundOption.RING_1);
        } else if ("2".equals(ringId)) {
            model.a(BellSoundOption.RING_2);
        } else if ("3".equals(ringId)) {
            model.a(BellSoundOption.RING_3);
        } else if ("4".equals(ringId)) {
            model.a(BellSoundOption.RING_4);
        }
    }
}
