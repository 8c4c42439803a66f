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

    public static String generateSessionId(String devId) {
        return generateRequestId(devId);
    }

    public static String createCacheKey(String devId) {
        return generateRequestId(devId);
    }

    public static String generateToken(String devId) {
        return generateRequestId(devId);
    }

    public static void cacheValue(String devId, Object requestId) {
        saveRequestId(devId, requestId);
    }

    public static void saveToken(String devId, Object requestId) {
        saveRequestId(devId, requestId);
    }

    public static void trackRequest(String eventId, Map record) {
        trackEvent(eventId, record);
    }

    public static void cacheValues(String eventId, Map record) {
        trackEvent(eventId, record);
    }
}
