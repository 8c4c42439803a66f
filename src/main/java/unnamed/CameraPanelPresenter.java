/*
 * Drives one camera device panel: it fetches the camera's connection info from the cloud, creates
 * and connects the device through the camera SDK, and then runs live preview, local recording,
 * snapshots, two-way talk, mute and clarity changes, and playback of recorded time slices. Nearly
 * every SDK call is asynchronous and reports back by posting a numbered message to the shared
 * handler, mostly with status 0 on success and 1 on failure, sometimes with a payload; a few
 * results go through resultSuccess or resultError instead. Calls have an order: connectCamera must
 * fill the connection fields before connect can use them, and selectDate or queryRecordDays must
 * fill the day and month caches before getDayTimePieces or getDayMonthMap return data. UI events
 * enter through onEventMainThread, which routes them to handlers that start or stop these
 * operations. Fields such as muteState, playMode and playbackState keep the latest state the SDK
 * confirmed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.RecordInfoBean;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.bean.MonthDays;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.camera.whitepanel.model.ITYCameraPanelModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import unnamed.CameraEvent.CameraEventType;
import unnamed.CameraEvent.EventType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraPanelPresenter extends BaseCameraPanelModel implements CameraNotifyEvent, ITYCameraPanelModel {
    /**
     * p2pId, initStr, p2pKey, uid, cameraId, password and localKey stay null until connectCamera's
     * success callback fills them. createCameraDevice and connect read them afterwards, so calling
     * those earlier sends nulls.
     */
    private String p2pId = null;
    private String initStr = null;
    private String p2pKey = null;
    private String uid = null;
    /**
     * Assigned in connectCamera and passed unchanged to requestCameraInfo, createDevice and
     * connect, so all three calls of one connection attempt share the same id.
     */
    private String requestId;
    /**
     * Starts as the empty string rather than null, so connect passes "" when the server sent no
     * ices value.
     */
    private String ices = "";

    private String cameraId = null;

    private String password;
    private String localKey;
    /**
     * Stays -1 until camera info arrives. It becomes 1 in panelMode 1, and otherwise the
     * server-specified type, which picks the createDevice branch in createCameraDevice.
     */
    private int p2pType = -1;
    private CameraBusiness cameraBusiness;
    private CloudUrlModel deviceBusiness;
    /**
     * startPlayer, stopPlayer and getPlayerState delegate straight to this holder.
     */
    protected RenderStateHolder player;

    /**
     * These three flags change only inside SDK callbacks, so they reflect confirmed results, not
     * pending requests.
     */
    private boolean previewing;
    private boolean talking;
    private boolean recording;
    /**
     * Maps a month key to the day strings that have recordings. parseMonthDays fills it and
     * queryRecordDays uses it as a cache.
     */
    protected Map<String, List<String>> dayMonthMap;
    /**
     * Maps a day key to that day's sorted time slices. parseRecordInfo fills it, and it is cleared
     * when playback is stopped from the control board.
     */
    protected Map<String, List<TimePieceBean>> dayTimePieces;

    /**
     * -1 until the first getVideoClarity or toggleClarity reply. Afterwards it holds the value the
     * SDK returned, not the one requested.
     */
    private int clarity = -1;
    /**
     * -1 means not yet known. isMuted treats -1 as muted, while toggleMute treats it like 0 and
     * requests 1.
     */
    private int muteState = -1;
    /**
     * Both saved mute values start at 1 and are overwritten with muteState when the panel leaves
     * live view or playback in handlePreviewEvent.
     */
    private int savedLiveMute = 1;
    private int savedPlaybackMute = 1;

    /**
     * Set by selectDate even when empty. getDayTimePieces uses it as the lookup key.
     */
    private String selectedDate = "";
    /**
     * Starts in LIVE and is switched only by control-board preview events. snapshot and the
     * talk-start mute toggle pass it to the SDK.
     */
    private ICameraP2P.PLAYMODE playMode = ICameraP2P.PLAYMODE.LIVE;
    /**
     * 0 until playback starts; 1 after a start or resume succeeds, 2 after a pause succeeds, 3
     * when the playback finish callback reports success.
     */
    private int playbackState = 0;
    /**
     * Filled by applyAudioCallMode from the settings store or from server data. getCallMode2 reads
     * the store directly instead of this field.
     */
    private int callMode = -1;

    /**
     * Static, so every presenter in the process shares it. playTimePiece and playRecordSlice
     * overwrite it, and playRecordSlice replays it when called with null.
     */
    public static TimePieceBean currentTimePiece;


    /**
     * The superclass takes its arguments in the order context, devId, handler, which differs from
     * this constructor's. The panel settings request is asynchronous, so the constructor returns
     * before any settings are saved.
     */
    public CameraPanelPresenter(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);

        this.cameraBusiness = new CameraBusiness();
        this.deviceBusiness = new CloudUrlModel();
        this.player = new RenderStateHolder();
        this.dayMonthMap = new HashMap<>();
        this.dayTimePieces = new HashMap<>();
        // Panel settings are fetched only until the saved ones match this panel.
        if (CameraPanelHelper.checkPanelSettingsNeeded(context, devId, 1, 2)) {
            loadPanelSettings();
        }
    }

    @Override
    public boolean inOnline() {
        return device.getIsOnline();
    }


    /**
     * Returns without a request when the business helper is missing or the device id is empty. On
     * success the two settings are saved through CameraPanelHelper, and on failure nothing is
     * stored.
     */
    public void loadPanelSettings() {
        if (deviceBusiness == null || TextUtils.isEmpty(getDevId())) {
            return;
        }

        deviceBusiness.requestPanelSettings(getDevId(), new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                handleSettingsFailure(businessResponse, jsonObject, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                handleSettingsSuccess(businessResponse, jsonObject, s);
            }

            public void handleSettingsSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                // Each value is cast to String. A key missing from the response passes null to
                // savePanelSettings, and a non-string value throws ClassCastException inside the
                // callback.
                Map<String, Object> settingsMap = JSONObject.toJavaObject(jsonObject, Map.class);
                String settingPanelVersion = (String) settingsMap.get("settingPanelVersion");
                String settingTheme = (String) settingsMap.get("settingTheme");
                CameraPanelHelper.savePanelSettings(mContext, getDevId(), settingPanelVersion, settingTheme);
            }

            public void handleSettingsFailure(BusinessResponse businessResponse, JSONObject data, String error) {
            }
        });
    }

    @Override
    public int getSdkProvider() {
        return super.getSdkProvider();
    }

    @Override
    public String getDeviceName() {
        return device.getName();
    }

    /**
     * Every createDevice call here answers with message 2099, status 0 on success and 1 on
     * failure. A branch that returns early because a required field is empty sends no 2099 at all,
     * so a listener waiting for it hears nothing.
     */
    private void createCameraDevice() {
        // Type 2 needs both p2pId and initStr, and passes p2pId as the device address.
        if (2 == p2pType) {
            if (TextUtils.isEmpty(p2pId) || TextUtils.isEmpty(initStr)) {
                return;
            }
            cameraSdk.createDevice(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageBuilder.build(2099, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageBuilder.build(2099, 1));
                }
            }, p2pType, getDevId(), p2pId, initStr, uid, requestId);
        } else if (4 == p2pType) {
            // Type 4 needs only cameraId, which takes the position that p2pId has in the type 2
            // call.
            if(TextUtils.isEmpty(cameraId)){
                return;
            }
            cameraSdk.createDevice(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageBuilder.build(2099, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageBuilder.build(2099, 1));
                }
            }, p2pType, getDevId(), cameraId, initStr, uid, requestId);
        } else {
            // Any other type, including 1 and -1, uses the two-argument overload with an empty
            // string array, so none of the connection fields are passed.
            cameraSdk.createDevice(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageBuilder.build(2099, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageBuilder.build(2099, 1));
                }
            }, p2pType, new String[]{});
        }
    }

    @Override
    public void reportTemperature() {
        // Reports nothing when the controller lacks a temperature capability. A null reading gives
        // resultError 2003, and any other value gives resultSuccess 2001 as its String.valueOf
        // text, for example Integer 25 becomes "25".
        if (cameraController.hasTemperature()) {
            Object temperature = cameraController.getTemperature();
            if (temperature != null) {
                resultSuccess(2001, String.valueOf(temperature));
            } else {
                resultError(2003, "temperature_error", "null");
            }
        }
    }

    @Override
    public void reportHumidity() {
        // Reports nothing without the capability. The value is joined with "%" by string
        // concatenation, so a reading of 60 is reported as "60%" under code 2002, and a null
        // reading gives resultError 2004.
        if (cameraController.hasHumidity()) {
            Object humidity = cameraController.getHumidity();
            if (humidity != null) {
                resultSuccess(2002, humidity + "%");
            } else {
                resultError(2004, "humidity_error", "null");
            }
        }
    }

    @Override
    public void connectCamera() {
        // A fresh request id is generated and cached on every call. The same value is later passed
        // to createDevice and connect.
        requestId = CameraCacheUtils.generateRequestId(device.getDevId());
        CameraCacheUtils.saveRequestId(device.getDevId(), requestId);
        // The request answers through one of the two handlers below. Every path except panelMode 1
        // success ends in message 2053, status 0 or 1.
        cameraBusiness.requestCameraInfo(device.getDevId(), requestId, new Business.ResultListener<CameraInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String errorMsg) {
                handleCameraInfoFailure(businessResponse, cameraInfoBean, errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String result) {
                handleCameraInfoSuccess(businessResponse, cameraInfoBean, result);
            }

            public void handleCameraInfoFailure(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String errorMsg) {
                L.d("TYCameraPanelModel", "requestCameraInfo failue");
                // A failed info request sends 2053 with status 1. No connection field is changed,
                // so they keep values from any earlier attempt.
                mHandler.sendMessage(MessageBuilder.build(2053, 1));
            }

            public void handleCameraInfoSuccess(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String result) {
                L.d("TYCameraPanelModel", "requestCameraInfo success");
                // Runs before the panelMode branch and even when cameraInfoBean is null, in which
                // case it only reads the stored call mode and returns.
                applyAudioCallMode(cameraInfoBean);

                // panelMode 1 needs only p2pId, localKey and password. It fixes p2pType at 1,
                // skips createCameraDevice and reports 2099 success directly, sending no 2053
                // success message.
                if (panelMode == 1) {
                    if (cameraInfoBean != null && cameraInfoBean.getP2pId() != null) {
                        p2pId = cameraInfoBean.getP2pId();
                        localKey = device.getLocalKey();
                        password = cameraInfoBean.getPassword();
                        p2pType = 1;
                        mHandler.sendMessage(MessageBuilder.build(2099, 0));
                    } else {
                        mHandler.sendMessage(MessageBuilder.build(2053, 1));
                    }
                } else {
                    // The other mode requires a p2p config. Without one it sends 2053 with status
                    // 1 and leaves the connection fields unchanged.
                    if (cameraInfoBean != null && cameraInfoBean.getP2pConfig() != null) {

                        if (cameraInfoBean.getP2pId() != null) {
                            // Only the first comma-separated entry is kept, so "abc,def" becomes
                            // "abc". A null p2pId leaves the previous value in place.
                            p2pId = cameraInfoBean.getP2pId().split(",")[0];
                        }
                        cameraId = cameraInfoBean.getId();
                        p2pType = cameraInfoBean.getP2pSpecifiedType();
                        // The uid is that of the user currently signed in through TuyaHomeSdk.
                        uid = TuyaHomeSdk.getUserInstance().getUser().getUid();
                        initStr = cameraInfoBean.getP2pConfig().getInitStr();
                        p2pKey = cameraInfoBean.getP2pConfig().getP2pKey();
                        if(cameraInfoBean.getP2pConfig().getIces() != null){
                            ices = cameraInfoBean.getP2pConfig().getIces().toString();
                        }
                        // p2pKey is appended after a colon, so an initStr "X" with key "K" becomes
                        // "X:K". createDevice receives this combined string.
                        initStr = initStr + ":" + p2pKey;
                        localKey = device.getLocalKey();
                        password = cameraInfoBean.getPassword();
                        // createCameraDevice() reads p2pId, cameraId, initStr, uid and requestId,
                        // so every field above must be assigned before this call.
                        createCameraDevice();
                        // Sent right after createCameraDevice is called, before its asynchronous
                        // reply, so 2053 success can arrive before the 2099 that createDevice
                        // reports.
                        mHandler.sendMessage(MessageBuilder.build(2053, 0));
                    } else {
                        mHandler.sendMessage(MessageBuilder.build(2053, 1));
                    }
                }
            }
        });
    }

    /**
     * A stored call mode other than -1 wins and the method returns before looking at server data.
     * Server values are therefore written only while nothing valid is stored.
     */
    private void applyAudioCallMode(CameraInfoBean cameraInfoBean) {
        CameraSettingsStore store = new CameraSettingsStore(mContext, device.getDevId());
        callMode = store.getInt("callmode", -1);
        // Because the field is first set from the store, each early return below leaves callMode
        // at the stored -1 and writes nothing.
        if (callMode != -1) {
            return;
        }

        if (cameraInfoBean == null) {
            return;
        }

        if (cameraInfoBean.getAudioAttributes() == null) {
            return;
        }

        if (cameraInfoBean.getAudioAttributes().getCallMode() == null) {
            return;
        }

        int firstCallMode = -1;
        int callModeCount = -1;
        // Example: a call mode list [2, 1] gives callMode 2 and callModeCount 2. An empty list
        // leaves both at -1, and storing -1 lets the next connect read server data again.
        if (cameraInfoBean.getAudioAttributes().getCallMode().size() > 0) {
            firstCallMode = cameraInfoBean.getAudioAttributes().getCallMode().get(0);
            callModeCount = cameraInfoBean.getAudioAttributes().getCallMode().size();
        }
        callMode = firstCallMode;

        int hardwareCapability = -1;
        int hardwareCapabilityCount = -1;
        // A null or empty capability list keeps both capability values at -1. Otherwise the first
        // entry and the list size are kept, for example [1] gives 1 and count 1.
        if (cameraInfoBean.getAudioAttributes().getHardwareCapability() != null
                && cameraInfoBean.getAudioAttributes().getHardwareCapability().size() > 0) {
            hardwareCapabilityCount = cameraInfoBean.getAudioAttributes().getHardwareCapability().size();
            hardwareCapability = cameraInfoBean.getAudioAttributes().getHardwareCapability().get(0);
        }

        // All four values are written together, with -1 standing for an empty or missing list.
        store.putInt("callmode", callMode);
        store.putInt("callmode_count", callModeCount);
        store.putInt("hardwareCapability", hardwareCapability);
        store.putInt("hardwareCapability_count", hardwareCapabilityCount);
    }

    @Override
    public int getCameraMode() {
        // Falls back to 5 both when the controller lacks the capability and when its value is not
        // an Integer.
        if (cameraController.hasCameraMode()) {
            Object mode = cameraController.getCameraModeValue();
            if (mode instanceof Integer) {
                return (int) mode;
            }
        }
        return 5;
    }

    @Override
    public boolean isSpeakerOn() {
        // Reports false when no controller exists, rather than throwing.
        if (cameraController != null) {
            return cameraController.isSoundOn();
        }
        return false;
    }

    @Override
    public void releaseController() {
        if (cameraController != null) {
            cameraController.release();
        }
    }

    @Override
    public void attachView(CameraDisplayConfig config) {
        if (cameraController != null) {
            cameraController.applyDisplayConfig(config);
        }
    }

    @Override
    public boolean isMuted() {
        // Only a confirmed 0 counts as unmuted, so the initial -1 and 1 both read as muted.
        return muteState != 0;
    }

    @Override
    public void toggleMute(final ICameraP2P.PLAYMODE playmode) {
        // Only 1 maps to 0; 0 and the initial -1 both map to 1. muteState is then taken from the
        // SDK reply, not from targetMute, so a failure leaves it unchanged.
        int targetMute = (muteState == 1) ? 0 : 1;
        cameraSdk.setMute(playmode, targetMute, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Integer.parseInt throws NumberFormatException if the SDK returns non-numeric
                // data. The controller's sound flag follows the confirmed state: sound on only
                // when the reply is 0.
                muteState = Integer.parseInt(data);
                cameraController.setSoundOn(muteState == 0);
                mHandler.sendMessage(MessageBuilder.build(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2024, 1));
            }
        });
    }

    @Override
    public void setMute(final ICameraP2P.PLAYMODE playmode, int state) {
        // Same reply handling as toggleMute, but the target state comes from the caller. Both
        // methods report through message 2024, with the new state as payload on success.
        cameraSdk.setMute(playmode, state, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                muteState = Integer.parseInt(data);
                cameraController.setSoundOn(muteState == 0);
                mHandler.sendMessage(MessageBuilder.build(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2024, 1));
            }
        });
    }

    @Override
    public int getSavedPlaybackMute() {
        // Both saved values are what handlePreviewEvent captured when leaving playback or live
        // view; they stay 1 until then.
        return savedPlaybackMute;
    }

    @Override
    public int getSavedLiveMute() {
        return savedLiveMute;
    }

    @Override
    public void toggleClarity() {
        // 4 maps to 2 and every other value, including the initial -1, maps to 4. clarity is then
        // set from the SDK reply, not from targetQuality.
        int targetQuality = (clarity == 4) ? 2 : 4;
        cameraSdk.setVideoClarity(targetQuality, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                clarity = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2054, 0, clarity));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2054, 1));
            }
        });
    }

    @Override
    public Object getDeviceState() {
        // Returns the controller's live flag as a boxed Boolean.
        return cameraController.isLive();
    }

    @Override
    public boolean isDeviceReady() {
        return cameraController.isLoaded();
    }

    @Override
    public void startPlayer() {
        player.start();
    }


    /**
     * recording changes only in the callback. Success sends 2019 and failure sends 2018. Tracker
     * calls on failure carry two extra empty strings, which is how success and failure entries
     * differ.
     */
    public void startLocalRecord(String videoDir, String fileName) {
        cameraSdk.startRecordLocalMp4(videoDir, fileName, mContext, new OperationDelegateCallBack() {

            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                recording = true;
                mHandler.sendEmptyMessage(2019);
                CameraEventTracker.track(getDevId(), EventType.RECORD_RESULT, CameraEventType.START, System.identityHashCode(CameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                recording = false;
                mHandler.sendEmptyMessage(2018);
                CameraEventTracker.track(getDevId(), EventType.RECORD_RESULT, CameraEventType.START, "", "", System.identityHashCode(CameraPanelPresenter.this));
            }
        });
    }

    @Override
    public void stopLocalRecord() {
        // recording is cleared on both outcomes. Only the success message carries the SDK's data
        // string as payload.
        cameraSdk.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                recording = false;
                mHandler.sendMessage(MessageBuilder.build(2020, 0, data));
                CameraEventTracker.track(getDevId(), EventType.RECORD_RESULT, CameraEventType.STOP, System.identityHashCode(CameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                recording = false;
                mHandler.sendMessage(MessageBuilder.build(2020, 1));
                CameraEventTracker.track(getDevId(), EventType.RECORD_RESULT, CameraEventType.STOP, "", "", System.identityHashCode(CameraPanelPresenter.this));
            }
        });
    }

    @Override
    public void stopPlayer() {
        player.stop();
    }

    @Override
    public String getPlayerState() {
        return player.getState();
    }


    @Override
    public void getVideoClarity() {
        // Uses the same message 2054 as toggleClarity, so one handler serves both the initial
        // query and later toggles.
        cameraSdk.getVideoClarity(new OperationDelegateCallBack() {

            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                clarity = Integer.parseInt(data);
                mHandler.sendMessage(MessageBuilder.build(2054, 0, clarity));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2054, 1));
            }
        });
    }


    @Override
    public void generateCameraView(Object view) {
        cameraSdk.generateCameraView(view);
    }

    @Override
    public boolean isConnect() {
        // Reports the SDK's connecting flag, not a completed connection.
        return cameraSdk.isConnecting();
    }

    @Override
    public void connect() {
        if (cameraSdk != null) {
            cameraSdk.connect(new OperationDelegateCallBack() {

                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageBuilder.build(2033, 0));
                    CameraEventTracker.track(getDevId(), EventType.CONNECT, CameraEventType.START, System.identityHashCode(CameraPanelPresenter.this));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageBuilder.build(2033, 1, errCode));
                    CameraEventTracker.track(getDevId(), EventType.CONNECT, CameraEventType.START, "", "", System.identityHashCode(CameraPanelPresenter.this));
                }
            }, p2pId, password, localKey, ices, device.getPv(), requestId);
        }
    }

    @Override
    public void disconnect() {
        if (cameraSdk != null) {
            // Both outcomes are ignored: no message is sent and no flag changes.
            cameraSdk.disconnect(new OperationDelegateCallBack() {
                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {

                }

                @Override
                public void onSuccess(int sessionId, int requestId, String data) {

                }
            });
        }
    }

    @Override
    public void startPreview() {
        // previewing is set only on success. On failure it is left as it was, message 2041 carries
        // status 1, and the tracker gets the code "10004".
        cameraSdk.startPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                previewing = true;
                mHandler.sendMessage(MessageBuilder.build(2041, 0));
                CameraEventTracker.track(getDevId(), EventType.PREVIEW, CameraEventType.START, System.identityHashCode(CameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageBuilder.build(2041, 1));
                CameraEventTracker.track(getDevId(), EventType.PREVIEW, CameraEventType.START, "10004", "", System.identityHashCode(CameraPanelPresenter.this));
            }
        });
    }

    @Override
    public void stopPreview() {
        // Only success clears previewing. No message is sent for either outcome.
        cameraSdk.stopPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                previewing = false;
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

            }
        });
    }

    /**
     * 事件接收器
     */
    @Override
    public void onEventMainThread(CameraEvent event) {
        // The superclass sees each event first. Event types not listed fall out of the switch with
        // no action.
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case SESSION:
                // Session errors reuse message 2033 with status 1, the same as a connect failure,
                // but with the error message as payload instead of an error code.
                mHandler.sendMessage(MessageBuilder.build(2033, 1, event.getErrorMessage()));
                break;
            case PREVIEW:
                handlePreviewEvent(event);
                break;
            case PLAYBACK_DATA:
                handlePlaybackEvent(event);
                break;
            case FRAME_DATA:
                mHandler.sendEmptyMessage(2052);
                break;
            case SNAP_OPERATION:
                snapshot();
                break;
            case RECORD_OPERATION:
                handleRecordEvent(event);
                break;
            case TALK_OPERATION:
                handleTalkEvent(event);
                break;
            case SDCARD:
                // SD card and firmware events are dropped unless the base class's featureEnabled
                // flag is set.
                if (featureEnabled) {
                    handleSdcardEvent(event);
                }
                break;
            case WIFI_SIGNAL:
                handleWifiEvent(event);
                break;
            case FIRMWARE_UPGRADE:
                if (featureEnabled) {
                    handleFirmwareEvent(event);
                }
                break;
        }
    }

    /**
     * On START the talk request and a possible mute toggle are both issued at once, and their
     * replies may arrive in either order. The toggle runs only when the stored call mode is 1 and
     * the stream is confirmed unmuted (muteState 0), so it requests mute 1.
     */
    private void handleTalkEvent(CameraEvent event) {
        switch (event.getCameraEventType()) {
            case START:
                startAudioTalk();
                if (getCallMode2() == 1 && !isMuted()) {
                    toggleMute(getPlayMode());
                }
                break;
            case STOP:
                stopAudioTalk();
                break;
        }
    }

    private void handleFirmwareEvent(CameraEvent event) {
        switch (event.getCameraEventType()) {
            // Only REQUEST_STATUS is handled; its data is forwarded unchanged under code 3010.
            case REQUEST_STATUS:
                L.d("TYCameraPanelModel", "get a firmwareVersionDeal REQUEST_STATUS");
                resultSuccess(3010, event.getData());
                break;
        }
    }

    private void handleWifiEvent(CameraEvent event) {
        // Status 1 forwards the signal data as text under 2000, status 2 forwards the error code
        // and message under 1999, and any other status is ignored.
        switch (event.getStatus()) {
            case 1:
                resultSuccess(2000, String.valueOf(event.getData()));
                break;
            case 2:
                resultError(1999, event.getErrorCode(), event.getErrorMessage());
                break;
        }
    }

    private void handleSdcardEvent(CameraEvent event) {
        // For status and format events, status 1 becomes message status 0 and any other value
        // becomes 1. For progress, only statuses 1 and 2 produce a message (2062).
        switch (event.getCameraEventType()) {
            case SDCARD_STATUS:
                if (event.getStatus() == 1) {
                    mHandler.sendMessage(MessageBuilder.build(2061, 0, event.getData()));
                } else {
                    mHandler.sendMessage(MessageBuilder.build(2061, 1, event.getData()));
                }
                break;
            case FORMAT:
                if (event.getStatus() == 1) {
                    mHandler.sendMessage(MessageBuilder.build(2063, 0));
                } else {
                    mHandler.sendMessage(MessageBuilder.build(2063, 1, event.getErrorMessage()));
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
        }
    }


    /**
     * The per-device snapshot directory and the current playMode are passed along, so a snapshot
     * follows whichever stream is active. The result is sent as 2017 with status 0 or 1.
     */
    private void snapshot() {
        if (cameraSdk != null) {
            String snapshotDir = CameraFileUtils.getSnapshotPath(getDevId());
            cameraSdk.snapshot(snapshotDir, mContext, playMode, new OperationDelegateCallBack() {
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

    private void handleRecordEvent(CameraEvent event) {
        switch (event.getCameraEventType()) {
            case START:
                // The file name is the current epoch milliseconds as a decimal string, under the
                // per-device record directory.
                startLocalRecord(CameraFileUtils.getRecordPath(getDevId()), String.valueOf(System.currentTimeMillis()));
                break;
            case STOP:
                stopLocalRecord();
                break;
        }
    }

    private void handlePreviewEvent(CameraEvent event) {
        // Leaving live view sends 2056 first, then requests a preview stop, stops talk if a talk
        // is confirmed running, copies muteState into savedLiveMute, and only then switches
        // playMode to PLAYBACK.
        if (event.getCameraEventType() == CameraEventType.CONTROLBORAD_STOP_PLAY) {
            mHandler.sendEmptyMessage(2056);
            stopPreview();
            if (isTalking()) {
                stopAudioTalk();
            }
            savedLiveMute = muteState;
            playMode = ICameraP2P.PLAYMODE.PLAYBACK;
        } else if (event.getCameraEventType() == CameraEventType.CONTROLBORAD_START_PLAY) {
            // playMode is set to LIVE before startPreview, so a snapshot taken while preview
            // starts already uses the live stream.
            playMode = ICameraP2P.PLAYMODE.LIVE;
            mHandler.sendEmptyMessage(2055);
            startPreview();
        } else if (event.getCameraEventType() == CameraEventType.CONTROLBORAD_STOP_PLAYBACK) {
            // muteState is saved before playback stops. Clearing dayTimePieces means
            // getDayTimePieces returns null until selectDate fetches the slices again.
            savedPlaybackMute = muteState;
            stopPlayBack();
            dayTimePieces.clear();
        }
    }

    private void handlePlaybackEvent(CameraEvent event) {
        switch (event.getCameraEventType()) {
            // Sends 2057 before parsing. The payload is cast to String, so a non-string payload
            // throws ClassCastException.
            case CONTROLBORAD_REQUEST_DAY:
                mHandler.sendEmptyMessage(2057);
                parseMonthDays((String) event.getData());
                break;
        }
    }

    /**
     * The days are stored under cameraSdk.getMonthKey(), not under a key built here, and 2035 is
     * sent after the store.
     */
    private void parseMonthDays(String data) {
        MonthDays monthDays = JSONObject.parseObject(data, MonthDays.class);
        dayMonthMap.put(cameraSdk.getMonthKey(), monthDays.getDataDays());
        mHandler.sendEmptyMessage(2035);
    }

    @Override
    public int getCallMode2() {
        // Reads the store on every call, so it sees what applyAudioCallMode wrote; -1 when nothing
        // is stored.
        CameraSettingsStore store = new CameraSettingsStore(mContext, device.getDevId());
        return store.getInt("callmode", -1);
    }

    @Override
    public void startLive() {
        if (cameraController != null) {
            cameraController.startLiveView();
        }
    }

    @Override
    public void stopPlayBack() {
        // Both results are ignored, so playbackState and the UI get no update from this call.
        cameraSdk.stopPlayBack(new OperationDelegateCallBack() {

            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
            }
        });
    }

    /**
     * Casts to String and delegates; a non-string argument throws ClassCastException.
     */
    private void selectDateFromObject(Object date) {
        selectDate((String) date);
    }

    @Override
    public void releaseLive() {
        if (cameraController != null) {
            cameraController.stopVideoStream();
        }
    }

    @Override
    public void pausePlayback() {
        // Success sets playbackState to 2 and sends 2026. Failure is only tracked, with no handler
        // message, so the UI keeps its previous state.
        cameraSdk.pausePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                playbackState = 2;
                mHandler.sendEmptyMessage(2026);
                CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.PAUSE, System.identityHashCode(CameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.PAUSE, "", "", System.identityHashCode(CameraPanelPresenter.this));
            }
        });
    }

    @Override
    public void resumePlayback() {
        // Success sets playbackState to 1 and sends 2030. Failure is only tracked and sends no
        // handler message.
        cameraSdk.resumePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                playbackState = 1;
                mHandler.sendEmptyMessage(2030);
                CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.RESUME, System.identityHashCode(CameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.RESUME, "", "", System.identityHashCode(CameraPanelPresenter.this));
            }
        });
    }

    @Override
    public void selectDate(String date) {
        // The date is stored before the empty check, so an empty date clears the selection without
        // a query. CalendarManager splits it into year, month and day for the SDK.
        selectedDate = date;
        if (TextUtils.isEmpty(selectedDate)) {
            return;
        }
        int year = CalendarManager.getYear(date);
        int month = CalendarManager.getMonth(date);
        int day = CalendarManager.getDay(date);
        cameraSdk.queryRecordTimeSliceByDay(year, month, day, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                parseRecordInfo(data);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // A failed query sends 2046, the same message parseRecordInfo sends for a day with
                // no recordings.
                mHandler.sendEmptyMessage(2046);
                CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.REQUEST_DAY_DATE, "", "", System.identityHashCode(CameraPanelPresenter.this));
            }
        });
    }

    @Override
    public void queryRecordDays(int year, int month) {
        // Year and month are joined without separator or zero padding, so month 3 contributes "3",
        // not "03". A cache hit answers with 2035 without calling the SDK, but only if that string
        // equals the key getMonthKey produced when the days were stored.
        String key = String.valueOf(year) + String.valueOf(month);
        if (dayMonthMap.containsKey(key)) {
            mHandler.sendEmptyMessage(2035);
            return;
        }
        cameraSdk.queryRecordDaysByMonth(year, month, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                parseMonthDays(data);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // Failure also sends 2035, so each call ends in one 2035 whether answered from
                // cache, by success or by failure.
                mHandler.sendEmptyMessage(2035);
            }
        });
    }

    @Override
    public void refreshView() {
        if (cameraController != null) {
            cameraController.refresh();
        }
    }

    @Override
    public String getSelectedDate() {
        return selectedDate;
    }

    @Override
    public Map<String, List<String>> getDayMonthMap() {
        return dayMonthMap;
    }

    @Override
    public void playTimePiece(TimePieceBean timePieceBean) {
        // The static currentTimePiece is set before the request, so it changes even if playback
        // fails. Playback begins at the piece's playTime, which may lie inside the piece.
        currentTimePiece = timePieceBean;
        cameraSdk.startPlayBack(
                timePieceBean.getStartTime(),
                timePieceBean.getEndTime(),
                timePieceBean.getPlayTime(),
                new OperationDelegateCallBack() {
                    // The first callback reports the start: success sets state 1 and sends 2027
                    // with the SDK data. Failure sends 2027 with status 1 and the error code.
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playbackState = 1;
                        mHandler.sendMessage(MessageBuilder.build(2027, data));
                        CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.START, System.identityHashCode(CameraPanelPresenter.this));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageBuilder.build(2027, 1, errCode));
                        CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.START, "", "", System.identityHashCode(CameraPanelPresenter.this));
                    }
                },
                new OperationDelegateCallBack() {
                    // The second callback reports when playback finishes: success sets state 3 and
                    // sends 2040. A failure there is ignored.
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playbackState = 3;
                        mHandler.sendEmptyMessage(2040);
                        CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.STOP, System.identityHashCode(CameraPanelPresenter.this));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {

                    }
                });
    }

    private void parseRecordInfo(Object data) {
        RecordInfoBean recordInfo = JSONObject.parseObject(data.toString(), RecordInfoBean.class);
        // A count of 0 ends with 2046 and stores nothing. A nonzero count whose items are null or
        // empty still sends 2045 without storing a list.
        if (recordInfo.getCount() == 0) {
            mHandler.sendEmptyMessage(2046);
            return;
        }

        List<TimePieceBean> timePieces = recordInfo.getItems();
        if (timePieces != null && timePieces.size() != 0) {
            // Sorted in place by TimePieceBean's natural order, so the stored list is the same
            // object the parser created.
            Collections.sort(timePieces);
            // Stored under cameraSdk.getDayKey(). getDayTimePieces looks up by selectedDate, so it
            // finds this list only when the two strings match.
            dayTimePieces.put(cameraSdk.getDayKey(), timePieces);
        }

        mHandler.sendEmptyMessage(2045);
    }

    @Override
    public List<TimePieceBean> getDayTimePieces() {
        // Returns null when nothing is stored under the selected date.
        return dayTimePieces.get(selectedDate);
    }

    @Override
    public void playRecordSlice(TimePieceBean timePieceBean) {
        // Three cases. Both null gives resultError 2039 and returns. A non-null argument becomes
        // the current piece with its playTime reset to its startTime. A null argument replays the
        // stored current piece.
        if (currentTimePiece == null && timePieceBean == null) {

            resultError(2039, "", "play error");
            return;
        } else if (timePieceBean != null) {
            currentTimePiece = timePieceBean;
            // currentTimePiece is the caller's own bean, so this also changes the playTime of the
            // object the caller holds.
            currentTimePiece.setPlayTime(timePieceBean.getStartTime());
        }

        // The start time is passed as the play position, so playback here always begins at the
        // start of the piece, unlike playTimePiece.
        cameraSdk.startPlayBack(
                currentTimePiece.getStartTime(),
                currentTimePiece.getEndTime(),
                currentTimePiece.getStartTime(),
                new OperationDelegateCallBack() {
                    // Start results use message 2025 rather than playTimePiece's 2027. The finish
                    // callback below sets state 3 and sends 2040, as in playTimePiece.
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playbackState = 1;
                        mHandler.sendMessage(MessageBuilder.build(2025, data));
                        CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.START, System.identityHashCode(CameraPanelPresenter.this));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageBuilder.build(2025, 1, errCode));
                        CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.START, "", "", System.identityHashCode(CameraPanelPresenter.this));
                    }
                },
                new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playbackState = 3;
                        mHandler.sendEmptyMessage(2040);
                        CameraEventTracker.track(getDevId(), EventType.PLAYBACK_DATA, CameraEventType.STOP, System.identityHashCode(CameraPanelPresenter.this));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {

                    }
                });
    }

    @Override
    public void startAudioTalk() {
        // talking follows the result: success sends 2022, failure sends 2021. The tracker receives
        // the resulting flag.
        cameraSdk.startAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                talking = true;
                mHandler.sendEmptyMessage(2022);
                CameraEventTracker.track(getDevId(), EventType.TALK_RESULT, CameraEventType.START, talking, System.identityHashCode(CameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                talking = false;
                mHandler.sendEmptyMessage(2021);
                CameraEventTracker.track(getDevId(), EventType.TALK_RESULT, CameraEventType.START, talking, System.identityHashCode(CameraPanelPresenter.this));
            }
        });
    }

    @Override
    public void stopAudioTalk() {
        // Both outcomes clear talking and send 2023, so the UI leaves talk mode even when the SDK
        // reports a failure.
        cameraSdk.stopAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                talking = false;
                mHandler.sendEmptyMessage(2023);
                CameraEventTracker.track(getDevId(), EventType.TALK_RESULT, CameraEventType.STOP, talking, System.identityHashCode(CameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                talking = false;
                mHandler.sendEmptyMessage(2023);
                CameraEventTracker.track(getDevId(), EventType.TALK_RESULT, CameraEventType.STOP, talking, System.identityHashCode(CameraPanelPresenter.this));
            }
        });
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
    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean isPlaybackSupported() {
        return false;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public ICameraP2P.PLAYMODE getPlayMode() {
        return playMode;
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then both business helpers are destroyed, then the static
        // CameraResourceManager release runs.
        super.onDestroy();
        if (cameraBusiness != null) {
            cameraBusiness.onDestroy();
        }
        if (deviceBusiness != null) {
            deviceBusiness.onDestroy();
        }
        CameraResourceManager.release();
    }

    @Override
    public boolean isTalking() {
        return talking;
    }
}
