/*
 * Wraps one camera device for a panel screen. loadCameraInfo asks the repository for camera info,
 * and applyCameraInfo copies the P2P values from it into fields; createCameraDevice and connect
 * then pass those fields on, so until a 2053 message with 0 has been posted they are still null or
 * -1. Each operation (preview, recording, talk, mute, clarity, snapshot) goes to cameraDevice with
 * a callback. The callback updates a local flag and posts a numbered message to mHandler, using 0
 * for success and 1 for failure. Camera events arrive through onEventMainThread, are filtered by
 * isActive or by sender hash, and are forwarded to the handler. Call mode and clarity are kept per
 * device in CameraSettingsStore.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.blackpanel.model.ITYCameraPanelModel;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Camera panel model: loads the camera info, manages the P2P session, preview,
 * recording, audio talk and mute, and forwards camera events to the handler.
 */
public class CameraPanelModel extends BaseCameraPanelModel implements ITYCameraPanelModel, CameraNotifyEvent {

    /**
     * These flags change only inside callbacks, so they show the last reported outcome and not a
     * request still in flight.
     */
    private boolean isPreviewing;
    private boolean isAudioTalking;
    private boolean isRecording;

    /**
     * P2P values stay null until a successful camera info response passes through applyCameraInfo.
     * disconnect and onDestroy reset p2pId to null, and onDestroy also resets p2pParams.
     */
    private String p2pId = null;
    private String p2pParams = null;
    private String p2pKey = null;

    private String userId = null;
    private String iceServers = null;
    private String cameraId = null;
    /**
     * Stays -1 until camera info arrives. Unless deviceMode is 3, createCameraDevice acts only on
     * 2 or 4, so with -1 it creates nothing and posts no message.
     */
    private int p2pSpecifiedType = -1;
    private String password;
    private String localKey;
    /**
     * A new value is generated on each loadCameraInfo, and the same id is later passed to
     * createDevice and connect.
     */
    private String requestId;
    /**
     * Holds 4 until a stored value or the camera info replaces it; startPreview requests this
     * clarity.
     */
    private int videoClarity = 4;
    /**
     * -1 means not known yet. For muteState, isMuted treats anything other than 0 as muted, so -1
     * counts as muted.
     */
    private int videoNum = -1;
    private int zoomLevel = -1;
    private int muteState = -1;
    private String panelTitle = "";

    /**
     * Used by queryMuteState, mute and takeSnapshot; toggleMute and setMute take their own play
     * mode argument instead.
     */
    private ICameraP2P.PLAYMODE playMode = ICameraP2P.PLAYMODE.LIVE;

    /**
     * Stays -1 until applyCallMode reads the store or the camera info.
     */
    private int callMode = -1;

    private CameraInfoRepository cameraInfoRepository;

