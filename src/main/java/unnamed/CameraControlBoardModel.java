/*
 * Backs a camera control panel: it holds two lists of panel functions, works out a display status
 * for each from the connection, recording, talking and playback flags, and routes action strings
 * to the matching function. The constructor reads the device bean, creates a CameraDeviceManager
 * with this model as its listener, fills both lists and registers on the SDK event bus.
 * CameraEvents arrive in onEventMainThread, which updates the flags and posts result codes to
 * mHandler, so the lists from a() and b() reflect the latest events. a() and g() dereference
 * deviceManager, which onDestroy sets to null, so they must run before onDestroy.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.base.func.IPanelFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.camera.whitepanel.model.ITYControlBoardModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CameraEvent.CameraEventType;

// Event result codes: 1 = success, 2 = failure.
public class CameraControlBoardModel extends BaseModel implements CameraNotifyEvent, ITYControlBoardModel {
    /**
     * Rebuilt with fresh function objects on every a() call, so capability values are read again
     * each time.
     */
    private List<IPanelFunc> mainFuncs;
    /**
     * Built once in the constructor; b() reuses the same objects on every call.
     */
    private List<IPanelFunc> subFuncs;
    /**
     * Only stored by a(PLAYMODE) and returned by c(); nothing in this class branches on it.
     */
    private ICameraP2P.PLAYMODE playMode = ICameraP2P.PLAYMODE.LIVE;
    /**
     * Set only by CONNECT and SESSION events and false until a successful CONNECT, so until then
     * every main function except LiveFunc is disabled unless recording.
     */
    private boolean connected;
    private boolean playing;
    private boolean recording = false;
    private boolean talking;
    private ITuyaMqttCameraDeviceManager deviceManager;
    private DeviceBean deviceBean;

    public CameraControlBoardModel(Context context, SafeHandler handler, String devId){
        super(context, handler);
        // deviceBean and deviceManager must be set before initMainFuncs, which calls e() (reading
        // deviceBean) and methods on deviceManager.
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        deviceManager = new CameraDeviceManager(devId, this);
        initMainFuncs();
        initSubFuncs();
        // Registered last, so events can reach this model only once both lists exist.
        TuyaSdk.getEventBus().register(this);
    }


    private void initMainFuncs() {
        // Clears instead of reallocating on later calls, so repeated a() calls never duplicate
        // entries.
        if (mainFuncs == null) {
            mainFuncs = new ArrayList<>();
        } else {
            mainFuncs.clear();
        }
        if (deviceManager.S()) {
            mainFuncs.add(new AudioPanelFunc());
        }

        // Capability values are read per device, keyed by the id from e().
        CameraSettingsStore settingsStore = new CameraSettingsStore(mContext, e());
        int count = settingsStore.getInt("hardwareCapability_count", -1);
        // A missing key yields -1 and adds nothing; count 2 adds DualChannelFunc outright, while
        // count 1 adds it only when hardwareCapability is 2, e.g. count 1 with capability 1 adds
        // nothing.
        if (count == 2) {
            mainFuncs.add(new DualChannelFunc());
        } else if (count == 1) {
            if (settingsStore.getInt("hardwareCapability", -1) == 2) {
                mainFuncs.add(new DualChannelFunc());
            }
        }

        if (deviceManager.ab()) {
            mainFuncs.add(new PtzFunc());
        }
        // Photo, playback and live functions are always present, after the optional entries above
        // and before the optional SpeedFunc.
        mainFuncs.add(new PhotoFunc(e()));
        mainFuncs.add(new PlaybackPanelFunc(e()));
        mainFuncs.add(new LiveFunc());
        if (deviceManager.ai()) {
            mainFuncs.add(new SpeedFunc());
        }

    }

    private void initSubFuncs() {
        if(subFuncs == null){
            subFuncs = new ArrayList<>();
        }else {
            subFuncs.clear();
        }
        // Fixed four-entry list that does not depend on device capabilities.
        subFuncs.add(new TalkFunc());
        subFuncs.add(new PhotoFunc(e()));
        subFuncs.add(new PlaybackPanelFunc(e()));
        subFuncs.add(new LiveFunc());
    }

    /**
     * Passes each function a status through a(STATUS) and collects its bean from c(), in list
     * order; recording, read through d(), outranks every other flag in both lists.
     */
    private List<ControlFuncBean> buildFuncStatus(List<IPanelFunc> funcs, boolean isMainFuncs) {
        List<ControlFuncBean> controlFuncBeans = new ArrayList<>();
        if(isMainFuncs){
            // While recording only PhotoFunc is SELECT and every other main function is UN_ENABLE.
            if(d()){
                for(IPanelFunc func : funcs){
                    if(func instanceof PhotoFunc){
                        func.a(ControlFuncBean.STATUS.SELECT);
                    }else {
                        func.a(ControlFuncBean.STATUS.UN_ENABLE);
                    }
                    controlFuncBeans.add(func.c());
                }
            }else if(!connected){
                // Disconnected: every function except LiveFunc is set UN_ENABLE, and LiveFunc is
                // passed no status in this branch.
                for(IPanelFunc func : funcs){
                    if(!(func instanceof LiveFunc)){
                        func.a(ControlFuncBean.STATUS.UN_ENABLE);
                    }
                    controlFuncBeans.add(func.c());
                }
            }else {
                for(IPanelFunc func : funcs){
                    // Connected: DualChannelFunc mirrors the talking flag as SELECT or UN_SELECT;
                    // all others are UN_SELECT.
                    if(func instanceof DualChannelFunc){
                        if(talking){
                            func.a(ControlFuncBean.STATUS.SELECT);
                        }else {
                            func.a(ControlFuncBean.STATUS.UN_SELECT);
                        }
                    }else {
                        func.a(ControlFuncBean.STATUS.UN_SELECT);
                    }
                    controlFuncBeans.add(func.c());
                }
            }
        }else {
            if (d()) {
                for (IPanelFunc func : funcs) {
                    if (func instanceof PhotoFunc) {
                        func.a(ControlFuncBean.STATUS.SELECT);
                    } else {
                        func.a(ControlFuncBean.STATUS.UN_ENABLE);
                    }
                    controlFuncBeans.add(func.c());
                }
            } else {
                // g() returns 5 whenever the device manager gives no Integer; in that case every
                // sub function is UN_ENABLE and the playing flag is never consulted.
                if (5 == g()) {
                    for (IPanelFunc func : funcs) {
                        func.a(ControlFuncBean.STATUS.UN_ENABLE);
                        controlFuncBeans.add(func.c());
                    }
                    return controlFuncBeans;
                }
                // Not playing: LiveFunc and TalkFunc are passed no status and every other sub
                // function is set UN_ENABLE; while playing all four are UN_SELECT.
                if (!playing) {
                    for (IPanelFunc func : funcs) {
                        if (func instanceof LiveFunc || func instanceof TalkFunc)
                            ;
                        else {
                            func.a(ControlFuncBean.STATUS.UN_ENABLE);
                        }
                        controlFuncBeans.add(func.c());
                    }
                } else {
                    for (IPanelFunc func : funcs) {
                        func.a(ControlFuncBean.STATUS.UN_SELECT);
                        controlFuncBeans.add(func.c());
                    }
                }
            }
        }
        return controlFuncBeans;
    }

    @Override
    public List<ControlFuncBean> a() {
        // Rebuilds the main list first so it matches the current capability values before statuses
        // are computed.
        initMainFuncs();
        return buildFuncStatus(mainFuncs, true);
    }

    @Override
    public List<ControlFuncBean> b() {
        // Unlike a(), does not rebuild its list.
        return buildFuncStatus(subFuncs, false);
    }

    @Override
    public void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
        // The null check plus reset keeps a second onDestroy from calling bf() again.
        if(deviceManager != null){
            deviceManager.bf();
            deviceManager = null;
        }
    }

    @Override
    public void a(String action) {
        // Main functions are searched before sub functions and the loop stops at the first one
        // whose d() is a suffix of action, so a sub function runs only when no main function
        // matched; with no match nothing happens.
        List<IPanelFunc> funcs = new ArrayList<>();
        funcs.addAll(mainFuncs);
        funcs.addAll(subFuncs);

        for(IPanelFunc func : funcs){
            if(action.endsWith(func.d())){
                func.a(action, mHandler);
                break;
            }
        }
    }

    @Override
    public boolean d() {
        return recording;
    }

    @Override
    public boolean f() {
        return talking;
    }

    @Override
    public void a(ICameraP2P.PLAYMODE mode) {
        this.playMode = mode;
    }

    @Override
    public ICameraP2P.PLAYMODE c() {
        return playMode;
    }

    @Override
    public String e() {
        return deviceBean.getDevId();
    }

    @Override
    public int g() {
        // Returns the Integer from I() only when ak() is true and I() yields an Integer; every
        // other case falls through to 5, which buildFuncStatus treats as disabling all sub
        // functions.
        if (deviceManager.ak()) {
            Object sdStatus = deviceManager.I();
            if (sdStatus != null && sdStatus instanceof Integer) {
                return (int) sdStatus;
            }
        }
        // Fallback when the device reports no integer value
        return 5;
    }

    /**
     * Event types without a case here, and statuses the handlers below do not list, change no flag
     * and send no message.
     */
    @Override
    public void onEventMainThread(CameraEvent event) {
        switch (event.getEventType()){
            case CONNECT:
                handleConnect(event);
                break;
            case SESSION:
                // Clears connected and posts 2033 with arg 1 plus the error message, the same code
                // a failed CONNECT posts without a message.
                connected = false;
                mHandler.sendMessage(MessageBuilder.build(2033, 1, event.getErrorMessage()));
                break;
            case PREVIEW:
                handlePreview(event);
                break;
            case RECORD_RESULT:
                handleRecord(event);
                break;
            case PLAYBACK_DATA:
                handlePlayback(event);
                break;
            case MUTE_SET:
                mHandler.sendEmptyMessage(2024);
                break;
            case TALK_RESULT:
                handleTalk(event);
                break;
            case BULB:
                handleBulb(event);
                break;
            default:
                break;
        }
    }

    private void handleBulb(CameraEvent event) {

    }

    private void handleTalk(CameraEvent event) {
        // Start success sets talking and posts 2022, start failure clears it and posts 2021; only
        // a successful stop clears it, so a failed stop leaves talking true.
        switch (event.getCameraEventType()){
            case START:
                switch (event.getStatus()){
                    case 1:
                        talking = true;
                        mHandler.sendEmptyMessage(2022);
                        break;
                    case 2:
                        talking = false;
                        mHandler.sendEmptyMessage(2021);
                        break;
                }
                break;
            case STOP:
                switch (event.getStatus()){
                    case 1:
                        talking = false;
                        mHandler.sendEmptyMessage(2023);
                        break;
                }
                break;
        }
    }

    private void handleRecord(CameraEvent event) {
        switch (event.getCameraEventType()){
            case START:
                // Status 0 on start clears recording silently, unlike failure (2), which also
                // posts 2018.
                switch (event.getStatus()){
                    case 1:
                        recording = true;
                        mHandler.sendEmptyMessage(2019);
                        break;
                    case 2:
                        recording = false;
                        mHandler.sendEmptyMessage(2018);
                        break;
                    case 0:
                        recording = false;
                        break;
                }
                break;
            case STOP:
                // Both success and failure of a stop clear recording and post 2020 carrying the
                // event data.
                switch (event.getStatus()){
                    case 1:
                    case 2:
                        recording = false;
                        mHandler.sendMessage(MessageBuilder.build(2020, event.getData()));
                        break;
                }
                break;
        }
    }

    private void handlePlayback(CameraEvent event) {
        // The default branch sits first but still catches only types with no case below.
        switch (event.getCameraEventType()){
            default:
                break;
            case START:
                switch (event.getStatus()){
                    case 1:
                        playing = true;
                        resultSuccess(2025, event.getData());
                        break;
                    case 2:
                        playing = false;
                        resultError(2039, "", "play error");
                        break;
                }
                break;
            // Pause and resume successes both post a bare 2025, while a start success sends 2025
            // with the event data through resultSuccess.
            case PAUSE:
                switch (event.getStatus()){
                    case 1:
                        playing = false;
                        mHandler.sendEmptyMessage(2025);
                        break;
                }
                break;
            case RESUME:
                switch (event.getStatus()){
                    case 1:
                        playing = true;
                        mHandler.sendEmptyMessage(2025);
                        break;
                    case 2:
                        playing = false;
                        break;
                }
                break;
            case STOP:
                switch (event.getStatus()){
                    case 1:
                        playing = false;
                        mHandler.sendEmptyMessage(2040);
                        break;
                }
                break;
            // Handled whatever the status: playing is cleared and error 2046 is reported.
            case REQUEST_DAY_DATE:
                playing = false;
                resultError(2046, "", "");
                break;
        }
    }

    private void handlePreview(CameraEvent event) {
        // Only START events matter; the message arg is 0 for status 1 and 1 for status 2.
        if(event.getCameraEventType() == CameraEventType.START){
            switch (event.getStatus()){
                case 1:
                    mHandler.sendMessage(MessageBuilder.build(2041, 0));
                    break;
                case 2:
                    mHandler.sendMessage(MessageBuilder.build(2041, 1));
                    break;
            }
        }
    }

    private void handleConnect(CameraEvent event) {
        // A successful connect only sets the flag and posts nothing; the new status appears on the
        // next a() call.
        switch (event.getStatus()){
            case 1:
                connected = true;
                break;
            case 2:
                connected = false;
                mHandler.sendMessage(MessageBuilder.build(2033, 1));
                break;
        }
    }
}
