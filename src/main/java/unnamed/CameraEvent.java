/*
 * Carries one answer of the camera as an immutable value: every field is final and set only by the
 * constructor. CameraDeviceManager.post builds one per answer, either status 1 with the data
 * point's value or status 2 with the error code "DEVICE_OFFLINE", and the pair of enums names
 * which request it answers.
 */
package unnamed;

/**
 * The one result event of the camera on the event bus: what it is about ({@link EventType}), the
 * step ({@link CameraEventType}), the status (0 started, 1 success, 2 failure), its data or error,
 * and the identity hash of the object that asked for it.
 */
public class CameraEvent {

    /**
     * The subject of the answer; for example, a PIR sensitivity write is answered as PIR, and a
     * memory point or cruise write as MEMORY_POINT.
     */
    public enum EventType {
        ALERT_SIREN, BELL_LEVEL, BELL_TYPE, BULB, CALIBRATION, CHIME_TIME_SIGNAL, CLOUD_VIDEO, CONNECT,
        DOOE_BELL_RING_EXIST_STATUS, DOOR_BELL_RING_NAME, DOOR_BELL_RING_SOUNDS_SELECT,
        DOOR_BELL_RING_STATUS, DOOR_BELL_RING_SWITCH, DOOR_BELL_RING_TONE, DOOR_BELL_RING_VOLUME, ELECTRIC,
        ELECTRIC_LOW_POWER_TIP, ELECTRIC_MODE, FIRMWARE_UPGRADE, FRAME_DATA, FRAME_DIRECTION,
        HUNAN_FILTER, INDICATOR_LIGHT, IR_NIGHT_VISION_MODE, LLL_FULL_COLOR, MEMORY_POINT,
        MOTION_MONITOR, MOTION_TRACKING, MUTE_SET, PIR, PLAYBACK_DATA, PREVIEW, RECORD_MODEL,
        RECORD_OPERATION, RECORD_RESULT, SDCARD, SDCARD_RECORD_SWITCH, SESSION, SLEEP,
        SNAP_OPERATION, SOUND_SENSITIVITY, SOUND_SWITCH, TALK_OPERATION, TALK_RESULT, WATERMARK, WDR,
        WIFI_SIGNAL, WIRELESS_AWAKE
    }

    /**
     * The step within the subject; for example, a card format is answered with FORMAT, then
     * PROGRESS with data 100.
     */
    public enum CameraEventType {
        CONTROLBORAD_REQUEST_DAY, CONTROLBORAD_START_PLAY, CONTROLBORAD_STOP_PLAY,
        CONTROLBORAD_STOP_PLAYBACK, FORMAT, MEMORY_POINT_CRUISE_MODE, MEMORY_POINT_CRUISE_SETTING,
        MEMORY_POINT_CRUISE_STATUS, MEMORY_POINT_OPERATE, MEMORY_POINT_TIME_CRUISE_MODE,
        MEMORY_POINT_TIME_SETTING, PAUSE, PROGRESS, RECORD_NATIVE, REQUEST_DAY_DATE, REQUEST_STATUS,
        REQUEST_STORAGE, RESUME, SDCARD_STATUS, SET_STATUS, START, STOP, TIME_PIECE, UMOUNT, VIDEO_INFO
    }

    private final EventType eventType;
    private final CameraEventType cameraEventType;
    private final int status;
    /**
     * Null when the manager reports a failure; otherwise the data point's value at answer time,
     * which may itself be null.
     */
    private final Object data;
    private final String errorCode;
    private final String errorMessage;
    /**
     * System.identityHashCode of the requester; identity hashes are not guaranteed unique, so two
     * live requesters can share one.
     */
    private final int senderHash;

    public CameraEvent(EventType eventType, CameraEventType cameraEventType, int status, Object data,
                       String errorCode, String errorMessage, int senderHash) {
        this.eventType = eventType;
        this.cameraEventType = cameraEventType;
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.senderHash = senderHash;
    }

    public EventType getEventType() {
        return eventType;
    }

    public CameraEventType getCameraEventType() {
        return cameraEventType;
    }

    public int getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getSenderHash() {
        return senderHash;
    }

    @Override
    public String toString() {
        // The sender hash is left out; on success, both error parts print as "null".
        return "CameraEvent{" + eventType + ", " + cameraEventType + ", status=" + status + ", data="
            + data + ", error=" + errorCode + " " + errorMessage + "}";
    }
}