    public CameraPanelModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        cameraInfoRepository = new CameraInfoRepository();
        // Panel settings are fetched only until the saved ones match this panel.
        if (CameraPanelHelper.checkPanelSettingsNeeded(context, devId, 2, 1)) {
            loadPanelSettings();
        }
    }

    /**
     * Returns without a request once onDestroy has released the repository or when there is no
     * device id. Failures are ignored, so the saved settings stay as they were and the
     * constructor's check asks again on the next panel. On success the JSON is turned into a map,
     * and its two setting values are saved for this device.
     */
    public void loadPanelSettings() {
        if (cameraInfoRepository == null || TextUtils.isEmpty(getDevId())) {
            return;
        }
        cameraInfoRepository.requestPanelSettings(getDevId(), new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                Map panelSetting = JSONObject.toJavaObject(jsonObject, Map.class);
                String panelVersion = (String) panelSetting.get("settingPanelVersion");
                String theme = (String) panelSetting.get("settingTheme");
                CameraPanelHelper.savePanelSettings(mContext, getDevId(), panelVersion, theme);
            }
        });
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
        // Reads the name from the base class's device object on every call.
        return device.getName();
    }

    /**
     * Every branch that runs posts 2099, with 0 on success or 1 on failure. When no branch
     * matches, or its values are missing, nothing is posted and a caller waiting for 2099 gets no
     * reply. Mode 3 uses uuid and secretKey from the base class. Type 4 passes cameraId where type
     * 2 passes p2pId.
     */
    @Override
    public void createCameraDevice() {
        // device mode 3 uses uuid/secret key; otherwise the P2P type (2 or 4) selects the parameters
        if (3 == deviceMode) {
            if (null != cameraDevice) {
                cameraDevice.createDevice(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 1));

                    }
                }, p2pSpecifiedType, getDevId(), uuid, userId, secretKey, requestId);
            }
        } else if (2 == p2pSpecifiedType) {
            // Type 2 needs p2pId and p2pParams to be non-empty, which in practice means
            // applyCameraInfo has run and disconnect has not cleared p2pId since.
            if (!TextUtils.isEmpty(p2pId) && !TextUtils.isEmpty(p2pParams) && null != cameraDevice) {
                cameraDevice.createDevice(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 1));
                    }
                }, p2pSpecifiedType,
                        getDevId(), p2pId, p2pParams, userId, requestId);
            }

        } else if (4 == p2pSpecifiedType) {
            if (null != cameraDevice) {
                cameraDevice.createDevice(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 0));

                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageBuilder.build(2099, 1));

                    }
                }, p2pSpecifiedType,
                        getDevId(), cameraId, p2pParams, userId, requestId);
            }
        }
    }

    @Override
    public void loadCameraInfo() {
        if (cameraInfoRepository != null) {
            // The id is generated from the device id and saved through CameraCacheUtils before the
            // request starts, so it is in place before any response.
            requestId = CameraCacheUtils.generateRequestId(device.getDevId());
            CameraCacheUtils.saveRequestId(device.getDevId(), requestId);
            cameraInfoRepository.requestCameraInfo(device.getDevId(), requestId, new Business.ResultListener<CameraInfoBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String s) {
                    L.d("CameraPanelModel", "requestCameraInfo failue");
                    // Posts the same 2053 failure that applyCameraInfo posts for missing info, so
                    // the receiver sees both cases the same way.
                    mHandler.sendMessage(MessageBuilder.build(2053, 1));
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String s) {
                    L.d("CameraPanelModel", "requestCameraInfo success");
                    // When device is null, nothing at all is posted, neither 2094 nor 2053.
                    if (CameraPanelModel.this.device == null) {
                        return;
                    }
                    // Call mode is applied first, so 2094 is posted before 2053. videoNum is set
                    // from any info, even when applyCameraInfo then reports failure.
                    applyCallMode(cameraInfoBean);
                    if (cameraInfoBean != null) {
                        videoNum = cameraInfoBean.getVideoNum();
                    }
                    applyCameraInfo(cameraInfoBean);

                }
            });
        }
    }

    /**
     * Without a P2P config, no field is changed and 2053 with 1 is posted. Otherwise the fields
     * are filled and 2053 with 0 is posted last.
     */
    private void applyCameraInfo(CameraInfoBean cameraInfo) {
        if (cameraInfo == null || cameraInfo.getP2pConfig() == null) {
            mHandler.sendMessage(MessageBuilder.build(2053, 1));
            return;
        }
        // Sends the whole camera info as a string, together with the device id, to the event
        // tracker.
        Map eventMap = new HashMap();
        eventMap.put("requestCameraInfo", cameraInfo.toString());
        eventMap.put("devId", getDevId());
        CameraCacheUtils.trackEvent("c38600ee9d351c501d331287ea2d1d29", eventMap);
        // Keeps only the first entry of a comma-separated list: "a,b" gives "a". When there is no
        // id, the previous value is left in place.
        if (cameraInfo.getP2pId() != null) {
            p2pId = cameraInfo.getP2pId().split(",")[0];
        }
        cameraId = cameraInfo.getId();
        // This value decides which branch createCameraDevice takes.
        p2pSpecifiedType = cameraInfo.getP2pSpecifiedType();
        // userId is set only while a user is signed in; otherwise it keeps its earlier value,
        // which is null at first.
        if (TuyaHomeSdk.getUserInstance().getUser() != null) {
            userId = TuyaHomeSdk.getUserInstance().getUser().getUid();
        }
        p2pParams = cameraInfo.getP2pConfig().getInitStr();
        p2pKey = cameraInfo.getP2pConfig().getP2pKey();
        // ICE servers are stored as the string form of the config's list and are passed to
        // connect.
        if (cameraInfo.getP2pConfig().getIces() != null) {
            iceServers = cameraInfo.getP2pConfig().getIces().toString();
        }
        // Joins the init string and the key with a colon: init "X" with key "K" gives "X:K".
        // createCameraDevice passes the result on for types 2 and 4.
        p2pParams = p2pParams + ":" + this.p2pKey;
        localKey = device.getLocalKey();
        password = cameraInfo.getPassword();
        CameraSettingsStore cameraSettingsStore = new CameraSettingsStore(mContext, device.getDevId());
        // A stored clarity wins, and the camera info value is used only when nothing is stored.
        // setVideoClarity writes the same key, so a clarity the user chose outlives later info
        // responses.
        videoClarity = cameraSettingsStore.getInt("camera_video_clarity", cameraInfo.getVedioClarity());
        // Posted after every field is set, so a handler that reacts by calling createCameraDevice
        // or connect sees the new values.
        mHandler.sendMessage(MessageBuilder.build(2053, 0));
    }

    /**
     * Once a call mode is stored, the camera info is not consulted again, and the stored value is
     * reported as is.
     */
    private void applyCallMode(CameraInfoBean cameraInfo) {
        if (device == null) {
            return;
        }
        CameraSettingsStore cameraSettingsStore = new CameraSettingsStore(mContext, device.getDevId());
        callMode = cameraSettingsStore.getInt("callmode", -1);
        // no stored call mode yet: take it from the camera info and store it
        if (callMode == -1 && cameraInfo != null && cameraInfo.getAudioAttributes() != null && cameraInfo.getAudioAttributes().getCallMode() != null) {
            // The counts and the capability keep -1 when their lists are empty or missing, and -1
            // is stored then.
            int callModeCount = -1;
            int hardwareCapabilityCount = -1;
            int hardwareCapability = -1;
            // Takes the first entry and the list size: with modes [2, 1], callMode becomes 2 and
            // the count 2. With an empty list, callMode stays -1 and -1 is stored, so this branch
            // runs again on the next response.
            if (cameraInfo.getAudioAttributes().getCallMode().size() > 0) {
                callMode = cameraInfo.getAudioAttributes().getCallMode().get(0);
                callModeCount = cameraInfo.getAudioAttributes().getCallMode().size();
            }
            if (cameraInfo.getAudioAttributes().getHardwareCapability() != null
                    && cameraInfo.getAudioAttributes().getHardwareCapability().size() > 0) {
                hardwareCapabilityCount = cameraInfo.getAudioAttributes().getHardwareCapability().size();
                hardwareCapability = cameraInfo.getAudioAttributes().getHardwareCapability().get(0);
            }
            cameraSettingsStore.putInt("callmode", callMode);
            cameraSettingsStore.putInt("callmode_count", callModeCount);
            cameraSettingsStore.putInt("hardwareCapability", hardwareCapability);
            cameraSettingsStore.putInt("hardwareCapability_count", hardwareCapabilityCount);
        }
        // Posted whenever device is present, even when the mode is still -1.
        mHandler.sendMessage(MessageBuilder.build(2094, 0, callMode));
    }

    @Override
    public int getCallMode() {
        // Reads the store rather than the field, so it returns whatever applyCallMode last wrote,
        // or -1 if nothing was written.
        CameraSettingsStore cameraSettingsStore = new CameraSettingsStore(mContext, device.getDevId());
        return cameraSettingsStore.getInt("callmode", -1);
    }

    @Override
    public void queryMuteState() {
        // Reads the state synchronously for the current playMode field, then posts it as 2090.
        muteState = cameraDevice.getMute(playMode);
        mHandler.sendMessage(MessageBuilder.build(2090, 0, muteState));
    }

    @Override
    public boolean isMuted() {
        return muteState != 0;
    }

    @Override
    public void toggleMute(ICameraP2P.PLAYMODE playMode) {
        // Requests 0 only when the state is 1; 0 or -1 request 1. The new state comes from the
        // callback data parsed as an int, not from the requested value.
        int mute = muteState == 1 ? 0 : 1;
        cameraDevice.setMute(playMode, mute, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                CameraPanelModel.this.muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2024, 1));
            }
        });
    }

    @Override
    public void mute() {
        // Always asks for mute value 1 in the current playMode. The state is then taken from the
        // reply data, as in toggleMute.
        cameraDevice.setMute(playMode, 1, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                CameraPanelModel.this.muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2024, 1));
            }
        });
    }

    @Override
    public void setMute(ICameraP2P.PLAYMODE playMode, int mute) {
        // Passes the given value through unchanged; muteState is updated only from the reply, and
        // 2024 reports the outcome.
        cameraDevice.setMute(playMode, mute, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                CameraPanelModel.this.muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2024, 1));
            }
        });
    }

    @Override
    public void setVideoClarity(int clarity) {
        // On success the clarity reported back is kept, saved under the same key that
        // applyCameraInfo reads, and posted as 2054. On failure the old value stays in place.
        cameraDevice.setVideoClarity(clarity, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requetId, String data) {
                videoClarity = Integer.valueOf(data);
                CameraSettingsStore cameraSettingsStore = new CameraSettingsStore(mContext, device.getDevId());
                cameraSettingsStore.putInt("camera_video_clarity", videoClarity);
                mHandler.sendMessage(MessageBuilder.build(2054, 0, videoClarity));
            }

            @Override
            public void onFailure(int sessionId, int requetId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2054, 1));
            }
        });
    }

    @Override
    public void stopRecording() {
        // isRecording is cleared on both outcomes. A success passes the SDK's data string along in
        // 2020.
        cameraDevice.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requetId, String data) {
                isRecording = false;
                mHandler.sendMessage(MessageBuilder.build(2020, 0, data));
            }

            @Override
            public void onFailure(int sessionId, int requetId, int errCode) {
                isRecording = false;
                mHandler.sendMessage(MessageBuilder.build(2020, 1));
            }
        });
    }

    @Override
    public void stopRecordingSilently() {
        // Same stop as stopRecording, but no message is posted on either outcome.
        cameraDevice.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requetId, String data) {
                isRecording = false;
            }

            @Override
            public void onFailure(int sessionId, int requetId, int errCode) {
                isRecording = false;
            }
        });
    }

    @Override
    public int getVideoClarity() {
        return videoClarity;
    }

    @Override
    public boolean isSoundEnabled() {
        // The sound, mic, live, PTZ and cloud queries all go straight to the base class's
        // cameraControl.
        return cameraControl.isSoundOn();
    }

    @Override
    public void setSoundEnabled(boolean on) {
        cameraControl.setSoundOn(on);
    }

    @Override
    public boolean isMicEnabled() {
        return cameraControl.isMicOn();
    }

    @Override
    public void setCameraView(Object view) {
        cameraDevice.generateCameraView(view);
    }

    @Override
    public int getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public void setZoomLevel(int zoomLevel) {
        // The value is only stored here; this model sends nothing to the device.
        this.zoomLevel = zoomLevel;
    }

    @Override
    public boolean isConnect() {
        // Returns the device's connecting state, not a connected flag kept by this model.
        return cameraDevice.isConnecting();
    }

    /**
     * Uses the fields filled by applyCameraInfo and the requestId from loadCameraInfo. Success
     * posts 2033 with 0, failure posts 2033 with 1 and the error code, and both are tracked with
     * this instance's identity hash as sender.
     */
    @Override
    public void connect() {
        if (null != cameraDevice) {
            cameraDevice.connect(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requetId, String data) {
                    mHandler.sendMessage(MessageBuilder.build(2033, 0));
                    CameraEventTracker.track(getDevId(), CameraEvent.EventType.CONNECT, CameraEvent.CameraEventType.START, System.identityHashCode(CameraPanelModel.this));
                }

                @Override
                public void onFailure(int sessionId, int requetId, int errCode) {
                    mHandler.sendMessage(MessageBuilder.build(2033, 1, errCode));
                    CameraEventTracker.track(getDevId(), CameraEvent.EventType.CONNECT, CameraEvent.CameraEventType.START, String.valueOf(errCode), "", System.identityHashCode(CameraPanelModel.this));
                }
            }, p2pId, password, localKey, iceServers, device.getPv(), requestId);
        }
    }

    /**
     * Both callbacks are ignored, and p2pId is cleared at once without waiting. A later type 2
     * createCameraDevice therefore does nothing until loadCameraInfo runs again.
     */
    @Override
    public void disconnect() {
        if (cameraDevice != null) {
            cameraDevice.disconnect(new OperationDelegateCallBack() {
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

    @Override
    public void startPreview() {
        // Requests the stream at the current videoClarity. A failure with session id -1
        // disconnects before posting 2041 with 1 and tracking a fixed error code.
        cameraDevice.startPreview(videoClarity, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requetId, String data) {
                isPreviewing = true;
                mHandler.sendMessage(MessageBuilder.build(2041, 0));
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.CameraEventType.START, System.identityHashCode(CameraPanelModel.this));
            }

            @Override
            public void onFailure(int sessionId, int requetId, int errCode) {
                if (sessionId == -1) {
                    disconnect();
                }
                mHandler.sendMessage(MessageBuilder.build(2041, 1));
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.CameraEventType.START, "10004", "", System.identityHashCode(CameraPanelModel.this));
            }
        });
    }

    @Override
    public void stopPreview() {
        // A failure leaves isPreviewing true and posts nothing.
        cameraDevice.stopPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requetId, String data) {
                isPreviewing = false;
            }

            @Override
            public void onFailure(int sessionId, int requetId, int errCode) {

            }
        });
    }


    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        // The base class handles the event first; the switch below only forwards events to
        // mHandler.
        super.onEventMainThread(cameraEvent);
        switch (cameraEvent.getEventType()) {
            case SESSION: {
                // Session events are forwarded only while the panel is active, as a 2033 failure
                // carrying the error message, the same code that a failed connect uses.
                if (isActive) {
                    mHandler.sendMessage(MessageBuilder.build(2033, 1, cameraEvent.getErrorMessage()));
                }
            }
            break;

            case CLOUD_VIDEO: {
                handleCloudVideo(cameraEvent);
            }
            break;

            case FRAME_DATA: {
                // Posts an empty 2052 for every frame event, whether or not the panel is active.
                mHandler.sendEmptyMessage(2052);
            }
            break;

            case WIFI_SIGNAL: {
                handleWifiSignal(cameraEvent);
            }
            break;

            case SLEEP: {
                if (isActive) {
                    handleSleep(cameraEvent);
                }
            }
            break;

            case FIRMWARE_UPGRADE: {
                if (isActive) {
                    handleFirmwareUpgrade(cameraEvent);
                }
            }
            break;

            case ALERT_SIREN: {
                handleAlertSiren(cameraEvent);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Acts only on events whose sender hash equals this instance's identity hash. Status 1 reports
     * success with the data, and any other status reports an error, both under 2005.
     */
    private void handleAlertSiren(CameraEvent cameraEvent) {
        if (cameraEvent.getSenderHash() != System.identityHashCode(this)) {
            return;
        }
        if (cameraEvent.getStatus() == 1) {
            resultSuccess(2005, cameraEvent.getData());
        } else {
            resultError(2005, cameraEvent.getErrorCode(), cameraEvent.getErrorMessage());
        }
    }

    /**
     * Only REQUEST_STATUS is forwarded, as 3010 with the event data; other types are dropped.
     */
    private void handleFirmwareUpgrade(CameraEvent cameraEvent) {
        switch (cameraEvent.getCameraEventType()) {
            case REQUEST_STATUS:
                L.d("CameraPanelModel", "get a firmwareVersionDeal REQUEST_STATUS");
                resultSuccess(3010, cameraEvent.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Forwards only VIDEO_INFO events while active, as 2080 with argument 1 and the event data.
     */
    private void handleCloudVideo(CameraEvent cameraEvent) {
        if (cameraEvent.getCameraEventType() == CameraEvent.CameraEventType.VIDEO_INFO && isActive) {
            mHandler.sendMessage(MessageBuilder.build(2080, 1, cameraEvent.getData()));
        }
    }

    /**
     * Status 1 reports success on 2082 with the current live state rather than the event data,
     * status 2 reports an error, and other statuses are ignored.
     */
    private void handleSleep(CameraEvent cameraEvent) {
        if (cameraEvent.getSenderHash() != System.identityHashCode(this)) {
            return;
        }
        switch (cameraEvent.getStatus()) {
            case 1:
                resultSuccess(2082, cameraControl.isLive());
                break;
            case 2:
                resultError(2082, cameraEvent.getErrorCode(), cameraEvent.getErrorMessage());
                break;
        }
    }

    /**
     * Success and error use different codes: 2000 carries the data as a string, while 1999 carries
     * the error. Other statuses are ignored.
     */
    private void handleWifiSignal(CameraEvent cameraEvent) {
        if (cameraEvent.getSenderHash() != System.identityHashCode(this)) {
            return;
        }
        switch (cameraEvent.getStatus()) {
            case 1:
                resultSuccess(2000, String.valueOf(cameraEvent.getData()));
                break;
            case 2:
                resultError(1999, cameraEvent.getErrorCode(), cameraEvent.getErrorMessage());
                break;
        }
    }

    @Override
    public void stopVideoStream() {
        cameraControl.stopVideoStream();
    }

    @Override
    public String getPanelTitle() {
        return panelTitle;
    }

    @Override
    public void startTalk() {
        // Success posts 2022 and failure posts 2021; neither message carries data.
        cameraDevice.startAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requetId, String data) {
                isAudioTalking = true;
                mHandler.sendEmptyMessage(2022);
            }

            @Override
            public void onFailure(int sessionId, int requetId, int errCode) {
                isAudioTalking = false;
                mHandler.sendEmptyMessage(2021);
            }
        });
    }

    @Override
    public void stopTalk() {
        // Both outcomes clear the flag and post 2023, so the panel treats talk as stopped either
        // way.
        cameraDevice.stopAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requetId, String data) {
                isAudioTalking = false;
                mHandler.sendEmptyMessage(2023);
            }

            @Override
            public void onFailure(int sessionId, int requetId, int errCode) {
                isAudioTalking = false;
                mHandler.sendEmptyMessage(2023);
            }
        });
    }

    @Override
    public boolean isPtzSupported() {
        return cameraControl.isPtzSupported();
    }

    @Override
    public void takeSnapshot(String fileName) {
        if (cameraDevice != null) {
            // Uses the playMode field. Success posts 2017 with the data string, and failure posts
            // 2017 with 1.
            cameraDevice.snapshot(fileName, mContext, playMode, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requetId, String data) {
                    mHandler.sendMessage(MessageBuilder.build(2017, 0, data));
                }

                @Override
                public void onFailure(int sessionId, int requetId, int errCode) {
                    mHandler.sendMessage(MessageBuilder.build(2017, 1));
                }
            });

        }
    }

    @Override
    public void snapshotSilently(String snapshotDir, String fileName) {
        if (cameraDevice != null) {
            // Takes the snapshot without a callback, so no message is posted.
            cameraDevice.snapshotSilence(snapshotDir, fileName);
        }
    }

    @Override
    public void startRecording(String videoDir, String fileName) {
        if (cameraDevice != null) {
            // Success sets the flag and posts 2019; failure clears it and posts 2018.
            cameraDevice.startRecordLocalMp4(videoDir, fileName, mContext, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requetId, String data) {
                    isRecording = true;
                    mHandler.sendEmptyMessage(2019);
                }

                @Override
                public void onFailure(int sessionId, int requetId, int errCode) {
                    isRecording = false;
                    mHandler.sendEmptyMessage(2018);
                }
            });
        }
    }

    @Override
    public boolean isLive() {
        return cameraControl.isLive();
    }

    @Override
    public void setMicEnabled(boolean on) {
        cameraControl.setMicOn(on);
    }

    @Override
    public boolean isPreviewActive() {
        return isPreviewing;
    }

    @Override
    public boolean isRecordingActive() {
        return isRecording;
    }

    @Override
    public ICameraP2P.PLAYMODE getPlayMode() {
        return playMode;
    }

    @Override
    public void setPlayMode(ICameraP2P.PLAYMODE playMode) {
        this.playMode = playMode;
    }

    @Override
    public void onDestroy() {
        // After the base class cleans up, the P2P ids are cleared and the repository is released
        // and nulled, so loadPanelSettings and loadCameraInfo do nothing afterwards.
        super.onDestroy();
        p2pId = null;
        p2pParams = null;
        if (cameraInfoRepository != null) {
            cameraInfoRepository.onDestroy();
            cameraInfoRepository = null;
        }
        CameraResourceManager.release();
    }

    @Override
    public boolean isTalkActive() {
        return isAudioTalking;
    }

    @Override
    public void applyDisplayConfig(CameraDisplayConfig config) {
        cameraControl.applyDisplayConfig(config);
    }

    @Override
    public void release() {
        cameraControl.release();
    }

    @Override
    public boolean isCloudSupported() {
        return cameraControl.isCloudSupported();
    }

    @Override
    public int getVideoNum() {
        // Returns -1 until a camera info response has been received.
        return videoNum;
    }
}
