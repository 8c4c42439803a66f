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

    // --- battery page, chime page, camera functions page ---

    /** The battery level in percent (Integer). */
    public static final String DP_BATTERY = "battery_percentage";
    /** The battery level in percent below which the device gives its low-power tip (Integer). */
    public static final String DP_LOW_POWER_TIP = "low_power_tip";
    /** The lowest and highest low-power tip levels the device takes (Integer). */
    public static final String DP_LOW_POWER_TIP_MIN = "low_power_tip_min";
    public static final String DP_LOW_POWER_TIP_MAX = "low_power_tip_max";
    /** Whether the battery is charging (Boolean). */
    public static final String DP_CHARGING = "battery_charging";
    /** The kind of bell wired to the doorbell: a {@link BellType} value. */
    public static final String DP_BELL_TYPE = "bell_type";
    /** The digital bell's mode: "1" when the doorbell drives a digital bell. */
    public static final String DP_DIGITAL_BELL_MODE = "digital_bell_mode";
    /** The chime's volume (Integer). */
    public static final String DP_CHIME_VOLUME = "chime_volume";
    /** The doorbell's own volume (Integer). */
    public static final String DP_DOORBELL_VOLUME = "doorbell_volume";
    /** Whether the chime is paired: a {@link ChimeOption} value. */
    public static final String DP_CHIME_RING = "chime_ring";
    /** Whether the chime sounds the hourly time signal (Boolean). */
    public static final String DP_CHIME_TIME_SIGNAL = "chime_time_signal";
    /** How long the chime rings, in seconds (Integer). */
    public static final String DP_CHIME_RING_TIME = "chime_ring_time";
    /** The night vision mode: a {@link CameraNightVisionOption} value. */
    public static final String DP_NIGHT_VISION = "night_vision";
    /** On/off settings (Boolean). */
    public static final String DP_AUTO_RECORD = "record_switch";
    public static final String DP_MOTION_DETECT = "motion_switch";
    public static final String DP_WATERMARK = "watermark";
    public static final String DP_INDICATOR = "indicator_light";
    public static final String DP_SLEEP = "sleep";
    public static final String DP_WDR = "wdr";

    /** The object that asked for this manager: the model that owns it. */
    public Object getRequester() {
        return requester;
    }

    /** Whether the device is in the home data and online. */
    public boolean isOnline() {
        DeviceBean device = getDevice();
        return device != null && device.getIsOnline();
    }

    /** Whether the device is in the home data with its data points. */
    public boolean isLoaded() {
        DeviceBean device = getDevice();
        return device != null && !device.getDps().isEmpty();
    }

    /**
     * Nothing to fetch: every read goes to the device in the home data, so it is always the
     * device's current state.
     */
    public void refresh() {
    }

    /** The battery level. */
    public Object getElectricLevel() {
        return getDp(DP_BATTERY);
    }

    public int getMinLevel() {
        return (Integer) getDp(DP_LOW_POWER_TIP_MIN);
    }

    public int getMaxLevel() {
        return (Integer) getDp(DP_LOW_POWER_TIP_MAX);
    }

    /** Writes the low-power tip level; answered with ELECTRIC_LOW_POWER_TIP. */
    public void setElectricLevel(int level) {
        publishDp(DP_LOW_POWER_TIP, level, CameraEvent.EventType.ELECTRIC_LOW_POWER_TIP,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public Object getBellTypeValue() {
        return getDp(DP_BELL_TYPE);
    }

    /** The digital bell's mode. */
    public Object getDpMode() {
        return getDp(DP_DIGITAL_BELL_MODE);
    }

    public Object getChimeVolume() {
        return getDp(DP_CHIME_VOLUME);
    }

    public void setChimeVolume(int volume) {
        publishDp(DP_CHIME_VOLUME, volume, CameraEvent.EventType.DOOR_BELL_RING_VOLUME,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    /** Writes the doorbell's own volume. */
    public void setVolume(int volume) {
        publishDp(DP_DOORBELL_VOLUME, volume, CameraEvent.EventType.DOOR_BELL_RING_VOLUME,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    /** Pairs or removes the chime; answered with DOOE_BELL_RING_EXIST_STATUS. */
    public void setChimeOption(ChimeOption option) {
        publishDp(DP_CHIME_RING, option.getDpValue(),
            CameraEvent.EventType.DOOE_BELL_RING_EXIST_STATUS,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public void setNightModeOption(CameraNightVisionOption option) {
        publishDp(DP_NIGHT_VISION, option.getDpValue(), CameraEvent.EventType.IR_NIGHT_VISION_MODE,
            CameraEvent.CameraEventType.SET_STATUS);
    }
}
