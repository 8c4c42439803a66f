package unnamed;

import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The request id of each device's camera info load, cached per device, and the event records of
 * those loads by event id.
 */
public final class CameraCacheUtils {

    private static final Map<String, Object> REQUEST_IDS = new HashMap<>();
    private static final Map<String, Map> RECORDS = new HashMap<>();

    private CameraCacheUtils() {
    }

    /** A new request id for the device. */
    public static String generateRequestId(String devId) {
        return devId + "-" + UUID.randomUUID();
    }

    public static void saveRequestId(String devId, Object requestId) {
        REQUEST_IDS.put(devId, requestId);
    }

    /** Keeps the last record of the event {@code eventId}. */
    public static void trackEvent(String eventId, Map record) {
        L.d("CameraCacheUtils", eventId + " " + record);
        RECORDS.put(eventId, record);
    }
}
