/*
 * Assembles the main camera settings list from feature funcs chosen by whether the device is
 * shared. It marks the first and last normal rows so the screen can style them as one group, and
 * it maps camera setting events to success (120) or error (119) results. Shared devices get at
 * most a call-mode entry, while owned devices get the full feature set. Funcs are chosen once in
 * the constructor. Items are rebuilt on every b() call, and also after failures and night-vision
 * events, so the list follows the camera's current values.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraFuncModel;

import java.util.ArrayList;
import java.util.List;

public class CameraFuncModel extends BaseCameraModel implements ICameraFuncModel {
    private List<IDisplayableItem> displayItems = new ArrayList<>();
    private List<ICameraFunc> funcs = new ArrayList<>();

    public CameraFuncModel(Context context, SafeHandler safeHandler, String devId) {
        super(context, devId, safeHandler);
        // Items need the funcs, so buildFuncs must run first.
        buildFuncs();
        rebuildItems();
    }

    private void buildFuncs() {
        // Shared devices get no other feature; call mode appears only when the stored
        // callmode_count is 2 and the UI name is not the one excluded here.
        if (this.device.getIsShare()) {
            if (!"TOSEECamera".equals(this.device.getUiName())
                && new CameraSettingsStore(this.mContext, this.device.getDevId()).getInt("callmode_count", -1) == 2) {
                this.funcs.add(new CallModeFunc2(121, this.device.getDevId()));
            }

        } else {
            this.funcs.add(new CameraStatusFunc(this.camera));
            this.funcs.add(new NightVisionFunc2(this.camera));
            this.funcs.add(new AutoRecordFunc(this.camera));
            this.funcs.add(new MotionDetectFunc(this.camera));
            this.funcs.add(new WatermarkFunc2(this.camera));
            // A missing callmode_count key yields -1, which never equals 2, so call mode is off
            // until a count of 2 is stored.
            if (new CameraSettingsStore(this.mContext, this.device.getDevId()).getInt("callmode_count", -1) == 2) {
                this.funcs.add(new CallModeFunc2(121, this.device.getDevId()));
            }
            // The order of these adds sets the order of rows on screen.
            this.funcs.add(new IndicatorFunc(this.camera, 123));
            this.funcs.add(new SleepFunc(this.camera));
            this.funcs.add(new WdrFunc(this.camera));
        }
    }

    private void rebuildItems() {
        this.displayItems.clear();
        this.displayItems.add(new SpaceItem());
        for (ICameraFunc cameraFunc : this.funcs) {
            if (cameraFunc.b()) {
                this.displayItems.addAll(cameraFunc.a(this.mContext));
            }
        }
        // Runs once the list is complete, because which NormaItem comes first and last depends on
        // the final order.
        updateItemLocates();
    }

    private void updateItemLocates() {
        ArrayList<NormaItem> normaItems = new ArrayList<>();
        for (IDisplayableItem iDisplayableItem : this.displayItems) {
            if (iDisplayableItem instanceof NormaItem) {
                normaItems.add((NormaItem) iDisplayableItem);
            }
        }
        // Example: with three NormaItems the first gets START and the third END while the middle
        // one keeps its locate; a single one gets SINGLE; with none nothing changes. Space items
        // are skipped.
        int size = normaItems.size();
        if (size != 0) {
            if (size != 1) {
                normaItems.get(0).setLocate(NormaItem.LOCATE.START);
                normaItems.get(normaItems.size() - 1).setLocate(NormaItem.LOCATE.END);
                return;
            }
            normaItems.get(0).setLocate(NormaItem.LOCATE.SINGLE);
        }
    }

    @Override
    public List<IDisplayableItem> b() {
        rebuildItems();
        return this.displayItems;
    }

    @Override
    public ICameraFunc a(String id) {
        // Needs an exact id match and returns the first match, or null when none matches.
        for (ICameraFunc cameraFunc : this.funcs) {
            if (cameraFunc.a().equals(id)) {
                return cameraFunc;
            }
        }
        return null;
    }

    @Override
    public String getDevId() {
        if (this.device != null) {
            return this.device.getDevId();
        }
        return null;
    }

    @Override
    public void c() {
        if (this.camera != null) {
            this.camera.refresh();
        }
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        switch (cameraEvent.getEventType()) {
            case SLEEP:
            case INDICATOR_LIGHT:
            case FRAME_DIRECTION:
            case WATERMARK:
            case WDR:
            case LLL_FULL_COLOR:
                // On failure these settings rebuild the items before reporting error 119, so the
                // rows go back to the camera's values; success only reports 120. Status values
                // other than 1 and 2 are ignored.
                if (cameraEvent.getStatus() == 1) {
                    resultSuccess(120, null);
                    return;
                } else if (cameraEvent.getStatus() == 2) {
                    rebuildItems();
                    resultError(119, cameraEvent.getErrorCode(), (String) cameraEvent
                        .getData());
                    return;
                } else {
                    return;
                }
            case IR_NIGHT_VISION_MODE:
                // Night vision mode rebuilds on every event, before the status is checked.
                rebuildItems();
                if (cameraEvent.getStatus() == 1) {
                    resultSuccess(120, null);
                    return;
                } else if (cameraEvent.getStatus() == 2) {
                    resultError(119, cameraEvent.getErrorCode(), (String) cameraEvent.getData());
                    return;
                } else {
                    return;
                }
            case CALIBRATION:
                // Calibration reports a result but never rebuilds the items.
                if (cameraEvent.getStatus() == 1) {
                    resultSuccess(120, null);
                    return;
                } else if (cameraEvent.getStatus() == 2) {
                    resultError(119, cameraEvent.getErrorCode(), (String) cameraEvent.getData());
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
