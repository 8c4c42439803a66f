package unnamed;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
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

    // --- camera settings page ---

    public static final String DP_PIR_SENSITIVITY = "pir_sensitivity";
    public static final String DP_FIRMWARE_CHECK = "firmware_check";
    public static final String DP_DEVICE_MUTE = "device_mute";
    public static final String DP_PTZ_CALIBRATION = "ptz_calibration";
    public static final String DP_NIGHT_VISION = "night_vision";
    public static final String DP_BATTERY = "battery_level";
    public static final String DP_POWER_STATUS = "power_status";
    public static final String DP_MOTION_ALERT = "motion_alert";
    public static final String DP_WATERMARK = "watermark";
    public static final String DP_INDICATOR_LIGHT = "indicator_light";
    public static final String DP_FLIP = "image_flip";
    public static final String DP_MOTION_TRACKING = "motion_tracking";
    public static final String DP_PRIVACY_MODE = "privacy_mode";

    /** The camera's PIR sensitivity, a {@link PendingAction} data point value, or null. */
    public Object N() {
        return getDp(DP_PIR_SENSITIVITY);
    }

    /** Sets the PIR sensitivity; answered with a PIR event. */
    public void a(PendingAction action) {
        publishDp(DP_PIR_SENSITIVITY, action.getDpValue(), CameraEvent.EventType.PIR,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    /**
     * Asks the camera to check (true) for a firmware upgrade; answered with a FIRMWARE_UPGRADE
     * REQUEST_STATUS event.
     */
    public void l(boolean check) {
        publishDp(DP_FIRMWARE_CHECK, check, CameraEvent.EventType.FIRMWARE_UPGRADE,
            CameraEvent.CameraEventType.REQUEST_STATUS);
    }

    /** Mutes or unmutes the camera; answered with a MUTE_SET event. */
    public void j(boolean muted) {
        publishDp(DP_DEVICE_MUTE, muted, CameraEvent.EventType.MUTE_SET,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    /** Starts the PTZ calibration; answered with a CALIBRATION event. */
    public void a() {
        publishDp(DP_PTZ_CALIBRATION, true, CameraEvent.EventType.CALIBRATION,
            CameraEvent.CameraEventType.START);
    }

    /** The device's handle in the home (rename, remove), or null once the manager is released. */
    public com.tuya.smart.sdk.api.DeviceHandle aD() {
        return released ? null : new com.tuya.smart.sdk.api.DeviceHandle(devId);
    }
}
