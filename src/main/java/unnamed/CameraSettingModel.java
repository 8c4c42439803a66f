/*
 * Builds the camera's settings screen as an ordered list of setting entries and runs that screen's
 * actions on the device. The constructor reads the device bean once and fills `funcs`. Which
 * entries go in depends on whether the device is shared, its UI name, `rnDevice` and whether it is
 * online. `c()` turns the visible entries into display items, and `a(String)` sends clicks to them
 * by code. Rename, remove and un-share requests go out asynchronously, and camera events arrive
 * through `onEventMainThread`. Both report back as `mHandler` messages or through
 * `resultError`/`resultSuccess`.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.bean.ShareInfoBean;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.old.panelmore.model.ICameraSettingModel;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CameraSettingModel extends CameraBaseModel implements ICameraSettingModel {
    /**
     * Same list instance on every call; `refreshDisplayItems` clears and refills it, so a list
     * returned by `c()` changes when `c()` is called again.
     */
    private List<IDisplayableItem> displayItems = new ArrayList<>();
    /**
     * Filled only by `buildFuncs` in the constructor and never changed afterwards; its order is
     * the order entries appear on screen.
     */
    private List<ICameraFunc> funcs = new ArrayList<>();
    /**
     * Held until `e()` runs; while it is null, `e()` sends message 1202 instead of applying
     * anything.
     */
    private PendingAction pendingAction = null;
    /**
     * Set to null by `onDestroy`, so `i()` and the share-info load have to happen before
     * destruction.
     */
    private ShareModel shareModel = new ShareModel();
    /**
     * True only when the product UI info type is exactly "RN"; it stays false when the device
     * bean, product bean or UI info is missing.
     */
    private boolean rnDevice;

    private AbsDeviceService deviceService;

    public CameraSettingModel(Context context, SafeHandler mHandler, String devId) {
        super(context, devId, mHandler);
        if (deviceBean != null) {//是rn
            if (deviceBean.getProductBean() != null && deviceBean.getProductBean().getUiInfo() != null) {
                rnDevice = "RN".equals(deviceBean.getProductBean().getUiInfo().getType());
            }
        }
        // Looked up through the service router by class name; both success callbacks check it for
        // null before using it.
        if (deviceService == null) {
            deviceService = (AbsDeviceService) ServiceRouter.getInstance().getService(AbsDeviceService.class.getName());
        }
        // Has to come after `rnDevice` is set, because the non-shared branch of `buildFuncs` reads
        // it.
        buildFuncs();
    }

    @Override
    public String getDeviceName() {
        return deviceBean.getName();
    }

    /**
     * Makes one of three entry sets. A shared device gets six fixed entries plus an async
     * share-name load. A non-shared device whose UI name is "TOSEECamera" gets only the FAQ entry.
     * Any other device gets the full set. Online state is read here only once, so a device that
     * comes online later gains no entries until a new model is built.
     */
    private void buildFuncs() {
        if (deviceBean == null) {
            return;
        }
        if (deviceBean.getIsShare()) {
            funcs.add(new ShareNameFunc());
            funcs.add(new ShareFunc(1208));
            funcs.add(new DeviceInfoFunc(1209, deviceBean));
            funcs.add(new AlarmFunc(1210));
            funcs.add(new RecordFunc(1214));
            funcs.add(new HelpFunc(1217));

            // The result arrives later. Success copies the share name into the `ShareNameFunc`
            // entry, and failure does nothing, so that entry keeps whatever name it started with.
            shareModel.loadShareInfo(getDevId(), new Business.ResultListener<ShareInfoBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, ShareInfoBean shareInfoBean, String s) {
                    onShareFailed(bizResponse, shareInfoBean, s);
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ShareInfoBean shareInfoBean, String s) {
                    onShareLoaded(bizResponse, shareInfoBean, s);
                }

                public void onShareLoaded(BusinessResponse bizResponse, ShareInfoBean shareInfoBean, String s) {
                    applyShareName(shareInfoBean);
                }

                public void onShareFailed(BusinessResponse bizResponse, ShareInfoBean shareInfoBean, String s) {

                }
            });
        } else {
            if ("TOSEECamera".equals(deviceBean.getUiName())) {
                funcs.add(new FaqFunc(1216));
            } else {
                funcs.add(new DeviceNameFunc(getDeviceName(), 1206));
                funcs.add(new TimeZoneFunc(1207));
                funcs.add(new ShareFunc(1208));
                funcs.add(new DeviceInfoFunc(1209, deviceBean));
                // Example: UI name "commonCamera" with the device online adds ten device-state
                // entries between `DeviceInfoFunc` and `ShareLinkFunc`. The same device offline
                // skips straight to `ShareLinkFunc`.
                if ("commonCamera".equals(deviceBean.getUiName()) || "CameraPbList".equals(deviceBean.getUiName()) || rnDevice) {
                    if (deviceBean.getIsOnline()) {
                        funcs.add(new NightVisionFunc(cameraDevice, 1227));
                        funcs.add(new BatteryFunc(cameraDevice, 1226));
                        funcs.add(new MotionAlertFunc(cameraDevice, 1219));
                        funcs.add(new AlarmFunc(1210));
                        funcs.add(new WatermarkFunc(1220, cameraDevice));
                        funcs.add(new ElectricStatusFunc(1218, cameraDevice));
                        funcs.add(new LedIndicatorFunc(1211, cameraDevice));
                        funcs.add(new FlipFunc(1213, cameraDevice));
                        funcs.add(new AutoTrackFunc(1221, cameraDevice));
                        funcs.add(new PrivacyModeFunc(1222, cameraDevice));

                    }
                }
                funcs.add(new ShareLinkFunc(1223, cameraDevice));

                funcs.add(new RecordFunc(1214));
                funcs.add(new PtzFunc2(1025, ptzController));
                funcs.add(new FaqFunc(1216));
                funcs.add(new CloudStorageFunc(1225, cameraDevice));
            }
        }
    }

    /**
     * Updates only the first `ShareNameFunc` and sends 1203 once. When there is no such entry, no
     * message is sent.
     */
    private void applyShareName(ShareInfoBean shareInfoBean) {
        for (ICameraFunc func : funcs) {
            if (func instanceof ShareNameFunc) {
                ((ShareNameFunc) func).setShareName(shareInfoBean.getShareName());
                mHandler.sendEmptyMessage(1203);
                break;
            }
        }
    }

    /**
     * Copies the bean's current name into the `DeviceNameFunc` entry and sends 1203. Shared
     * devices have no such entry, so for them nothing is posted.
     */
    @Override
    public void b() {
        if (deviceBean == null) {
            return;
        }
        for (ICameraFunc func : funcs) {
            if (func instanceof DeviceNameFunc) {
                ((DeviceNameFunc) func).setDeviceName(deviceBean.getName());
                mHandler.sendEmptyMessage(1203);
                break;
            }
        }
    }

    /**
     * An `EmptyItem` always comes first. After it, each entry whose `b()` is true adds all of its
     * items in `funcs` order, and one entry may add several.
     */
    private void refreshDisplayItems() {
        displayItems.clear();
        displayItems.add(new EmptyItem());
        for (ICameraFunc func : funcs) {
            if (func.b()) {
                displayItems.addAll(func.a(mContext));
            }
        }

    }

    /**
     * No break here, so every entry whose code equals `funcCode` gets the CLICK. The storage-card
     * model, by contrast, stops at the first match.
     */
    @Override
    public void a(String funcCode) {
        for (ICameraFunc func : funcs) {
            if (func.a().equals(funcCode)) {
                func.a(funcCode, ICameraFunc.a.CLICK, false, mHandler);
            }
        }
    }

    /**
     * Failure is reported through `resultError` with 1205. Success posts nothing, so putting the
     * new name into the list is left to `b()`.
     */
    @Override
    public void b(String deviceName) {
        cameraDevice.getDeviceHandle().renameDevice(deviceName, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(1205, code, error);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Rebuilds and returns the displayable items.
     *
     * @return displayable list.
     */
    @Override
    public List<IDisplayableItem> c() {
        refreshDisplayItems();
        return displayItems;
    }

    /**
     * An Integer is returned as is, and any other non-null value is parsed from its string form,
     * e.g. "3" gives 3. A null value or an unparsable one such as "high" gives 0.
     */
    @Override
    public int d() {
        Object sensitivity;
        try {
            if ((sensitivity = cameraDevice.getPirSensitivity()) != null) {
                if (sensitivity instanceof Integer) {
                    return (int) sensitivity;
                } else {
                    return Integer.parseInt(String.valueOf(sensitivity));
                }
            }
        } catch (NumberFormatException e) {
            // Unparsable values fall back to 0.
        }
        return 0;
    }

    @Override
    public void a(PendingAction action) {
        this.pendingAction = action;
    }

    @Override
    public void e() {
        // Hands the stored action to the camera. The field is not cleared, so a later call passes
        // the same action again.
        if (pendingAction != null) {
            cameraDevice.setPendingAction(pendingAction);
        } else {
            mHandler.sendEmptyMessage(1202);
        }
    }

    @Override
    public void f() {
        if (cameraDevice != null) {
            cameraDevice.checkFirmwareUpgrade(true);
        }
    }

    @Override
    public void a(boolean muted) {
        if (cameraDevice != null) {
            cameraDevice.setDeviceMute(muted);
        }
    }

    /**
     * Returns silently when there is no device handle. The `DeviceRemovedEvent` goes out before
     * the remove request, so it is posted whether or not removal succeeds. Success sends 1200 and
     * passes the device id to `deviceService`, and failure reports 1201.
     */
    @Override
    public void g() {
        if (cameraDevice.getDeviceHandle() == null) {
            return;
        }
        TuyaSmartSdk.getEventBus().post(new DeviceRemovedEvent());

        cameraDevice.getDeviceHandle().removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(1201, code, error);
            }

            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(1200);
                if (deviceService != null) {
                    deviceService.a(getDevId());
                }
            }
        });
    }

    @Override
    public void h() {
        if (ptzController != null) {
            ptzController.startPtzCalibration();
        }
    }

    /**
     * Base handling always runs first; only these three event types get extra messages here.
     */
    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        if (event.getEventType() == CameraEvent.EventType.FIRMWARE_UPGRADE) {
            onFirmwareUpgradeEvent(event);
        } else if (event.getEventType() == CameraEvent.EventType.PIR) {
            onPirEvent(event);
        } else if (event.getEventType() == CameraEvent.EventType.MOTION_TRACKING) {
            onMotionTrackingEvent(event);
        }
    }


    private void onPirEvent(CameraEvent event) {
        // Status 2 sends 2089, and every other status sends 2090.
        if (event.getStatus() == 2) {
            mHandler.sendEmptyMessage(2089);
        } else {
            mHandler.sendEmptyMessage(2090);
        }
    }

    private void onMotionTrackingEvent(CameraEvent event) {
        // Same split as the PIR handler: status 2 sends 2091, and anything else sends 2092.
        if (event.getStatus() == 2) {
            mHandler.sendEmptyMessage(2091);
        } else {
            mHandler.sendEmptyMessage(2092);
        }
    }

    private void onFirmwareUpgradeEvent(CameraEvent event) {
        // Only `REQUEST_STATUS` is handled; its event data is passed on with code 2081, and other
        // sub-types are ignored.
        switch (event.getCameraEventType()) {
            case REQUEST_STATUS:
                L.d("CameraSettingMode", "get a firmwareVersionDeal REQUEST_STATUS");
                resultSuccess(2081, event.getData());
                break;
        }
    }

    /**
     * The un-share path for shared devices mirrors `g()`. The event is posted before the request,
     * and the result uses the same codes, 1200 on success and 1201 on failure. On failure the
     * error code and message come from the business response.
     */
    @Override
    public void i() {
        TuyaSmartSdk.getEventBus().post(new DeviceRemovedEvent());
        shareModel.cancelShare(getDevId(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                onCancelFailed(bizResponse, aBoolean, s);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                onCancelSucceeded(bizResponse, aBoolean, s);
            }

            public void onCancelFailed(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                resultError(1201,
                        bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            public void onCancelSucceeded(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                mHandler.sendEmptyMessage(1200);
                if (deviceService != null) {
                    deviceService.a(getDevId());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the share model is then destroyed and dropped.
        super.onDestroy();
        shareModel.onDestroy();
        shareModel = null;
    }
}
