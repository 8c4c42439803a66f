/*
 * Backs an IPC camera panel. It fetches camera info over HTTP, keeps the P2P connection parameters
 * in fields, and drives the inherited P2P camera object for device creation, connection, preview,
 * mute, clarity, talk, recording and snapshots. Each outcome is posted as a numbered message on
 * the shared handler. The calls depend on order: m() fills the P2P fields and posts 2053 with 0,
 * b() then creates the device from them, c() connects, and e() starts preview at the chosen
 * clarity. Per-device choices such as call mode, clarity and show mode are kept in
 * CameraSettingsStore under the device id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.panel.contract.CameraPanelContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements CameraNotifyEvent, so camera events arrive through onEventMainThread. deviceBean,
 * cameraP2P, cameraController, mHandler, panelCallback and isActive are not declared here and are
 * inherited from BaseCameraPanelModel.
 */
public class CameraPanelModel3 extends BaseCameraPanelModel implements CameraNotifyEvent, CameraPanelContract.IpcCameraPanelModel {
    //http接口
    private CameraBusiness cameraBusiness;
    //获取IPC面板设置信息
    private CloudUrlModel settingsBusiness;

    //P2P接口
    private String p2pId = null;
    /**
     * Holds the config init string joined to the P2P key by applyCameraInfo, and b() passes it to
     * createDevice. onDestroy sets it back to null.
     */
    private String p2pInitStr = null;
    private String p2pKey = null;
    private String userId = null;
    /**
     * Stays null until m() runs, so calling b() or c() before m() passes a null request id.
     */
    private String requestId;
    /**
     * Holds the string form of the ICE list. It stays null when the P2P config has no ices, and is
     * passed as is to connect.
     */
    private String iceServers = null;
    /**
     * Used in place of p2pId when the P2P type is 4.
     */
    private String cameraId = null;

    /**
     * Stays -1 until camera info is applied. b() only creates a device for types 2 and 4.
     */
    private int p2pType = -1;
    /**
     * Starts at 4. applyCameraInfo replaces it with the stored or device clarity, and a successful
     * setVideoClarity replaces it again. startPreview reads it.
     */
    private int videoClarity = 4;

    /**
     * Stays -1 until a successful camera info reply with a non-null body. a() returns it.
     */
    private int videoNum = -1;
    private boolean isRecording;
    private boolean isPreviewing;
    private boolean isAudioTalking;

    /**
     * Only written by a(int) and read by o(); nothing else in this class uses it.
     */
    private int cachedIndex = -1;
    /**
     * -1 means the state is not yet known. u() reports any value other than 0 as muted, so -1
     * reads as muted.
     */
    private int muteState = -1;
    /**
     * Private and never assigned in this class, so t() returns the initial value.
     */
    private String lastStatusText = "";
    /**
     * localKey comes from deviceBean and password from camera info, both in applyCameraInfo; c()
     * hands both to connect.
     */
    private String localKey;
    private String password;
    /**
     * Read by n() and the snapshot call; a(PLAYMODE) replaces it.
     */
    private ICameraP2P.PLAYMODE playMode = ICameraP2P.PLAYMODE.LIVE;
    /**
     * 优先从共享参数中获取，没有时从设备信息中获取
     */
    private int callMode = -1;

    /**
     * The HTTP helpers are created before the settings check because loadPanelSettings needs
     * settingsBusiness to be non-null. Settings are requested only when the helper approves this
     * device for the arguments 2 and 1.
     */
    public CameraPanelModel3(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        cameraBusiness = new CameraBusiness();
        settingsBusiness = new CloudUrlModel();
        if (CameraPanelHelper.checkPanelSettingsNeeded(context, devId, 2, 1)) {
            loadPanelSettings();
        }
    }

