/*
 * Lists the camera's storage-card settings and sends card commands to the camera. Four entries are
 * built once over the same camera device. The display list has no leading `EmptyItem`. Clicks,
 * switches and checks reach the entries by code, and the other methods call the card's format,
 * unmount, storage and status operations. Camera events become `resultSuccess`/`resultError` calls
 * or messages built with `MessageBuilder`.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.old.panelmore.model.IStorageCardModel;

import java.util.ArrayList;
import java.util.List;

public class StorageCardModel extends CameraBaseModel implements IStorageCardModel {
    private List<IDisplayableItem> displayItems = new ArrayList<>();
    private List<ICameraFunc> funcs = new ArrayList<>();

    public StorageCardModel(Context context, SafeHandler mHandler, String devId) {
        super(context, devId, mHandler);
        buildFuncs();
    }

    private void buildFuncs() {
        funcs.add(new SdCardInfoFunc(cameraDevice));
        funcs.add(new SdCardFormatFunc(cameraDevice));
        funcs.add(new SdCardRecordFunc(cameraDevice));
        funcs.add(new SdCardUnmountFunc(cameraDevice));
    }

    /**
     * Unlike the other setting models, no `EmptyItem` is placed first, so when no entry is visible
     * the list is empty.
     */
    private void refreshDisplayItems() {
        displayItems.clear();
        for (ICameraFunc func : funcs) {
            if (func.b()) {
                displayItems.addAll(func.a(mContext));
            }
        }

    }


    /**
     * formatSdCard() is called only when ak() returns true. Otherwise the call does nothing.
     */
    @Override
    public void d() {
        if (cameraDevice.ak()) {
            cameraDevice.formatSdCard();
        }
    }

    /**
     * Rebuilds and returns the displayable items.
     *
     * @return displayable list.
     */
    @Override
    public List<IDisplayableItem> a() {
        refreshDisplayItems();
        return displayItems;
    }

    /**
     * Exact code match only; sends CLICK to the first matching entry.
     */
    @Override
    public void a(String funcCode) {
        for (ICameraFunc func : funcs) {
            if (func.a().equals(funcCode)) {
                func.a(funcCode, ICameraFunc.a.CLICK, false, mHandler);
                break;
            }
        }
    }

    /**
     * Exact code match only; sends SWITCH with `value` to the first matching entry.
     */
    @Override
    public void a(String funcCode, boolean value) {
        for (ICameraFunc func : funcs) {
            if (func.a().equals(funcCode)) {
                func.a(funcCode, ICameraFunc.a.SWITCH, value, mHandler);
                break;
            }
        }
    }

    /**
     * Exact or prefix match, like the motion model; sends CHECK to the first matching entry.
     */
    @Override
    public void b(String funcCode, boolean value) {
        for (ICameraFunc func : funcs) {
            if (func.a().equals(funcCode) || funcCode.startsWith(func.a())) {
                func.a(funcCode, ICameraFunc.a.CHECK, value, mHandler);
                break;
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            // Acts only for the `RECORD_NATIVE` sub-type. Status 1 reports 111, and any other
            // status reports 112 with the event data cast to String.
            case MOTION_MONITOR:
                if (event.getCameraEventType() == CameraEvent.CameraEventType.RECORD_NATIVE) {
                    if (event.getStatus() == 1) {
                        resultSuccess(111, null);
                    } else {
                        resultError(112,
                                event.getErrorCode(), (String) event.getData());
                    }
                }
                break;
            case SDCARD:
                handleSdCardEvent(event);
                break;
            case RECORD_MODEL:
            case SDCARD_RECORD_SWITCH:
                mHandler.sendEmptyMessage(1678);
                if (event.getStatus() == 1) {
                    mHandler.sendEmptyMessage(1679);
                } else {
                    mHandler.sendEmptyMessage(1680);
                }
                break;
        }
    }

    /**
     * For `FORMAT`, `PROGRESS` and `REQUEST_STORAGE`, status 1 builds a message with second
     * argument 0 and status 2 builds one with 1 and the error message. Other statuses send nothing
     * from the switch. `SDCARD_STATUS` always sends 2061 with 0.
     */
    private void handleSdCardEvent(CameraEvent event) {
        switch (event.getCameraEventType()) {
            case FORMAT:
                switch (event.getStatus()) {
                    case 1:
                        mHandler.sendMessage(MessageBuilder.build(2063, 0));
                        break;
                    case 2:
                        mHandler.sendMessage(MessageBuilder.build(2063, 1, event.getErrorMessage()));
                        break;
                }
                break;
            case PROGRESS:
                switch (event.getStatus()) {
                    case 1:
                        mHandler.sendMessage(MessageBuilder.build(2062, 0, event.getData()));
                        break;
                    case 2:
                        mHandler.sendMessage(MessageBuilder.build(2062, 1, event.getErrorMessage()));
                        break;
                }
                break;
            case UMOUNT:
                // Status 1 reports 113, and any other status reports 114. Status 2 also triggers
                // the extra message sent after the switch.
                if (event.getStatus() == 1) {
                    resultSuccess(113, null);
                } else {
                    resultError(114, event.getErrorCode(), (String) event.getData());
                }
                break;
            case REQUEST_STORAGE:
                switch (event.getStatus()) {
                    case 1:
                        mHandler.sendMessage(MessageBuilder.build(2060, 0, event.getData()));
                        break;
                    case 2:
                        mHandler.sendMessage(MessageBuilder.build(2060, 1, event.getErrorMessage()));
                        break;
                }
                break;

            case SDCARD_STATUS:
                mHandler.sendMessage(MessageBuilder.build(2061, 0, event.getData()));
                break;
            default:
                break;
        }

        // Runs after the switch for any sub-type. Example: a failed `FORMAT` (status 2) sends 2063
        // with 1, then 2061 with 1 and the event data.
        if (event.getStatus() == 2) {
            mHandler.sendMessage(MessageBuilder.build(2061, 1, event.getData()));
        }
    }

    @Override
    public void b() {
        // The null check makes this and the next two requests do nothing when there is no camera
        // device.
        if (cameraDevice != null) {
            cameraDevice.unmountSdCard();
        }
    }

    @Override
    public void c() {
        if (cameraDevice != null) {
            cameraDevice.requestSdCardStorage();
        }
    }

    @Override
    public void e() {
        if (cameraDevice != null) {
            cameraDevice.requestSdCardStatus();
        }
    }
}
