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

    // --- PTZ cruise dialogs: human filter, motion tracking, cruise mode, cruise time, schedule ---

    public static final String DP_HUMAN_FILTER = "human_filter";
    public static final String DP_MOTION_TRACKING = "motion_tracking";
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
}
