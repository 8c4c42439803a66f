/*
 * Tracks the control-panel state of one camera device and turns it into a list of ControlFuncBean
 * entries for a doorbell panel. The constructor looks up the device, creates a CameraDeviceManager
 * bound to this model, fills the panel-function list and registers on the SDK event bus. Camera
 * events arriving on the main thread update the connected, recording and talking flags and are
 * forwarded to mHandler as numeric messages. buildFuncs reads those flags to set each function's
 * status. onDestroy must be called to unregister from the bus.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.base.func.IPanelFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IControlBoardModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class CameraControlModel extends BaseModel implements CameraNotifyEvent, IControlBoardModel {

    private DeviceBean device;
    private ITuyaMqttCameraDeviceManager deviceManager;
    /**
     * Holds five entries, or six when the audio function is added, in a fixed order; the order of
     * the returned ControlFuncBean list follows it.
     */
    private List<IPanelFunc> panelFuncs;
    private boolean recording = false;
    /**
     * Starts false; set true only by a CONNECT event with status 1 and reset only by a SESSION
     * event.
     */
    private boolean connected;
    private boolean talking;

    public CameraControlModel(Context ctx, SafeHandler handler, String devId) {
        super(ctx, handler);
        this.device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // The device lookup and manager creation must come before initFuncs, which calls
        // deviceManager.S() and c(), and c() dereferences device.
        deviceManager = new CameraDeviceManager(devId, this);
        initFuncs();
        // Registration comes last so events are only received once the fields are set; onDestroy
        // undoes it.
        TuyaSdk.getEventBus().register(this);
    }

    /**
     * Reuses the existing list by clearing it, so calling this again rebuilds the entries instead
     * of appending duplicates.
     */
    private void initFuncs() {
        if (null == panelFuncs) {
            panelFuncs = new ArrayList<>();
        } else {
            panelFuncs.clear();
        }
        if (deviceManager.S()) {
            panelFuncs.add(new AudioPanelFunc());
        }
        panelFuncs.add(new DualChannelFunc());
        panelFuncs.add(new PhotoFunc(c()));
        panelFuncs.add(new PlaybackPanelFunc(c()));
        panelFuncs.add(new RecordPanelFunc());
        panelFuncs.add(new LiveFunc());
    }

    /**
     * If isConnected is false, the result is an empty list. Not connected: every function except
     * LiveFunc gets UN_ENABLE, and LiveFunc's status is left as it was. Connected and recording:
     * PhotoFunc gets SELECT and all others UN_ENABLE. Connected and not recording: DualChannelFunc
     * gets SELECT while talking, otherwise UN_SELECT, and all others get UN_SELECT.
     */
    private List<ControlFuncBean> buildFuncs(List<IPanelFunc> panelFuncs, boolean isConnected) {
        List<ControlFuncBean> controlFuncs = new ArrayList<>();
        if (isConnected) {
            if (!connected) {
                for (IPanelFunc func : panelFuncs) {
                    if (!(func instanceof LiveFunc)) {
                        func.a(ControlFuncBean.STATUS.UN_ENABLE);
                    }
                    controlFuncs.add(func.c());
                }
            } else {
                if (a()) {
                    for (IPanelFunc func : panelFuncs) {
                        if (!(func instanceof PhotoFunc)) {
                            func.a(ControlFuncBean.STATUS.UN_ENABLE);
                        } else {
                            func.a(ControlFuncBean.STATUS.SELECT);
                        }
                        controlFuncs.add(func.c());
                    }
                } else {
                    for (IPanelFunc func : panelFuncs) {
                        if (func instanceof DualChannelFunc) {
                            if (talking) {
                                func.a(ControlFuncBean.STATUS.SELECT);
                            } else {
                                func.a(ControlFuncBean.STATUS.UN_SELECT);
                            }
                        } else {
                            func.a(ControlFuncBean.STATUS.UN_SELECT);
                        }
                        controlFuncs.add(func.c());
                    }
                }
            }
        }
        return controlFuncs;
    }

    /**
     * Calls func.a only on the first function whose d() value is a suffix of type. If two
     * functions match, the earlier one in panelFuncs wins. A null type throws.
     */
    @Override
    public void a(String type) {
        // Iterates over a copy so that changes to panelFuncs during the call cannot break the
        // loop.
        for (IPanelFunc func : new ArrayList<>(panelFuncs)) {
            if (type.endsWith(func.d())) {
                func.a(type, mHandler);
                break;
            }
        }
    }

    @Override
    public boolean a() {
        return recording;
    }

    @Override
    public boolean b() {
        return talking;
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        switch (cameraEvent.getEventType()) {
            case CONNECT:
                onConnect(cameraEvent);
                break;
            case PREVIEW:
                onPreviewResult(cameraEvent);
                break;
            case SESSION:
                // A SESSION event drops the connection flag before reporting, so a later
                // buildFuncs marks the functions as not connected.
                connected = false;
                mHandler.sendMessage(MessageBuilder.build(2033, 1, cameraEvent.getErrorCode()));
                break;
            case TALK_RESULT:
                onTalkResult(cameraEvent);
                break;
            case RECORD_RESULT:
                onRecordResult(cameraEvent);
                break;
            default:
                break;
        }
    }

    /**
     * For START, status 1 sets recording, status 2 clears it with message 2018, and status 0
     * clears it silently. For STOP, status 0 leaves recording unchanged, status 1 clears it and
     * forwards the event data, and status 2 clears it with the same 2018 message used for a failed
     * start.
     */
    private void onRecordResult(CameraEvent cameraEvent) {
        switch (cameraEvent.getCameraEventType()) {
            case START:
                switch (cameraEvent.getStatus()) {
                    case 0:
                        recording = false;
                        break;
                    case 1:
                        // 正在录制
                        recording = true;
                        mHandler.sendEmptyMessage(2019);
                        break;
                    case 2:
                        recording = false;
                        mHandler.sendEmptyMessage(2018);
                        break;
                    default:
                        break;
                }
                break;
            case STOP:
                switch (cameraEvent.getStatus()) {
                    case 0:
                        break;
                    case 1:
                        recording = false;
                        mHandler.sendMessage(MessageBuilder.build(2020, cameraEvent.getData()));
                        break;
                    case 2:
                        recording = false;
                        mHandler.sendEmptyMessage(2018);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only START statuses 1 and 2 and STOP status 1 change talking. Any other status, including
     * STOP status 2, leaves the flag and the handler untouched.
     */
    private void onTalkResult(CameraEvent cameraEvent) {
        switch (cameraEvent.getCameraEventType()) {
            case START:
                switch (cameraEvent.getStatus()) {
                    case 0:
                        break;
                    case 1:
                        // 成功
                        talking = true;
                        mHandler.sendEmptyMessage(2022);
                        break;
                    case 2:
                        talking = false;
                        mHandler.sendEmptyMessage(2021);
                        break;
                    default:
                        break;
                }
                break;
            case STOP:
                switch (cameraEvent.getStatus()) {
                    case 0:
                        break;
                    case 1:
                        // 成功
                        talking = false;
                        mHandler.sendEmptyMessage(2023);
                        break;
                }
                break;
        }
    }

    /**
     * Only START events are handled. Statuses 0 and 2 parse the error code as an int, so a missing
     * or non-numeric code throws NumberFormatException. Status 1 always sends 0.
     */
    private void onPreviewResult(CameraEvent cameraEvent) {
        if (cameraEvent.getCameraEventType() == CameraEvent.CameraEventType.START) {
            switch (cameraEvent.getStatus()) {
                case 0:
                    mHandler.sendMessage(MessageBuilder.build(2041, Integer.parseInt(cameraEvent.getErrorCode())));
                    break;
                case 1:
                    mHandler.sendMessage(MessageBuilder.build(2041, 0));
                    break;
                case 2:
                    mHandler.sendMessage(MessageBuilder.build(2041, Integer.parseInt(cameraEvent.getErrorCode())));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public String c() {
        return device.getDevId();
    }

    /**
     * Other statuses leave connected as it was rather than clearing it.
     */
    private void onConnect(CameraEvent cameraEvent) {
        // status 1 marks a successful connection
        if (cameraEvent.getStatus() == 1) {
            connected = true;
        }
    }

    @Override
    public List<ControlFuncBean> d() {
        return buildFuncs(panelFuncs, true);
    }
}
