/*
 * Serves the doorbell ring page from the camera device: getters read the ring's state and setters
 * write changes through it. The outcomes arrive later as CameraEvents, which onEventMainThread
 * turns into handler messages. The pending chime option links a chime write to its answer.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.ipc.old.panelmore.model.ICameraDoorBellRingModel;
import com.tuya.smart.ipc.panelmore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The doorbell ring page over the device's ring data points; see {@link ICameraDoorBellRingModel}
 * for the messages. Answers from other pages (the chime page, the bell sound page) count too.
 */
public class DoorBellRingModel extends CameraBaseModel implements ICameraDoorBellRingModel {

    /**
     * Set by a chime write and cleared by the next ring-exist answer, so that answer knows whether
     * it followed a match.
     */
    private ChimeOption pendingOption;

    public DoorBellRingModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public int b() {
        return cameraDevice.getRingExistStatus();
    }

    @Override
    public List<IDisplayableItem> c() {
        // Three rows in fixed order: the name, the switch with its checked state, and the volume
        // as text.
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(new NormaItem(CameraDeviceManager.DP_RING_NAME,
            mContext.getString(R.string.ipc_doorbell_ring_name), cameraDevice.getRingName(), false));
        items.add(new NormaItem(CameraDeviceManager.DP_RING_SWITCH,
            mContext.getString(R.string.ipc_doorbell_ring_switch), null, cameraDevice.isRingSwitchOn()));
        items.add(new NormaItem(CameraDeviceManager.DP_CHIME_VOLUME,
            mContext.getString(R.string.ipc_doorbell_ring_volume),
            String.valueOf(cameraDevice.getChimeVolume()), false));
        return items;
    }

    @Override
    public void a(ChimeOption option) {
        pendingOption = option;
        cameraDevice.setChimeOption(option);
    }

    @Override
    public void b(ChimeOption option) {
        // Both chime entry points share one path, so each of them records the pending option.
        a(option);
    }

    @Override
    public void a(String name) {
        cameraDevice.setRingName(name);
    }

    @Override
    public void a(String id, boolean on) {
        cameraDevice.setRingSwitch(on);
    }

    @Override
    public void a(String id, int volume) {
        cameraDevice.setChimeVolume(volume);
    }

    @Override
    public int d() {
        return cameraDevice.getRingStatus();
    }

    @Override
    public void a(int status) {
        cameraDevice.setRingStatus(status);
    }

    @Override
    public void a(BellSoundOption option) {
        cameraDevice.playRingTone(option);
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        switch (event.getEventType()) {
            case DOOE_BELL_RING_EXIST_STATUS: {
                // The option is read and cleared first, so a later answer with no write of its own
                // is not taken as a match.
                boolean matching = pendingOption == ChimeOption.MATCH;
                pendingOption = null;
                // A failed match sends only 10004; for example, MATCH pending with status 2 skips
                // both 10001 and 10006.
                if (matching && event.getStatus() == 2) {
                    mHandler.sendEmptyMessage(10004);
                    break;
                }
                mHandler.sendEmptyMessage(10001);
                // After a match that did not fail, 10006 follows 10001 only when the device has a
                // ring status data point.
                if (matching && cameraDevice.hasDp(CameraDeviceManager.DP_RING_STATUS)) {
                    mHandler.sendEmptyMessage(10006);
                }
                break;
            }
            case DOOR_BELL_RING_NAME:
                mHandler.sendEmptyMessage(10002);
                break;
            case DOOR_BELL_RING_SWITCH:
            case DOOR_BELL_RING_VOLUME:
            case DOOR_BELL_RING_STATUS:
                mHandler.sendEmptyMessage(10003);
                break;
            case DOOR_BELL_RING_SOUNDS_SELECT:
                // Only the sound selection passes the event's data along to the page.
                mHandler.sendMessage(MessageBuilder.build(10005, event.getData()));
                break;
            default:
                break;
        }
    }
}
