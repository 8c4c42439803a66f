package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.DeviceHandle;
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

    /** Whether the device is in the home data and online. */
    public boolean isOnline() {
        DeviceBean device = getDevice();
        return device != null && device.getIsOnline();
    }

    /**
     * Writes the data point and posts the answer: status 1 with the value, or 2 when the device is
     * missing or offline. Nothing happens once the manager is released.
     */
    public void publishDp(String code, Object value, CameraEvent.EventType type,
                          CameraEvent.CameraEventType step) {
        if (!released && isOnline()) {
            getDevice().getDps().put(code, value);
        }
        answerDp(code, type, step);
    }

    /**
     * Posts the data point's value as the answer: status 1, or 2 when the device is missing or
     * offline. Nothing happens once the manager is released.
     */
    public void answerDp(String code, CameraEvent.EventType type, CameraEvent.CameraEventType step) {
        if (released) {
            return;
        }
        if (!isOnline()) {
            post(type, step, 2, null, "DEVICE_OFFLINE", "device is offline");
            return;
        }
        post(type, step, 1, getDp(code), null, null);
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

    // --- record mode, motion interval and sensitivity, bell sound, PIR, night mode and alarm open
    // time pages ---

    public static final String DP_RECORD_MODE = "record_mode";
    public static final String DP_MOTION_INTERVAL = "motion_interval";
    public static final String DP_MOTION_SENSITIVITY = "motion_sensitivity";
    public static final String DP_BELL_SOUND = "bell_sound";
    public static final String DP_PIR_SENSITIVITY = "pir_sensitivity";
    public static final String DP_ALARM_OPEN = "alarm_open";
    public static final String DP_ALARM_OPEN_TIME = "alarm_open_time";

    /** Sets the doorbell's ring tone. */
    public void setBellSoundOption(BellSoundOption option) {
        publishDp(DP_BELL_SOUND, option.getDpValue(),
            CameraEvent.EventType.DOOR_BELL_RING_SOUNDS_SELECT, CameraEvent.CameraEventType.SET_STATUS);
    }

    // --- camera settings page ---

    public static final String DP_FIRMWARE_CHECK = "firmware_check";
    public static final String DP_DEVICE_MUTE = "device_mute";
    public static final String DP_PTZ_CALIBRATION = "ptz_calibration";
    public static final String DP_NIGHT_VISION = "night_vision";
    public static final String DP_WATERMARK = "watermark";
    public static final String DP_INDICATOR_LIGHT = "indicator_light";
    public static final String DP_FLIP = "image_flip";
    public static final String DP_MOTION_TRACKING = "motion_tracking";

    /** The camera's PIR sensitivity, a {@link PendingAction} data point value, or null. */
    public Object getPirSensitivity() {
        return getDp(DP_PIR_SENSITIVITY);
    }

    /** Sets the PIR sensitivity; answered with a PIR event. */
    public void setPendingAction(PendingAction action) {
        publishDp(DP_PIR_SENSITIVITY, action.getDpValue(), CameraEvent.EventType.PIR,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    /**
     * Asks the camera to check (true) for a firmware upgrade; answered with a FIRMWARE_UPGRADE
     * REQUEST_STATUS event.
     */
    public void checkFirmwareUpgrade(boolean check) {
        publishDp(DP_FIRMWARE_CHECK, check, CameraEvent.EventType.FIRMWARE_UPGRADE,
            CameraEvent.CameraEventType.REQUEST_STATUS);
    }

    /** Mutes or unmutes the camera; answered with a MUTE_SET event. */
    public void setDeviceMute(boolean muted) {
        publishDp(DP_DEVICE_MUTE, muted, CameraEvent.EventType.MUTE_SET,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    /** Starts the PTZ calibration; answered with a CALIBRATION event. */
    public void startPtzCalibration() {
        publishDp(DP_PTZ_CALIBRATION, true, CameraEvent.EventType.CALIBRATION,
            CameraEvent.CameraEventType.START);
    }

    /** The device's handle in the home (rename, remove), or null once the manager is released. */
    public DeviceHandle getDeviceHandle() {
        return released ? null : new DeviceHandle(devId);
    }

    /** Sets the night vision mode. */
    public void setNightModeOption(CameraNightVisionOption option) {
        publishDp(DP_NIGHT_VISION, option.getDpValue(), CameraEvent.EventType.IR_NIGHT_VISION_MODE,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    /** Whether the camera has the alarm switch. */
    public boolean isSupportAlarm() {
        return hasDp(DP_ALARM_OPEN);
    }

    /** Whether the alarm switch is on. */
    public boolean isAlarmOpen() {
        return Boolean.TRUE.equals(getDp(DP_ALARM_OPEN));
    }

    /** Whether the camera has an alarm open time. */
    public boolean isSupportAlarmOpenTime() {
        return hasDp(DP_ALARM_OPEN_TIME);
    }

    /** The alarm open time, or null. */
    public String getAlarmOpenTime() {
        return (String) getDp(DP_ALARM_OPEN_TIME);
    }

    /** Turns the alarm switch on or off; answered as a motion monitor event. */
    public void setAlarmOpen(boolean open) {
        publishDp(DP_ALARM_OPEN, open, CameraEvent.EventType.MOTION_MONITOR,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    /** Sets the alarm open time; answered as a motion monitor time piece event. */
    public void setAlarmOpenTime(String openTime) {
        publishDp(DP_ALARM_OPEN_TIME, openTime, CameraEvent.EventType.MOTION_MONITOR,
            CameraEvent.CameraEventType.TIME_PIECE);
    }

    // --- call mode, sound detection, motion detection and storage card pages ---

    public static final String DP_SOUND_SWITCH = "sound_detect_switch";
    public static final String DP_SOUND_SENSITIVITY = "sound_detect_sensitivity";
    public static final String DP_MOTION_SWITCH = "motion_switch";
    public static final String DP_MOTION_AREA = "motion_area";
    public static final String DP_MOTION_TIMER = "motion_timer_setting";
    public static final String DP_SD_STORAGE = "sd_storage";
    public static final String DP_SD_FORMAT = "sd_format";
    public static final String DP_SD_UMOUNT = "sd_umount";
    public static final String DP_SD_RECORD = "record_switch";

    /** Whether sound detection is on. */
    public boolean isSoundDetectOn() {
        return Boolean.TRUE.equals(getDp(DP_SOUND_SWITCH));
    }

    /** Whether motion detection is on. */
    public boolean isMotionDetectOn() {
        return Boolean.TRUE.equals(getDp(DP_MOTION_SWITCH));
    }

    /** Formats the card: answers SDCARD FORMAT, then PROGRESS 100 once it is done. */
    public void formatSdCard() {
        publishDp(DP_SD_FORMAT, true, CameraEvent.EventType.SDCARD,
            CameraEvent.CameraEventType.FORMAT);
        if (!released && isOnline()) {
            post(CameraEvent.EventType.SDCARD, CameraEvent.CameraEventType.PROGRESS, 1, 100, null,
                null);
        }
    }

    /** Unmounts the card: answers SDCARD UMOUNT. */
    public void unmountSdCard() {
        publishDp(DP_SD_UMOUNT, true, CameraEvent.EventType.SDCARD,
            CameraEvent.CameraEventType.UMOUNT);
    }

    /** Asks for the card's capacity: answers SDCARD REQUEST_STORAGE with the storage data point. */
    public void requestSdCardStorage() {
        answerDp(DP_SD_STORAGE, CameraEvent.EventType.SDCARD, CameraEvent.CameraEventType.REQUEST_STORAGE);
    }

    /** Asks for the card status: answers SDCARD SDCARD_STATUS with the status data point. */
    public void requestSdCardStatus() {
        answerDp(DP_SD_STATUS, CameraEvent.EventType.SDCARD, CameraEvent.CameraEventType.SDCARD_STATUS);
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
    /** The digital bell's mode: "1" when the doorbell drives a digital bell. */
    public static final String DP_DIGITAL_BELL_MODE = "digital_bell_mode";
    /** The doorbell's own volume (Integer). */
    public static final String DP_DOORBELL_VOLUME = "doorbell_volume";
    /** Whether the chime sounds the hourly time signal (Boolean). */
    public static final String DP_CHIME_TIME_SIGNAL = "chime_time_signal";
    /** How long the chime rings, in seconds (Integer). */
    public static final String DP_CHIME_RING_TIME = "chime_ring_time";
    /** On/off settings (Boolean). */
    public static final String DP_SLEEP = "sleep";
    public static final String DP_WDR = "wdr";

    /** The object that asked for this manager: the model that owns it. */
    public Object getRequester() {
        return requester;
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

    public int getLowPowerTipMin() {
        return (Integer) getDp(DP_LOW_POWER_TIP_MIN);
    }

    public int getLowPowerTipMax() {
        return (Integer) getDp(DP_LOW_POWER_TIP_MAX);
    }

    /** Writes the low-power tip level; answered with ELECTRIC_LOW_POWER_TIP. */
    public void setLowPowerTip(int level) {
        publishDp(DP_LOW_POWER_TIP, level, CameraEvent.EventType.ELECTRIC_LOW_POWER_TIP,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public Object getBellTypeValue() {
        return getDp(DP_BELL_TYPE);
    }

    /** The digital bell's mode. */
    public Object getDigitalBellMode() {
        return getDp(DP_DIGITAL_BELL_MODE);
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

    /** Sets the bell type to {@code type}'s value; answered as BELL_TYPE SET_STATUS. */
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

    /** Writes the doorbell's own volume. */
    public void setDoorbellVolume(int volume) {
        publishDp(DP_DOORBELL_VOLUME, volume, CameraEvent.EventType.DOOR_BELL_RING_VOLUME,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    // --- PTZ cruise dialogs: human filter, motion tracking, cruise mode, cruise time, schedule ---

    public static final String DP_HUMAN_FILTER = "human_filter";
    public static final String DP_CRUISE_MODE = "cruise_mode";
    public static final String DP_CRUISE_TIME_MODE = "cruise_time_mode";
    public static final String DP_CRUISE_SCHEDULE = "cruise_time_schedule";

    public boolean isSupportHumanFilter() {
        return hasDp(DP_HUMAN_FILTER);
    }

    public boolean isHumanFilterOpen() {
        return Boolean.TRUE.equals(getDp(DP_HUMAN_FILTER));
    }

    public void setHumanFilter(boolean open) {
        publishDp(DP_HUMAN_FILTER, open, CameraEvent.EventType.HUNAN_FILTER,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public boolean isSupportMotionTracking() {
        return hasDp(DP_MOTION_TRACKING);
    }

    public boolean isMotionTrackingOpen() {
        return Boolean.TRUE.equals(getDp(DP_MOTION_TRACKING));
    }

    public void setMotionTracking(boolean open) {
        publishDp(DP_MOTION_TRACKING, open, CameraEvent.EventType.MOTION_TRACKING,
            CameraEvent.CameraEventType.SET_STATUS);
    }

    public boolean isSupportCruiseMode() {
        return hasDp(DP_CRUISE_MODE);
    }

    /** The mode the data point holds, or null when it holds none. */
    public CruiseMode getCruiseMode() {
        Object value = getDp(DP_CRUISE_MODE);
        for (CruiseMode mode : CruiseMode.values()) {
            if (mode.getDpValue().equals(value)) {
                return mode;
            }
        }
        return null;
    }

    public void setCruiseMode(CruiseMode mode) {
        publishDp(DP_CRUISE_MODE, mode.getDpValue(), CameraEvent.EventType.MEMORY_POINT,
            CameraEvent.CameraEventType.MEMORY_POINT_CRUISE_MODE);
    }

    public boolean isSupportCruiseTimeMode() {
        return hasDp(DP_CRUISE_TIME_MODE);
    }

    /** The mode the data point holds, or null when it holds none. */
    public CruiseTimeMode getCruiseTimeMode() {
        Object value = getDp(DP_CRUISE_TIME_MODE);
        for (CruiseTimeMode mode : CruiseTimeMode.values()) {
            if (mode.getDpValue().equals(value)) {
                return mode;
            }
        }
        return null;
    }

    public void setCruiseTimeMode(CruiseTimeMode mode) {
        publishDp(DP_CRUISE_TIME_MODE, mode.getDpValue(), CameraEvent.EventType.MEMORY_POINT,
            CameraEvent.CameraEventType.MEMORY_POINT_TIME_CRUISE_MODE);
    }

    public boolean isSupportCruiseSchedule() {
        return hasDp(DP_CRUISE_SCHEDULE);
    }

    /** The schedule as {"t_end":..,"t_start":..}, or null when none is stored. */
    public String getCruiseSchedule() {
        return (String) getDp(DP_CRUISE_SCHEDULE);
    }

    public void setCruiseSchedule(String scheduleValue) {
        publishDp(DP_CRUISE_SCHEDULE, scheduleValue, CameraEvent.EventType.MEMORY_POINT,
            CameraEvent.CameraEventType.MEMORY_POINT_TIME_SETTING);
    }

    // --- live-view panels (CameraPanelModel, CameraPanelModel2, CameraPanelModel3) ---

    /** Present when the camera can record to cloud storage. */
    public static final String DP_CLOUD_STORAGE = "cloud_storage";
    /** Whether a low-power camera is awake. */
    public static final String DP_WIRELESS_AWAKE = "wireless_awake";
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
        return hasDp(DP_BATTERY);
    }

    public Object getElectricMode() {
        return getDp(DP_ELECTRIC_MODE);
    }

    /** Asks the camera for its charge; answered as ELECTRIC REQUEST_STATUS with the value. */
    public void queryElectricValue() {
        answerDp(DP_BATTERY, CameraEvent.EventType.ELECTRIC, CameraEvent.CameraEventType.REQUEST_STATUS);
    }

    // --- PTZ panel (CameraCloudPresenter): memory points, sleep, cloud storage ---

    /** The memory point operation the camera carries out, as {"type":..[,"name":..]}. */
    public static final String DP_MEMORY_POINT = "memory_point_set";
    public static final int MEMORY_POINT_ADD = 1;
    public static final int MEMORY_POINT_DELETE = 2;
    public static final int MEMORY_POINT_COLLECT = 3;

    private CloudSettings cloudSettings;

    /** Writes a memory point operation; answered as MEMORY_POINT MEMORY_POINT_OPERATE with it. */
    private void memoryPoint(int type, String name) {
        JSONObject operation = new JSONObject(true);
        operation.put("type", type);
        if (name != null) {
            operation.put("name", name);
        }
        publishDp(DP_MEMORY_POINT, operation.toJSONString(), CameraEvent.EventType.MEMORY_POINT,
            CameraEvent.CameraEventType.MEMORY_POINT_OPERATE);
    }

    /** Saves the camera's position as a memory point named {@code name}. */
    public void addMemoryPoint(String name) {
        memoryPoint(MEMORY_POINT_ADD, name);
    }

    /** Deletes the memory point the camera is at. */
    public void deleteMemoryPoint() {
        memoryPoint(MEMORY_POINT_DELETE, null);
    }

    /** Collects the camera's position as a memory point that the device names. */
    public void collectMemoryPoint() {
        memoryPoint(MEMORY_POINT_COLLECT, null);
    }

    /** Whether the camera has memory points. */
    public boolean isSupportMemoryPoint() {
        return hasDp(DP_MEMORY_POINT);
    }

    /** Puts an awake camera to sleep and wakes a sleeping one; answered as SLEEP SET_STATUS. */
    public void toggleSleep() {
        publishDp(DP_SLEEP, isLive(), CameraEvent.EventType.SLEEP, CameraEvent.CameraEventType.SET_STATUS);
    }

    /** Whether the camera has the sleep switch. */
    public boolean isSupportSleep() {
        return hasDp(DP_SLEEP);
    }

    /** Keeps the app's cloud storage settings for the panel. */
    public void setCloudSettings(CloudSettings settings) {
        cloudSettings = settings;
    }

    // --- white live-view panel (CameraPanelPresenter) ---

    /** The camera's temperature sensor reading. */
    public static final String DP_TEMPERATURE = "sensor_temperature";
    /** The camera's humidity sensor reading, in percent. */
    public static final String DP_HUMIDITY = "sensor_humidity";
    /** The camera's working mode (Integer). */
    public static final String DP_CAMERA_MODE = "camera_mode";

    public boolean hasTemperature() {
        return hasDp(DP_TEMPERATURE);
    }

    public Object getTemperature() {
        return getDp(DP_TEMPERATURE);
    }

    public boolean hasHumidity() {
        return hasDp(DP_HUMIDITY);
    }

    public Object getHumidity() {
        return getDp(DP_HUMIDITY);
    }

    public boolean hasCameraMode() {
        return hasDp(DP_CAMERA_MODE);
    }

    public Object getCameraModeValue() {
        return getDp(DP_CAMERA_MODE);
    }

    /** Starts the video of the panel's P2P link, with no answer. */
    public void startLiveView() {
        if (cameraP2P != null) {
            cameraP2P.startPreview(null);
        }
    }
}
