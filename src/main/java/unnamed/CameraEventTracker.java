package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;

/**
 * Posts the {@link CameraEvent} of a P2P result on the bus: success (status 1, with its data), or
 * failure (status 2) with an error code and message; stamped with the identity hash of the object
 * that asked.
 */
public final class CameraEventTracker {

    private CameraEventTracker() {
    }

    public static void track(String devId, CameraEvent.EventType type, CameraEvent.CameraEventType step,
                             Object data, int requesterHash) {
        post(devId, new CameraEvent(type, step, 1, data, null, null, requesterHash));
    }

    public static void track(String devId, CameraEvent.EventType type, CameraEvent.CameraEventType step,
                             int requesterHash) {
        track(devId, type, step, null, requesterHash);
    }

    public static void track(String devId, CameraEvent.EventType type, CameraEvent.CameraEventType step,
                             String errorCode, String errorMessage, int requesterHash) {
        post(devId, new CameraEvent(type, step, 2, null, errorCode, errorMessage, requesterHash));
    }

    private static void post(String devId, CameraEvent event) {
        L.d("CameraEventTracker", devId + " " + event);
        TuyaSdk.getEventBus().post(event);
    }
}
