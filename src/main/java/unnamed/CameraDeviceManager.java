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
}
