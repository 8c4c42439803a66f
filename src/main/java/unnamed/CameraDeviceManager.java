package unnamed;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The one device manager of a camera: every setting reads and writes one data point of the device
 * in the home data. A write is stored and answered with a {@link CameraEvent} on the bus (status 1
 * success, 2 failure when the device is missing or offline), stamped with the identity hash of the
 * object that asked.
 */
public class CameraDeviceManager implements ITuyaMqttCameraDeviceManager {

    public static final String DP_AUDIO = "audio";
    public static final String DP_PTZ = "ptz_control";
    public static final String DP_SPEED = "playback_speed";
    public static final String DP_SD_STATUS = "sd_status";

    private final String devId;
    private final Object requester;
    private boolean released;

    public CameraDeviceManager(String devId, Object requester) {
        this.devId = devId;
        this.requester = requester;
    }

    public String getDevId() {
        return devId;
    }

    protected DeviceBean getDevice() {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    /** Whether the device has the data point. */
    public boolean hasDp(String code) {
        DeviceBean device = getDevice();
        return device != null && device.getDps().containsKey(code);
    }

    /** The data point's value, or null when the device or the data point is missing. */
    public Object getDp(String code) {
        DeviceBean device = getDevice();
        return device == null ? null : device.getDps().get(code);
    }

    /**
     * Writes the data point and posts the answer: status 1 with the value, or 2 when the device is
     * missing or offline. Nothing happens once the manager is released.
     */
    public void publishDp(String code, Object value, CameraEvent.EventType type,
                          CameraEvent.CameraEventType step) {
        if (released) {
            return;
        }
        DeviceBean device = getDevice();
        if (device == null || !device.getIsOnline()) {
            post(type, step, 2, null, "DEVICE_OFFLINE", "device is offline");
            return;
        }
        device.getDps().put(code, value);
        post(type, step, 1, value, null, null);
    }

    /** Posts an event of this manager's requester on the bus. */
    protected void post(CameraEvent.EventType type, CameraEvent.CameraEventType step, int status,
                        Object data, String errorCode, String errorMessage) {
        TuyaSmartSdk.getEventBus().post(new CameraEvent(type, step, status, data, errorCode,
            errorMessage, System.identityHashCode(requester)));
    }

    @Override
    public boolean S() {
        return hasDp(DP_AUDIO);
    }

    @Override
    public boolean ab() {
        return hasDp(DP_PTZ);
    }

    @Override
    public boolean ai() {
        return hasDp(DP_SPEED);
    }

    @Override
    public boolean ak() {
        return hasDp(DP_SD_STATUS);
    }

    @Override
    public Object I() {
        return getDp(DP_SD_STATUS);
    }

    @Override
    public void bf() {
        released = true;
    }

    // --- live-view panels (CameraPanelModel, CameraPanelModel2, CameraPanelModel3) ---

    /** Whether the camera sleeps (privacy mode). */
    public static final String DP_SLEEP = "sleep_mode";
    /** Present when the camera can record to cloud storage. */
    public static final String DP_CLOUD_STORAGE = "cloud_storage";
    /** Whether a low-power camera is awake. */
    public static final String DP_WIRELESS_AWAKE = "wireless_awake";
    /** A battery camera's charge. */
    public static final String DP_ELECTRIC = "electric_value";
    /** A battery camera's power source. */
    public static final String DP_ELECTRIC_MODE = "electric_mode";

    private ICameraP2P cameraP2P;
    private boolean soundOn;
    private boolean micOn;
    private boolean flip;
    private CameraDisplayConfig displayConfig;

    /** The P2P link of the panel this manager serves. */
    public void setCameraP2P(ICameraP2P cameraP2P) {
        this.cameraP2P = cameraP2P;
    }

    /** Whether the app plays the camera's sound on this panel. */
    public boolean isSoundOn() {
        return soundOn;
    }

    public void setSoundOn(boolean on) {
        soundOn = on;
    }

    /** Whether the app's microphone is on for this panel. */
    public boolean isMicOn() {
        return micOn;
    }

    public void setMicOn(boolean on) {
        micOn = on;
    }

    /** Whether the camera is awake, not sleeping. */
    public boolean isLive() {
        return !Boolean.TRUE.equals(getDp(DP_SLEEP));
    }

    /** Stops the video of the panel's P2P link. */
    public void stopVideoStream() {
        if (cameraP2P != null) {
            cameraP2P.stopPreview(null);
        }
    }

    public boolean isPtzSupported() {
        return ab();
    }

    public boolean isCloudSupported() {
        return hasDp(DP_CLOUD_STORAGE);
    }

    /** How the app shows the live view. */
    public void applyDisplayConfig(CameraDisplayConfig config) {
        displayConfig = config;
    }

    /** Drops the display config and releases the manager. */
    public void release() {
        displayConfig = null;
        bf();
    }

    /** Whether the last camera info listed fisheye parameters. */
    public boolean isPanoramicSupported() {
        return FishEyeParams.sdParam != null || FishEyeParams.hdParam != null;
    }

    /** Whether a fisheye picture is shown as a panorama. */
    public boolean isPanoramicEnabled() {
        return isPanoramicSupported() && displayConfig != null && displayConfig.isPanoramic();
    }

    /** Whether the fisheye picture is shown upside down (ceiling mount). */
    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public boolean isSupportWirelessAwake() {
        return hasDp(DP_WIRELESS_AWAKE);
    }

    public Object getWirelessAwakeStatus() {
        return Boolean.TRUE.equals(getDp(DP_WIRELESS_AWAKE));
    }

    /** Wakes a low-power camera; answered as WIRELESS_AWAKE SET_STATUS. */
    public void publishWirelessWake() {
        publishDp(DP_WIRELESS_AWAKE, true, CameraEvent.EventType.WIRELESS_AWAKE,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public boolean isSupportElectric() {
        return hasDp(DP_ELECTRIC);
    }

    public Object getElectricValue() {
        return getDp(DP_ELECTRIC);
    }

    public Object getElectricMode() {
        return getDp(DP_ELECTRIC_MODE);
    }

    /** Asks the camera for its charge; answered as ELECTRIC REQUEST_STATUS with the value. */
    public void queryElectricValue() {
        if (released) {
            return;
        }
        DeviceBean device = getDevice();
        if (device == null || !device.getIsOnline()) {
            post(CameraEvent.EventType.ELECTRIC, CameraEvent.CameraEventType.REQUEST_STATUS, 2, null,
                "DEVICE_OFFLINE", "device is offline");
            return;
        }
        post(CameraEvent.EventType.ELECTRIC, CameraEvent.CameraEventType.REQUEST_STATUS, 1,
            getElectricValue(), null, null);
    }
}
