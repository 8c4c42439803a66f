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

    // --- doorbell ring and bell type pages ---

    /** The ring (chime) paired with the doorbell: "1" paired, "0" not; a ChimeOption writes it. */
    public static final String DP_RING_EXIST = "doorbell_ring_exist";
    public static final String DP_RING_NAME = "doorbell_ring_name";
    public static final String DP_RING_SWITCH = "doorbell_ring_switch";
    public static final String DP_CHIME_VOLUME = "chime_volume";
    /** The ring's working status, an int. */
    public static final String DP_RING_STATUS = "doorbell_ring_status";
    /** The ring tone the ring plays now: a BellSoundOption's value. */
    public static final String DP_RING_TONE = "doorbell_ring_tone";
    public static final String DP_BELL_TYPE = "bell_type";
    public static final String DP_BELL_LEVEL = "bell_level";
    public static final String DP_BELL_LEVEL_MIN = "bell_level_min";
    public static final String DP_BELL_LEVEL_MAX = "bell_level_max";

    /** The pairing state: 1 paired, 0 not, -1 when the device doesn't tell. */
    public int getRingExistStatus() {
        Object value = getDp(DP_RING_EXIST);
        return value == null ? -1 : Integer.parseInt(value.toString());
    }

    /** Starts matching a ring (MATCH) or removes it (REMOVE). */
    public void setChimeOption(ChimeOption option) {
        publishDp(DP_RING_EXIST, option.getDpValue(), CameraEvent.EventType.DOOE_BELL_RING_EXIST_STATUS,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public String getRingName() {
        return (String) getDp(DP_RING_NAME);
    }

    public void setRingName(String name) {
        publishDp(DP_RING_NAME, name, CameraEvent.EventType.DOOR_BELL_RING_NAME,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public boolean isRingSwitchOn() {
        return Boolean.TRUE.equals(getDp(DP_RING_SWITCH));
    }

    public void setRingSwitch(boolean on) {
        publishDp(DP_RING_SWITCH, on, CameraEvent.EventType.DOOR_BELL_RING_SWITCH,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public int getChimeVolume() {
        return intDp(DP_CHIME_VOLUME);
    }

    public void setChimeVolume(int volume) {
        publishDp(DP_CHIME_VOLUME, volume, CameraEvent.EventType.DOOR_BELL_RING_VOLUME,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public int getRingStatus() {
        return intDp(DP_RING_STATUS);
    }

    public void setRingStatus(int status) {
        publishDp(DP_RING_STATUS, status, CameraEvent.EventType.DOOR_BELL_RING_STATUS,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    /** Makes the ring play the tone. */
    public void playRingTone(BellSoundOption option) {
        publishDp(DP_RING_TONE, option.getDpValue(), CameraEvent.EventType.DOOR_BELL_RING_TONE,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    /** The bell type's data point value (a BellType's value), or null. */
    public Object getBellTypeValue() {
        return getDp(DP_BELL_TYPE);
    }

    public void setBellType(BellType type) {
        publishDp(DP_BELL_TYPE, type.getDpValue(), CameraEvent.EventType.BELL_TYPE,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public int getBellLevel() {
        return intDp(DP_BELL_LEVEL);
    }

    public int getBellLevelMin() {
        return intDp(DP_BELL_LEVEL_MIN);
    }

    public int getBellLevelMax() {
        return intDp(DP_BELL_LEVEL_MAX);
    }

    public void setBellLevel(int level) {
        publishDp(DP_BELL_LEVEL, level, CameraEvent.EventType.BELL_LEVEL,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    private int intDp(String code) {
        return ((Number) getDp(code)).intValue();
    }
}
