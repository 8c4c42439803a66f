/*
 * Drives a doorbell camera panel. It fetches the camera's connection details from the cloud, opens
 * a peer-to-peer session, and relays preview, mute, clarity, talk, record and snapshot results to
 * the UI as handler messages. connectDevice is the entry point: while no p2pId is known it only
 * calls requestCameraInfo, whose success callback fills the p2p fields, so a later connectDevice
 * call can use them to connect. Most operations go through cameraP2P and report back by posting a
 * message code with 0 for success or 1 for failure. Camera events arriving on the main thread are
 * dispatched by type to handlers that start or stop talk and recording, take snapshots or forward
 * status. Mute mode, clarity, the connecting flag and the talking flag are cached in fields and
 * updated from the callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IDoorBellCameraPanelModel;

import java.util.HashMap;
import java.util.Map;

public class CameraPanelModel2 extends BaseCameraPanelModel implements IDoorBellCameraPanelModel {

    private CameraBusiness cameraBusiness;
    /**
     * Client for the panel-settings request; it is released in onDestroy.
     */
    private CloudUrlModel doorBellBusiness = new CloudUrlModel();
    private String p2pId = null;
    private String initStr = null;
    private String p2pKey = null;
    /**
     * Starts empty rather than null so connect always receives a string; it stays empty when the
     * camera info carries no ICE list.
     */
    private String iceServers = "";
    private String cameraId = null;
    private String password;
    private String userId;
    private String requestId;
    private String localKey;
    /**
     * Set by connectDevice before connecting and cleared by any CONNECT event, so repeated
     * connectDevice calls do not start a second connect while one is pending.
     */
    private boolean connecting;
    /**
     * -1 until camera info arrives. Panel mode 1 sets it to 1, mode 2 copies it from the info, and
     * createDeviceIfReady acts only on 2 or 4.
     */
    private int p2pType = -1;
    /**
     * -1 means unknown. saveCallModeInfo fills it from the camera info only when the store has
     * nothing saved.
     */
    private int callMode = -1;
    protected RenderStateHolder renderState = new RenderStateHolder();
    /**
     * Stays at 2 unless a non-null camera info supplies its own value.
     */
    private int videoNum = 2;

    /**
     * Becomes true only when startAudioTalk succeeds; every other talk outcome sets it false.
     */
    private boolean talking;
    /**
     * 1 means muted (see isMuted). After each set call the value comes from the P2P layer's reply
     * data.
     */
    private int muteMode;
    /**
     * 4 counts as high clarity and any other value as not high. It starts at 0, so the first
     * switch requests 4.
     */
    private int videoClarity;

    public CameraPanelModel2(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        // Panel version and theme are only fetched when the helper asks for them
        if (CameraPanelHelper.checkPanelSettingsNeeded(context, devId, 1, 2)) {
            loadPanelSettings();
        }
    }
    /**
     * Reads the panel version and theme from the cloud and stores them through CameraPanelHelper.
     * Nothing is requested without a device id, and a failed request does nothing, so previously
     * stored values are left as they were.
     */
    public void loadPanelSettings() {
        if (doorBellBusiness == null || TextUtils.isEmpty(getDevId())) return;
        doorBellBusiness.requestPanelSettings(getDevId(), new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                // fastjson converts the response to a map. A missing settingPanelVersion or
                // settingTheme key gives null, and that null is passed on to savePanelSettings
                // unchanged.
                Map<String, String> settingsMap = JSONObject.toJavaObject(jsonObject, Map.class);
                String panelVersion = settingsMap.get("settingPanelVersion");
                String theme = settingsMap.get("settingTheme");
                CameraPanelHelper.savePanelSettings(mContext,getDevId(),panelVersion,theme);
            }
        });
    }
    @Override
    public void generateCameraView(Object surfaceView) {
        cameraP2P.generateCameraView(surfaceView);
    }

    /**
     * Rendering only toggles the local RenderStateHolder; no P2P call is made, and getRenderState
     * reads the same holder.
     */
    @Override
    public void startRender() {
        renderState.start();
    }


    @Override
    public String getRenderState() {
        return renderState.getState();
    }

    @Override
    public void stopRender() {
        renderState.stop();
    }

    @Override
    public void startLivePreview() {
        // Success posts 2041 with 0 and tracks a preview start. Failure posts 2041 with 1 and
        // tracks the same start with a fixed error string. Each tracked event is tagged with this
        // model's identity hash.
        cameraP2P.startPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendMessage(MessageBuilder.build(2041, 0));
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.CameraEventType.START,
                        System.identityHashCode(CameraPanelModel2.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2041, 1));
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.CameraEventType.START,
                        "10004", "",
                        System.identityHashCode(CameraPanelModel2.this));
            }
        });
    }

    @Override
    public void switchVideoClarity() {
        // Toggles around 4: from 4 it requests 2, and from anything else, including the initial 0,
        // it requests 4. The field changes only on success, taking the value returned in data.
        // Example: videoClarity 4 requests 2, data "2" is returned, and isClarityHigh becomes
        // false, which is sent as the extra argument of 2054.
        cameraP2P.setVideoClarity(videoClarity == 4 ? 2 : 4, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Integer.parseInt throws NumberFormatException if data is not a plain integer.
                videoClarity = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2054, 0, isClarityHigh()));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2054, 1));
            }
        });
    }

    @Override
    public void switchMute() {
        // Same toggle for mute: 1 requests 0, and anything else requests 1. muteMode is taken from
        // the returned data and posted with 2024, so the UI sees the value the camera reports
        // rather than the requested one.
        cameraP2P.setMute(ICameraP2P.PLAYMODE.LIVE, muteMode == 1 ? 0 : 1, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                muteMode = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2024, 0, muteMode));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2024, 1));
            }
        });
    }

    @Override
    public void requestVideoClarity() {
        // Queries the current clarity and posts it through the same 2054 message as
        // switchVideoClarity, so both paths update the UI the same way.
        cameraP2P.getVideoClarity(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                videoClarity = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2054, 0, isClarityHigh()));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2054, 1));
            }
        });
    }

    @Override
    public void requestMuteState() {
        // Unlike the other mute calls, this reads synchronously from the P2P layer and always
        // posts 2024 with status 0.
        muteMode = cameraP2P.getMute(ICameraP2P.PLAYMODE.LIVE);
        mHandler.sendMessage(MessageBuilder.build(2024, 0, muteMode));
    }

    private boolean isClarityHigh() {
        return 4 == videoClarity;
    }


    @Override
    public boolean isMuted() {
        return muteMode == 1;
    }

    @Override
    public void enableSound() {
        // Always requests unmuted (0), whatever the current state; the result is handled the same
        // way as in switchMute.
        cameraP2P.setMute(ICameraP2P.PLAYMODE.LIVE, 0, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                muteMode = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2024, 0, muteMode));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2024, 1));
            }
        });
    }

    // 解析P2P配置信息

    public void requestCameraInfo() {
        // Keeps the client in a field so onDestroy can release it.
        cameraBusiness = new CameraBusiness();
        CameraCacheUtils.saveRequestId(deviceBean.getDevId(), requestId);
        cameraBusiness.requestCameraInfo(deviceBean.getDevId(), requestId, new Business.ResultListener<CameraInfoBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String s) {
                L.d("DoorBellCameraPanelModel", "requestCameraInfo success");
                // Runs before the null check because saveCallModeInfo handles a null bean itself.
                saveCallModeInfo(cameraInfoBean);
                if (cameraInfoBean != null) {
                    videoNum = cameraInfoBean.getVideoNum();
                }
                // Panel mode 1 needs only a p2pId; mode 2 also needs a P2P config. Any other
                // panelMode posts nothing. A missing requirement posts 2053 with 1. Success fills
                // the fields and posts 2053 with 0, and because p2pId is now set, the next
                // connectDevice call connects instead of requesting info again.
                if (panelMode == 1) {
                    if (cameraInfoBean == null || cameraInfoBean.getP2pId() == null) {
                        mHandler.sendMessage(MessageBuilder.build(2053, 1));
                    } else {
                        p2pId = cameraInfoBean.getP2pId();
                        localKey = deviceBean.getLocalKey();
                        password = cameraInfoBean.getPassword();
                        // Mode 1 fixes p2pType at 1, so no device is created here.
                        p2pType = 1;
                        mHandler.sendMessage(MessageBuilder.build(2053, 0));
                    }
                } else if (panelMode == 2) {
                    if (cameraInfoBean == null || cameraInfoBean.getP2pId() == null || cameraInfoBean.getP2pConfig() == null) {
                        mHandler.sendMessage(MessageBuilder.build(2053, 1));
                    } else {
                        // The full camera info and the device id go to event tracking before the
                        // fields are parsed.
                        Map<String,String> eventMap = new HashMap<>();
                        eventMap.put("requestCameraInfo",cameraInfoBean.toString());
                        eventMap.put("devId",getDevId());
                        CameraCacheUtils.trackEvent("c38600ee9d351c501d331287ea2d1d29",eventMap);
                        if (cameraInfoBean.getP2pId() != null) {
                            // Keeps only the first comma-separated entry: "a,b" gives "a", and a
                            // value with no comma is kept whole.
                            p2pId = cameraInfoBean.getP2pId().split(",")[0];
                        }
                        cameraId = cameraInfoBean.getId();
                        p2pType = cameraInfoBean.getP2pSpecifiedType();
                        userId = TuyaHomeSdk.getUserInstance().getUser().getUid();
                        initStr = cameraInfoBean.getP2pConfig().getInitStr();
                        p2pKey = cameraInfoBean.getP2pConfig().getP2pKey();
                        if (cameraInfoBean.getP2pConfig().getIces() != null) {
                            // The ICE list's toString is later passed to connect as is; without a
                            // list, iceServers keeps its earlier value ("" at first).
                            iceServers = cameraInfoBean.getP2pConfig().getIces().toString();
                        }
                        // Appends the key after a colon, so "abc" and "k1" give "abc:k1". A null
                        // p2pKey becomes the text "null" through Java string concatenation.
                        initStr = initStr + ":" + p2pKey;
                        localKey = deviceBean.getLocalKey();
                        password = cameraInfoBean.getPassword();
                        // Device creation starts before 2053 success is posted; its own result
                        // arrives later as 2099.
                        createDeviceIfReady();
                        mHandler.sendMessage(MessageBuilder.build(2053, 0));
                    }
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String s) {
                L.d("DoorBellCameraPanelModel", "requestCameraInfo failue");
                // p2pId stays null, so the next connectDevice call requests camera info again.
                mHandler.sendMessage(MessageBuilder.build(2053, 1));
            }
        });
    }

    /**
     * A stored call mode wins: the camera info is read only when the store returns -1. It then
     * stores the first call mode and the list size, plus the first hardware capability and its
     * count, using -1 for any empty or missing list. Example: call modes [2,1] with no capability
     * list store 2, 2, -1, -1. An empty call mode list stores -1, so the next call reads the
     * camera info again.
     */
    private void saveCallModeInfo(CameraInfoBean cameraInfoBean) {
        if (mContext == null || deviceBean == null) {
            return;
        }
        CameraSettingsStore store = new CameraSettingsStore(mContext, deviceBean.getDevId());
        callMode = store.getInt("callmode", -1);
        if (callMode == -1 && cameraInfoBean != null && cameraInfoBean.getAudioAttributes() != null
                && cameraInfoBean.getAudioAttributes().getCallMode() != null) {
            int callModeSize = -1;
            if (cameraInfoBean.getAudioAttributes().getCallMode().size() > 0) {
                callMode = cameraInfoBean.getAudioAttributes().getCallMode().get(0);
                callModeSize = cameraInfoBean.getAudioAttributes().getCallMode().size();
            }

            int hardwareCapability = -1;
            int hardwareCapabilityCount = -1;
            // Only the first hardware capability is stored, along with the list size. An empty or
            // missing list stores -1 for both.
            if (cameraInfoBean.getAudioAttributes().getHardwareCapability() != null
                    && cameraInfoBean.getAudioAttributes().getHardwareCapability().size() > 0) {
                hardwareCapability = cameraInfoBean.getAudioAttributes().getHardwareCapability().get(0);
                hardwareCapabilityCount = cameraInfoBean.getAudioAttributes().getHardwareCapability().size();
            }
            store.putInt("callmode", callMode);
            store.putInt("callmode_count", callModeSize);
            store.putInt("hardwareCapability", hardwareCapability);
            store.putInt("hardwareCapability_count", hardwareCapabilityCount);
        }
    }

    @Override
    public int getCallMode() {
        // Reads the store on each call rather than the callMode field, so it returns whatever
        // saveCallModeInfo last saved.
        CameraSettingsStore store = new CameraSettingsStore(mContext, deviceBean.getDevId());
        return store.getInt("callmode", -1);
    }


    @Override
    public int getPanelMode() {
        return panelMode;
    }

    /**
     * Type 2 needs both p2pId and initStr and passes p2pId after the device id. Type 4 needs only
     * cameraId and passes it in that same position. Any other type, including -1, creates nothing.
     * Both branches post 2099 with 0 or 1.
     */
    private void createDeviceIfReady() {
        if (2 == p2pType) {
            if (!TextUtils.isEmpty(p2pId) && !TextUtils.isEmpty(initStr)) {
                cameraP2P.createDevice(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 1));
                    }
                }, p2pType, getDevId(), p2pId, initStr, userId, requestId);
            }
        } else if (4 == p2pType) {
            if (!TextUtils.isEmpty(cameraId)) {
                cameraP2P.createDevice(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 1));
                    }
                }, p2pType, getDevId(), cameraId, initStr, userId, requestId);
            }
        }
    }
    @Override
    public void connectDevice() {
        // A fresh request id is made on every call. requestCameraInfo caches it against the device
        // id and passes it to the info request, createDevice and connect, so they all share this
        // call's request id.
        requestId = CameraCacheUtils.generateRequestId(deviceBean.getDevId());
        // A null p2pId means camera info has not been loaded successfully. This call then only
        // requests it and does not connect; connectDevice must be called again after 2053 success.
        if (p2pId == null) {
            requestCameraInfo();
        } else {
            // The flag is set before isConnecting is checked. If the P2P layer is already
            // connecting, no connect starts, and the flag stays set until a CONNECT event clears
            // it.
            if (!connecting) {
                connecting = true;
                if (!cameraP2P.isConnecting()) {
                    // Success posts 2033 with 0 and tracks a connect start. Failure posts 2033
                    // with 1 and the error code, and leaves connecting set.
                    cameraP2P.connect(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            mHandler.sendMessage(MessageBuilder.build(2033, 0));
                            CameraEventTracker.track(getDevId(), CameraEvent.EventType.CONNECT, CameraEvent.CameraEventType.START,
                                    System.identityHashCode(CameraPanelModel2.this));
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            mHandler.sendMessage(MessageBuilder.build(2033, 1, errCode));
                        }
                    }, p2pId, password, localKey, iceServers, deviceBean.getPv(), requestId);
                }
            }
        }
    }

    @Override
    public void disconnectDevice() {
        if (cameraP2P != null) {
            // A null callback is passed, so the outcome of the disconnect is not reported.
            cameraP2P.disconnect(null);
        }
    }

    /**
     * The wireless-awake and electric queries fall back to false, or to 0 for the level, when
     * there is no controller.
     */
    @Override
    public boolean isSupportWirelessAwake() {
        if (cameraController != null) {
            return cameraController.isSupportWirelessAwake();
        }
        return false;
    }

    @Override
    public boolean isWirelessAwake() {
        if (cameraController != null) {
            return (boolean) cameraController.getWirelessAwakeStatus();
        }
        return false;
    }

    @Override
    public void publishWirelessWake() {
        if (cameraController != null) {
            cameraController.publishWirelessWake();
        }
    }

    @Override
    public void queryElectricValue() {
        if (cameraController != null) {
            cameraController.queryElectricValue();
        }
    }

    @Override
    public int getVideoNum() {
        return videoNum;
    }

    @Override
    public boolean isTalking() {
        return cameraP2P.isTalking();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isSupportElectric() {
        if (cameraController != null) {
            return cameraController.isSupportElectric();
        }
        return false;
    }


    @Override
    public Object getElectricValue() {
        if (cameraController != null) {
            return cameraController.getElectricLevel();
        }
        return 0;
    }

    @Override
    public int getElectricMode() {
        // Only an Integer status is used; any other object, including null, gives 0.
        Object status = cameraController.getElectricMode();
        if (status instanceof Integer) {
            return Integer.parseInt(String.valueOf(status));
        } else {
            return 0;
        }
    }

    @Override
    public void stopLivePreview() {
        // Both callbacks are empty, so the result of stopping the preview is neither posted nor
        // tracked.
        cameraP2P.stopPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
            }
        });
    }

    @Override
    public void startTalk() {
        // Success sets talking and posts empty message 2022; failure clears it and posts 2021.
        // Both outcomes are tracked as a talk start carrying the new talking value.
        cameraP2P.startAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                talking = true;
                mHandler.sendEmptyMessage(2022);
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.CameraEventType.START, talking,
                        System.identityHashCode(CameraPanelModel2.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                talking = false;
                mHandler.sendEmptyMessage(2021);
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.CameraEventType.START, talking,
                        System.identityHashCode(CameraPanelModel2.this));
            }
        });
    }

    @Override
    public void stopTalk() {
        // Both outcomes clear talking and post the same 2023, so the UI treats a failed stop as
        // stopped.
        cameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                talking = false;
                mHandler.sendEmptyMessage(2023);
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.CameraEventType.STOP, talking,
                        System.identityHashCode(CameraPanelModel2.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                talking = false;
                mHandler.sendEmptyMessage(2023);
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.CameraEventType.STOP, talking,
                        System.identityHashCode(CameraPanelModel2.this));
            }
        });
    }


    @Override
    public boolean isRecording() {
        return cameraP2P.isRecording();
    }

    private void startLocalRecord(String videoDir, final String fileName) {
        // Success posts empty message 2019 and failure posts 2018; each is tracked as a record
        // start.
        cameraP2P.startRecordLocalMp4(videoDir, fileName, mContext, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendEmptyMessage(2019);
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.CameraEventType.START,
                        System.identityHashCode(CameraPanelModel2.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendEmptyMessage(2018);
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.CameraEventType.START,
                        "", "",
                        System.identityHashCode(CameraPanelModel2.this));
            }
        });
    }

    @Override
    public void stopRecord(int format) {
        // On success the reply data is passed with 2020; failure posts 2020 with 1.
        cameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendMessage(MessageBuilder.build(2020, 0, data));
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.CameraEventType.STOP,
                        System.identityHashCode(CameraPanelModel2.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2020, 1));
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.CameraEventType.STOP,
                        "", "",
                        System.identityHashCode(CameraPanelModel2.this));
            }
        });
    }

    @Override
    public String getDeviceName() {
        return deviceBean != null ? deviceBean.getName() : null;
    }

    @Override
    public String getProductId() {
        return deviceBean != null ? deviceBean.getProductId() : null;
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        L.d("DoorBellCameraPanelModel", "CameraNotifyModel " + event.toString());
        // The base class handles the event first. This switch then adds the panel-specific
        // handling, and event types not listed here are ignored.
        super.onEventMainThread(event);

        switch (event.getEventType()) {
            case CONNECT:
                handleConnectEvent(event);
                break;
            case SESSION:
                // A SESSION event is reported as a connect failure, 2033 with 1, carrying the
                // event's error message.
                mHandler.sendMessage(MessageBuilder.build(2033, 1, event.getErrorMessage()));
                break;
            case CLOUD_VIDEO:
                // CLOUD_VIDEO posts 2052 only for VIDEO_INFO, while every FRAME_DATA event posts
                // it.
                if (event.getCameraEventType() == CameraEvent.CameraEventType.VIDEO_INFO) {
                    mHandler.sendEmptyMessage(2052);
                }
                break;
            case FRAME_DATA:
                mHandler.sendEmptyMessage(2052);
                break;
            case SNAP_OPERATION:
                takeSnapshot();
                break;
            case PREVIEW:
                handlePreviewEvent(event);
                break;
            case WIFI_SIGNAL:
                handleWifiSignal(event);
                break;
            case ELECTRIC:
            case ELECTRIC_MODE:
                mHandler.sendEmptyMessage(2098);
                break;
            case WIRELESS_AWAKE:
                handleSetStatusEvent(event);
                break;
            case RECORD_OPERATION:
                handleRecordOperation(event);
                break;
            case TALK_OPERATION:
                handleTalkOperation(event);
                break;
            case FIRMWARE_UPGRADE:
                // Firmware events are handled only when the inherited firmwareUpgradable flag is
                // set.
                if (firmwareUpgradable) {
                    handleFirmwareUpgrade(event);
                }
                break;
            default:
                break;
        }
    }

    private void handleTalkOperation(CameraEvent event) {
        switch (event.getCameraEventType()) {
            case START:
                startTalk();
                // When the stored call mode is 1 and sound is not muted, switchMute requests mute
                // 1 right after the talk request is sent, without waiting for the talk result.
                if (getCallMode() == 1) {
                    if (!isMuted()) {
                        switchMute();
                    }
                }
                break;
            case STOP:
                stopTalk();
                break;
            default:
                break;
        }
    }

    private void handleRecordOperation(CameraEvent event) {
        switch (event.getCameraEventType()) {
            case START:
                // The record file is named after the current time in milliseconds, inside the
                // device's record folder.
                String folderPath = CameraFileUtils.getRecordPath(getDevId());
                String fileName = String.valueOf(System.currentTimeMillis());
                startLocalRecord(folderPath, fileName);
                break;
            case STOP:
                stopRecord(0);
                break;
            default:
                break;
        }
    }

    private void handleFirmwareUpgrade(CameraEvent event) {
        switch (event.getCameraEventType()) {
            case REQUEST_STATUS:
                L.d("DoorBellCameraPanelModel", "get a firmwareVersionDeal REQUEST_STATUS");
                // Forwards the event's data unchanged as a 3010 success.
                resultSuccess(3010, event.getData());
                break;
            default:
                break;
        }
    }

    private void takeSnapshot() {
        if (cameraP2P != null) {
            String snapshotDir = CameraFileUtils.getSnapshotPath(getDevId());
            cameraP2P.snapshot(snapshotDir, mContext, ICameraP2P.PLAYMODE.LIVE, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageBuilder.build(2017, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageBuilder.build(2017, 1));
                }
            });
        }
    }

    private void handleWifiSignal(CameraEvent event) {
        // Status 1 reports the signal data as a string under 2000, status 2 reports an error under
        // 1999, and any other status is ignored.
        switch (event.getStatus()) {
            case 1:
                resultSuccess(2000, String.valueOf(event.getData()));
                break;
            case 2:
                resultError(1999, event.getErrorCode(), event.getErrorMessage());
                break;
        }
    }

    private void handlePreviewEvent(CameraEvent event) {
        if (event.getCameraEventType() == CameraEvent.CameraEventType.START) {
            // Only START events count. Status 1 posts 2041 success and then calls connectPlayback,
            // status 2 posts 2041 failure with the message, and other statuses do nothing.
            switch (event.getStatus()) {
                case 0:
                    break;
                case 1:
                    mHandler.sendMessage(MessageBuilder.build(2041, 0));
                    cameraP2P.connectPlayback();
                    break;
                case 2:
                    mHandler.sendMessage(MessageBuilder.build(2041, 1, event.getErrorMessage()));
                    break;
            }
        }
    }

    private void handleSetStatusEvent(CameraEvent event) {
        if (event.getCameraEventType() == CameraEvent.CameraEventType.SET_STATUS) {
            switch (event.getStatus()) {
                case 1:
                    // Success reports the controller's current wireless-awake status rather than
                    // any data from the event.
                    resultSuccess(2050, cameraController.getWirelessAwakeStatus());
                    break;
                case 2:
                    resultError(2051, event.getErrorCode(), event.getErrorMessage());
                    break;
            }
        }
    }

    private void handleConnectEvent(CameraEvent event) {
        // Every CONNECT event clears the flag, status 0 included, so a later connectDevice call
        // can try again.
        connecting = false;
        switch (event.getStatus()) {
            case 0:
                break;
            case 1:
                mHandler.sendMessage(MessageBuilder.build(2033, 0));
                break;
            case 2:
                mHandler.sendMessage(MessageBuilder.build(2033, 1, event.getErrorMessage()));
                break;
        }
    }

    @Override
    public boolean isConnect() {
        // Reports the P2P layer's state, not the local connecting flag.
        return cameraP2P.isConnecting();
    }

    @Override
    public void onDestroy() {
        // Both network clients are released before the base class cleans up, and
        // CameraResourceManager is released last.
        if (cameraBusiness != null) {
            cameraBusiness.onDestroy();
        }

        if (doorBellBusiness != null) {
            doorBellBusiness.onDestroy();
        }

        super.onDestroy();
        CameraResourceManager.release();
    }
}
