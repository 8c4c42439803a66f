package com.tuya.smart.ipc.cloud.panel.cache;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.CloudDayBean;
import com.tuya.smart.camera.base.bean.TimeRangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared cache of a camera's cloud storage: the days with recordings and the time ranges of the
 * day last asked for, loaded from the cloud and answered to an {@link ICloudCacheManagerCallback}.
 */
public class CameraCloudCacheManager {

    /** The cloud APIs that answer the storage days and one day's time ranges. */
    public static final String API_CLOUD_DAYS = "camera.cloud.days.get";
    public static final String API_TIME_RANGES = "camera.cloud.timeranges.get";
    /** The error a load answers when the cloud gives no data. */
    public static final int ERR_NO_DATA = -1;

    /** Receives the loaded days and time ranges, or the error of the load. */
    public interface ICloudCacheManagerCallback {

        void a(List<CloudDayBean> days);

        void a(int error);

        void b(List<TimeRangeBean> ranges);

        void b(int error);
    }

    private static class CloudBusiness extends Business {

        void days(String devId, ResultListener<ArrayList<CloudDayBean>> listener) {
            asyncArrayList(API_CLOUD_DAYS, params("devId", devId), CloudDayBean.class, listener);
        }

        void ranges(String day, String timeZoneId, ResultListener<ArrayList<TimeRangeBean>> listener) {
            asyncArrayList(API_TIME_RANGES, params("day", day, "timeZoneId", timeZoneId), TimeRangeBean.class,
                listener);
        }
    }

    private static final CameraCloudCacheManager INSTANCE = new CameraCloudCacheManager();

    private final CloudBusiness business = new CloudBusiness();
    private final List<CloudDayBean> days = new ArrayList<>();
    private final List<TimeRangeBean> ranges = new ArrayList<>();

    /** The shared manager. */
    public static CameraCloudCacheManager a() {
        return INSTANCE;
    }

    /** Loads the device's cloud storage days; answers them, or {@link #ERR_NO_DATA}. */
    public void a(String devId, final ICloudCacheManagerCallback callback) {
        business.days(devId, new Business.ResultListener<ArrayList<CloudDayBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<CloudDayBean> result, String apiName) {
                callback.a(ERR_NO_DATA);
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CloudDayBean> result, String apiName) {
                days.clear();
                days.addAll(result);
                callback.a(days);
            }
        });
    }

    /** The last of the loaded days, or null when none is loaded. */
    public CloudDayBean b() {
        return days.isEmpty() ? null : days.get(days.size() - 1);
    }

    /**
     * Loads the time ranges of {@code day} in the time zone {@code timeZoneId}; answers them, or
     * {@link #ERR_NO_DATA}.
     */
    public void a(CloudDayBean day, String timeZoneId, int dtObj, int offset,
                  final ICloudCacheManagerCallback callback) {
        business.ranges(day.getUploadDay(), timeZoneId, new Business.ResultListener<ArrayList<TimeRangeBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<TimeRangeBean> result, String apiName) {
                callback.b(ERR_NO_DATA);
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<TimeRangeBean> result, String apiName) {
                ranges.clear();
                ranges.addAll(result);
                callback.b(ranges);
            }
        });
    }

    /** The time ranges of the day last loaded. */
    public List<TimeRangeBean> d() {
        return ranges;
    }

    /** Drops the loaded days and time ranges. */
    public void e() {
        days.clear();
        ranges.clear();
    }
}