    /**
     * Does nothing when the dev id is empty. A failed request is ignored, which leaves any
     * previously saved panel settings in place.
     */
    public void loadPanelSettings() {
        if (settingsBusiness != null && !TextUtils.isEmpty(getDevId())) {
            settingsBusiness.requestPanelSettings(getDevId(), new Business.ResultListener<JSONObject>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {

                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                    // Either key may be absent, in which case a null is passed on to
                    // savePanelSettings.
                    Map<String, String> map = JSONObject.toJavaObject(bizResult, Map.class);
                    String panelVersion = map.get("settingPanelVersion");
                    String panelTheme = map.get("settingTheme");
                    CameraPanelHelper.savePanelSettings(mContext, getDevId(), panelVersion, panelTheme);
                }
            });
        }
    }

    @Override
    public boolean inOnline() {
        return super.inOnline();
    }

    @Override
    public int getSdkProvider() {
        return super.getSdkProvider();
    }

    @Override
    public String getDeviceName() {
        return deviceBean.getName();
    }

    /**
     * Creates the P2P device from the fields filled by m(). Type 2 also needs non-empty p2pId and
     * p2pInitStr. Type 4 sends cameraId instead of p2pId and checks only cameraP2P. Any other
     * type, including -1 before camera info arrives, posts 2099 with -1. When a type 2 or 4
     * precondition fails, no message is posted at all.
     */
    @Override
    public void b() {
        if (2 == p2pType) {
            if (!TextUtils.isEmpty(p2pId) && !TextUtils.isEmpty(p2pInitStr) && cameraP2P != null) {
                cameraP2P.createDevice(new OperationDelegateCallBack() {

                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errorCode) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 1));
                    }
                }, p2pType, getDevId(), p2pId, p2pInitStr, userId, requestId);
            }
        } else if (4 == p2pType) {
            if (cameraP2P != null) {
                cameraP2P.createDevice(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errorCode) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 1));
                    }
                }, p2pType, getDevId(), cameraId, p2pInitStr, userId, requestId);
            }
        } else {
            mHandler.sendMessage(MessageBuilder.build(2099, -1));
        }
    }

    /**
     * Success parses the fisheye parameters, applies the call mode (posting 2094), records
     * videoNum, and then applyCameraInfo posts 2053 with 0 or 1. A network failure posts 2053 with
     * 1. Nothing runs once onDestroy has nulled cameraBusiness.
     */
    @Override
    public void m() {
        if (cameraBusiness != null) {
            // The request id is generated and cached before the request, so the same value reaches
            // requestCameraInfo, createDevice and connect.
            requestId = CameraCacheUtils.generateRequestId(deviceBean.getDevId());
            CameraCacheUtils.saveRequestId(deviceBean.getDevId(), requestId);

            cameraBusiness.requestCameraInfo(deviceBean.getDevId(), requestId, new Business.ResultListener<CameraInfoBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, CameraInfoBean bizResult, String apiName) {
                    L.d("CameraPanelModel", "requestCameraInfo failue");
                    mHandler.sendMessage(MessageBuilder.build(2053, 1));
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, CameraInfoBean bizResult, String apiName) {
                    L.d("CameraPanelModel", "requestCameraInfo success");
                    if (deviceBean == null) {
                        return;
                    }
                    // The panoramic info is a JSON array of clarity entries. Entries labelled SD
                    // or HD fill the static FishEyeParams fields, which every instance shares;
                    // other labels are ignored.
                    String fishEyeInfo = bizResult == null ? null : bizResult.getPanoramicInfo();
                    if (!TextUtils.isEmpty(fishEyeInfo)) {
                        List<CameraInfoBean.FishEyeClarity> fisheyeClarityList = JSONArray.parseArray(fishEyeInfo, CameraInfoBean.FishEyeClarity.class);
                        for (CameraInfoBean.FishEyeClarity fishEyeClarity : fisheyeClarityList) {
                            if (fishEyeClarity.getClarity().equals("SD")) {
                                FishEyeParams.sdParam = fishEyeClarity.getParam();
                            } else if (fishEyeClarity.getClarity().equals("HD")) {
                                FishEyeParams.hdParam = fishEyeClarity.getParam();
                            }
                        }
                    }
                    // applyCallMode accepts a null body, so 2094 is posted before 2053 even when
                    // the reply carries no camera info.
                    applyCallMode(bizResult);
                    if (bizResult != null) {
                        videoNum = bizResult.getVideoNum();
                    }
                    applyCameraInfo(bizResult);
                }
            });
        }
    }

    /**
     * Without a P2P config, the fields keep their earlier values and the caller gets the same 2053
     * failure as a network error.
     */
    private void applyCameraInfo(CameraInfoBean cameraInfoBean) {
        if (cameraInfoBean == null || cameraInfoBean.getP2pConfig() == null) {
            mHandler.sendMessage(MessageBuilder.build(2053, 1));
            return;
        }

        // Tracks the full camera info text together with the dev id under a fixed event key.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("requestCameraInfo", cameraInfoBean.toString());
        eventMap.put("devId", getDevId());
        CameraCacheUtils.trackEvent("c38600ee9d351c501d331287ea2d1d29", eventMap);

        if (cameraInfoBean.getP2pId() != null) {
            // A comma-separated id keeps only its first part, so "a,b" becomes "a". A null id
            // leaves p2pId unchanged, which may be null after d().
            p2pId = cameraInfoBean.getP2pId().split(",")[0];
        }
        cameraId = cameraInfoBean.getId();

        p2pType = cameraInfoBean.getP2pSpecifiedType();
        // userId keeps its previous value when no user is logged in.
        if (TuyaHomeSdk.getUserInstance().getUser() != null)
            userId = TuyaHomeSdk.getUserInstance().getUser().getUid();
        p2pInitStr = cameraInfoBean.getP2pConfig().getInitStr();
        p2pKey = cameraInfoBean.getP2pConfig().getP2pKey();
        if (cameraInfoBean.getP2pConfig().getIces() != null) {
            iceServers = cameraInfoBean.getP2pConfig().getIces().toString();
        }
        // Joins the init string to the key. For example, init "abc" and key "k1" give "abc:k1". A
        // null key is joined as the text "null".
        p2pInitStr = p2pInitStr + ":" + p2pKey;
        localKey = deviceBean.getLocalKey();
        password = cameraInfoBean.getPassword();

        CameraSettingsStore settingsStore = new CameraSettingsStore(mContext, deviceBean.getDevId());
        // A clarity stored by b(int) takes precedence over the clarity the device reports.
        videoClarity = settingsStore.getInt("camera_video_clarity", cameraInfoBean.getVedioClarity());

        // Success here tells the caller that b() and c() now have their parameters.
        mHandler.sendMessage(MessageBuilder.build(2053, 0));
    }

    /**
     * Returns without posting anything when deviceBean is null. Otherwise it always posts 2094
     * carrying the resolved call mode.
     */
    private void applyCallMode(CameraInfoBean cameraInfoBean) {
        if (null == deviceBean) {
            return;
        }

        CameraSettingsStore settingsStore = new CameraSettingsStore(mContext, deviceBean.getDevId());
        callMode = settingsStore.getInt("callmode", -1);
        if (callMode == -1 && cameraInfoBean != null && cameraInfoBean.getAudioAttributes() != null
                && cameraInfoBean.getAudioAttributes().getCallMode() != null) {
            // For example, a call-mode list [2, 1] gives callMode 2 and callModeCount 2. An empty
            // list leaves both at -1.
            int callModeCount = -1;
            /**
             * 如果之前没保存过从设备配置中获取通话能力
             */
            if (cameraInfoBean.getAudioAttributes().getCallMode().size() > 0) {
                callModeCount = cameraInfoBean.getAudioAttributes().getCallMode().size();
                callMode = cameraInfoBean.getAudioAttributes().getCallMode().get(0);
            }
            int hardwareCapabilityCount = -1;
            int hardwareCapability = -1;
            if (cameraInfoBean.getAudioAttributes().getHardwareCapability() != null
                    && cameraInfoBean.getAudioAttributes().getHardwareCapability().size() > 0) {
                hardwareCapabilityCount = cameraInfoBean.getAudioAttributes().getHardwareCapability().size();
                hardwareCapability = cameraInfoBean.getAudioAttributes().getHardwareCapability().get(0);
            }
            // All four values are persisted even when they are -1. A stored -1 call mode lets the
            // device info be consulted again next time.
            settingsStore.putInt("callmode", callMode);
            settingsStore.putInt("callmode_count", callModeCount);
            settingsStore.putInt("hardwareCapability", hardwareCapability);
            settingsStore.putInt("hardwareCapability_count", hardwareCapabilityCount);
        }

        mHandler.sendMessage(MessageBuilder.build(2094, 0, callMode));
    }

    /**
     * Reads only the stored value, with -1 when nothing is stored. Unlike the callMode field, it
     * never falls back to the device info.
     */
    @Override
    public int r() {
        CameraSettingsStore settingsStore = new CameraSettingsStore(mContext, deviceBean.getDevId());
        return settingsStore.getInt("callmode", -1);
    }

    @Override
    public void y() {
        if (panelCallback != null)
            panelCallback.refresh();
    }

    /**
     * The show mode is stored per device, and z() reads it back with a default of 0.
     */
    @Override
    public void c(int showModel) {
        CameraSettingsStore settingsStore = new CameraSettingsStore(mContext, deviceBean.getDevId());
        settingsStore.putInt("panel_show_mode", showModel);
    }

    @Override
    public int z() {
        CameraSettingsStore settingsStore = new CameraSettingsStore(mContext, deviceBean.getDevId());
        return settingsStore.getInt("panel_show_mode", 0);
    }

    /**
     * Queries mute for the current playMode and posts the result with 2090, so u() reflects the
     * device afterwards.
     */
    @Override
    public void n() {
        muteState = cameraP2P.getMute(playMode);
        mHandler.sendMessage(MessageBuilder.build(2090, 0, muteState));
    }

    @Override
    public boolean u() {
        if (muteState == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Toggles the mute state: a current 1 requests 0, and anything else, including an unknown -1,
     * requests 1. On success the new state is taken from the callback data rather than from the
     * requested value. On failure muteState is left unchanged.
     */
    @Override
    public void b(final ICameraP2P.PLAYMODE mode) {

        int state = 1;
        if (muteState == 1) state = 0;

        cameraP2P.setMute(mode, state, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2024, 1));
            }
        });
    }

    /**
     * Requests the given state directly. The result handling matches the toggle: the state is
     * parsed from the callback data and posted with 2024.
     */
    @Override
    public void a(ICameraP2P.PLAYMODE mode, final int muteStatus) {

        cameraP2P.setMute(mode, muteStatus, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2024, 1));
            }
        });

    }

    /**
     * The value stored and posted comes from the callback data, not from the argument. It is
     * persisted so that applyCameraInfo reuses it on the next connection.
     */
    @Override
    public void b(final int clarity) {
        cameraP2P.setVideoClarity(clarity, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                videoClarity = Integer.parseInt(data);
                CameraSettingsStore settingsStore = new CameraSettingsStore(mContext, deviceBean.getDevId());
                settingsStore.putInt("camera_video_clarity", videoClarity);
                mHandler.sendMessage(MessageBuilder.build(2054, 0, videoClarity));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2054, 1));
            }
        });
    }

    /**
     * isRecording is cleared whether the stop succeeds or fails. Only a success posts the recorded
     * data with 2020.
     */
    @Override
    public void q() {
        cameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isRecording = false;
                mHandler.sendMessage(MessageBuilder.build(2020, 0, data));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                isRecording = false;
                mHandler.sendMessage(MessageBuilder.build(2020, 1));
            }
        });
    }

    @Override
    public void a(Object view) {
        cameraP2P.generateCameraView(view);

    }

    @Override
    public int o() {
        return cachedIndex;
    }

    @Override
    public void a(int index) {
        cachedIndex = index;
    }

    @Override
    public boolean isConnect() {
        return cameraP2P.isConnecting();
    }

    /**
     * Connects using the fields set by applyCameraInfo. Both outcomes are tracked as a CONNECT
     * event tagged with this instance's identity hash. A failure posts 2033 with 1 and the error
     * code; a SESSION event can post the same 2033 failure later.
     */
    @Override
    public void c() {
        if (cameraP2P != null) {
            cameraP2P.connect(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageBuilder.build(2033, 0));
                    CameraEventTracker.track(getDevId(), CameraEvent.EventType.CONNECT, CameraEvent.CameraEventType.START, System.identityHashCode(CameraPanelModel3.this));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageBuilder.build(2033, 1, errCode));
                    CameraEventTracker.track(getDevId(), CameraEvent.EventType.CONNECT, CameraEvent.CameraEventType.START, String.valueOf(errCode), "", System.identityHashCode(CameraPanelModel3.this));
                }
            }, p2pId, password, localKey, iceServers, deviceBean.getPv(), requestId);
        }
    }

    /**
     * Both disconnect results are ignored. Clearing p2pId makes a later type 2 b() do nothing
     * until m() fills it again.
     */
    @Override
    public void d() {
        if (cameraP2P != null) {
            cameraP2P.disconnect(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int i, int i1, String s) {
                }

                @Override
                public void onFailure(int i, int i1, int i2) {
                }
            });
            p2pId = null;
        }
    }

    /**
     * A failure whose sessionId is -1 disconnects first, and so clears p2pId. Every failure posts
     * 2041 with 1 and is tracked with a fixed error code string rather than errCode.
     */
    @Override
    public void e() {
        cameraP2P.startPreview(videoClarity, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isPreviewing = true;
                mHandler.sendMessage(MessageBuilder.build(2041, 0));
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.CameraEventType.START, System.identityHashCode(CameraPanelModel3.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                if (sessionId == -1) {
                    d();
                }
                mHandler.sendMessage(MessageBuilder.build(2041, 1));
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.CameraEventType.START, "10004", "", System.identityHashCode(CameraPanelModel3.this));
            }
        });
    }

    /**
     * isPreviewing is cleared only on success, so a failed stop leaves k() returning true.
     */
    @Override
    public void f() {
        cameraP2P.stopPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isPreviewing = false;
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

            }
        });
    }

    /**
     * The base class handles the event first. SESSION, SLEEP and FIRMWARE_UPGRADE are forwarded
     * only while isActive, and CLOUD_VIDEO checks isActive inside its handler. FRAME_DATA,
     * WIFI_SIGNAL and ALERT_SIREN are forwarded regardless, but the siren, sleep and Wi-Fi
     * handlers drop events sent for another instance.
     */
    @Override
    public void onEventMainThread(CameraEvent event) {

        super.onEventMainThread(event);

        switch (event.getEventType()) {
            case SESSION:
                if (isActive) {
                    mHandler.sendMessage(MessageBuilder.build(2033, 1, event.getErrorMessage()));
                }
                break;
            case CLOUD_VIDEO:
                handleVideoInfo(event);
                break;
            case FRAME_DATA:
                mHandler.sendEmptyMessage(2052);
                break;
            case WIFI_SIGNAL:
                handleWifiSignal(event);
                break;
            case SLEEP:
                if (isActive) {
                    handleSleepResult(event);
                }
                break;
            case FIRMWARE_UPGRADE:
                if (isActive) {
                    handleFirmwareUpgrade(event);
                }
                break;
            case ALERT_SIREN:
                handleSirenResult(event);
                break;
        }
    }

    private void handleSirenResult(CameraEvent event) {
        // The sender hash is compared with this instance's identity hash, so replies to another
        // panel's request are skipped.
        if (event.getSenderHash() != System.identityHashCode(this))
            return;
        // Status 1 counts as success and any other status as an error, both under 2005.
        if (event.getStatus() == 1) {
            resultSuccess(2005, event.getData());
        } else {
            resultError(2005, event.getErrorCode(), event.getErrorMessage());
        }
    }

    /**
     * Only REQUEST_STATUS is handled; the other firmware event types are ignored.
     */
    private void handleFirmwareUpgrade(CameraEvent event) {
        switch (event.getCameraEventType()) {
            case REQUEST_STATUS:
                L.d("CameraPanelModel", "get a firmwareVersionDeal REQUEST_STATUS");
                resultSuccess(3010, event.getData());
                break;
        }
    }

    /**
     * Posts 2080 with 1 and the event data, but only for VIDEO_INFO while active.
     */
    private void handleVideoInfo(CameraEvent event) {
        if (event.getCameraEventType() == CameraEvent.CameraEventType.VIDEO_INFO && isActive) {
            mHandler.sendMessage(MessageBuilder.build(2080, 1, event.getData()));
        }
    }

    private void handleSleepResult(CameraEvent event) {
        if (event.getSenderHash() != System.identityHashCode(this))
            return;

        // Status 1 reports the controller's current live state rather than the event data. Status
        // 2 reports an error, and other statuses post nothing.
        switch (event.getStatus()) {
            case 1:
                resultSuccess(2082, cameraController.isLive());
                break;
            case 2:
                resultError(2082, event.getErrorCode(), event.getErrorMessage());
                break;
        }
    }

    private void handleWifiSignal(CameraEvent event) {
        if (event.getSenderHash() != System.identityHashCode(this))
            return;
        // Success posts 2000 with the data as a string, while failure uses the separate code 1999.
        switch (event.getStatus()) {
            case 1:
                resultSuccess(2000, String.valueOf(event.getData()));
                break;
            case 2:
                resultError(1999, event.getErrorCode(), event.getErrorMessage());
                break;
        }
    }

    @Override
    public void s() {
        cameraController.stopVideoStream();
    }

    @Override
    public String t() {
        return lastStatusText;
    }

    /**
     * Success sets the talking flag and posts 2022. Failure clears it and posts 2021.
     */
    @Override
    public void g() {
        cameraP2P.startAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int i, int i1, String s) {
                isAudioTalking = true;
                mHandler.sendEmptyMessage(2022);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                isAudioTalking = false;
                mHandler.sendEmptyMessage(2021);
            }
        });
    }

    /**
     * Both outcomes clear the flag and post 2023, so a caller cannot tell a failed stop from a
     * successful one.
     */
    @Override
    public void h() {
        cameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int i, int i1, String s) {
                isAudioTalking = false;
                mHandler.sendEmptyMessage(2023);
            }

            @Override
            public void onFailure(int i, int i1, int i2) {
                isAudioTalking = false;
                mHandler.sendEmptyMessage(2023);
            }
        });
    }

    @Override
    public boolean p() {
        return cameraController.isSoundOn();
    }

    /**
     * Captures using the current playMode. Success posts 2017 with 0 and the callback data.
     * Nothing is posted when cameraP2P is null.
     */
    @Override
    public void a(String path) {
        if (cameraP2P != null) {
            cameraP2P.snapshot(path, mContext, playMode, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageBuilder.build(2017, 0, data));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageBuilder.build(2017, 1));
                }
            });
        }

    }

    /**
     * Takes a snapshot with no callback, so no message follows.
     */
    @Override
    public void a(String name, String path) {
        if (cameraP2P != null) {
            cameraP2P.snapshotSilence(name, path);
        }
    }

    /**
     * Success sets isRecording and posts 2019. Failure clears it and posts 2018. Nothing is posted
     * when cameraP2P is null.
     */
    @Override
    public void b(String videoDir, String recordName) {
        if (cameraP2P != null) {
            cameraP2P.startRecordLocalMp4(videoDir, recordName, mContext, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int i, int i1, String s) {
                    isRecording = true;
                    mHandler.sendEmptyMessage(2019);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    isRecording = false;
                    mHandler.sendEmptyMessage(2018);
                }
            });
        }
    }


    @Override
    public boolean j() {
        return cameraController.isLive();
    }

    @Override
    public void a(boolean enable) {
        cameraController.setSoundOn(enable);
    }


    @Override
    public boolean k() {
        return isPreviewing;
    }

    @Override
    public boolean l() {
        return isRecording;
    }

    @Override
    public ICameraP2P.PLAYMODE v() {
        return playMode;
    }

    @Override
    public void a(ICameraP2P.PLAYMODE mode) {
        playMode = mode;
    }

    /**
     * The P2P fields are cleared and the HTTP helper destroyed before the base class tears down.
     * After this, m() does nothing because cameraBusiness is null.
     */
    @Override
    public void onDestroy() {
        p2pId = null;
        p2pInitStr = null;
        if (cameraBusiness != null) {
            cameraBusiness.onDestroy();
            cameraBusiness = null;
        }

        super.onDestroy();
        CameraResourceManager.release();
    }

    @Override
    public boolean i() {
        return isAudioTalking;
    }


    @Override
    public void a(CameraDisplayConfig config) {
        cameraController.applyDisplayConfig(config);
    }

    @Override
    public void x() {
        cameraController.release();
    }

    @Override
    public boolean w() {
        return cameraController.isCloudSupported();
    }

    /**
     * Returns -1 until a camera info reply with a body has arrived.
     */
    @Override
    public int a() {
        return videoNum;
    }

    @Override
    public boolean A() {
        return cameraController.isPanoramicEnabled();
    }

    @Override
    public void b(boolean flip) {
        cameraController.setFlip(flip);
    }

    @Override
    public boolean B() {
        return cameraController.isPanoramicSupported();
    }

    /**
     * Returns 4 until camera info or a clarity change has set the value.
     */
    @Override
    public int C() {
        return videoClarity;
    }

}
