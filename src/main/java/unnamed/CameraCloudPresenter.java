/*
 * Bridges a camera panel to cloud data and to device events, turning each result into a numbered
 * message on the shared handler. Points from pointsModel land in cloudPoints, which b() sorts in
 * place and the rename callback indexes into. i() finds and caches the "ipc" cloud domain, and the
 * constructor calls it once. cacheManager serves day and time-range queries and reports back
 * through the one-argument a and b overloads. Camera events arrive in onEventMainThread, which
 * sends each event type to its handler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.CloudDayBean;
import com.tuya.smart.camera.base.bean.CloudUrlBean;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.blackpanel.model.ICloudPlatformModel;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.ipc.cloud.panel.cache.CameraCloudCacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraCloudPresenter extends BaseCameraPanelModel implements ICloudPlatformModel, CameraNotifyEvent, CameraCloudCacheManager.ICloudCacheManagerCallback {
    private CloudUrlModel urlModel;
    private String ipcDomain;
    private CameraInfoRepository pointsModel = new CameraInfoRepository();
    /**
     * Each successful query in a(String) replaces this list. b() sorts it in place, so a rename
     * index refers to the order the last b() call produced.
     */
    private List<CloudPlatformPointsBean> cloudPoints = new ArrayList<>();

    @SuppressLint("TuyaJavaMethodName")
    public CameraCloudPresenter(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        // Field initializers have already run, but urlModel is still null and ipcDomain unset, so
        // this call takes the branch that only stores the domain and posts nothing.
        i();
    }

    @Override
    public void a(String pid) {
        pointsModel.queryCloudPoints(pid, new Business.ResultListener<ArrayList<CloudPlatformPointsBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CloudPlatformPointsBean> cloudPlatformPointsBeans, String errorMsg) {
                // 7001 with 1 means the query failed; cloudPoints keeps its previous contents.
                mHandler.sendMessage(MessageBuilder.build(7001, 1));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CloudPlatformPointsBean> cloudPlatformPointsBeans, String s) {
                // Clearing first makes the result replace the earlier list rather than append to
                // it; a null result would throw in addAll.
                cloudPoints.clear();

                cloudPoints.addAll(cloudPlatformPointsBeans);
                mHandler.sendMessage(MessageBuilder.build(7001, 0));
            }
        });
    }

    @Override
    public List<CloudPlatformPointsBean> b() {
        if (cloudPoints.size() > 0) {
            // Sorts numerically by mpId, so ids "10", "2", "7" come out as 2, 7, 10 rather than
            // the string order "10", "2", "7".
            Collections.sort(cloudPoints, new Comparator<CloudPlatformPointsBean>() {
                @Override
                public int compare(CloudPlatformPointsBean leftPoint, CloudPlatformPointsBean rightPoint) {
                    // Every mpId must parse as an int; a non-numeric id makes the sort throw
                    // NumberFormatException.
                    int left = Integer.parseInt(leftPoint.getMpId());
                    int right = Integer.parseInt(rightPoint.getMpId());
                    if (left < right) {
                        return -1;
                    } else if (left == right) {
                        return 0;
                    } else {
                        return 1;
                    }

                }
            });
        }

        return cloudPoints;
    }

    @Override
    public void a(String name, final String mpId, final int index) {

        // index is a position in cloudPoints; the local name changes only after the server accepts
        // the update.
        pointsModel.updatePointName(mpId, name, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                mHandler.sendMessage(MessageBuilder.build(7002, 1));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // If cloudPoints was refreshed or shrank after the index was taken, this can
                // rename a different point or throw IndexOutOfBoundsException.
                cloudPoints.get(index).setName(name);

                mHandler.sendMessage(MessageBuilder.build(7002, 0));
            }
        });


    }

    @Override
    public void b(String name) {
        cameraP.addMemoryPoint(name);
    }

    @Override
    public void c(String name) {
        cameraP.addMemoryPoint(name);
    }

    @Override
    public void c() {
        cameraP.deleteMemoryPoint();
    }

    @Override
    public void a(CameraDisplayConfig config) {
        cameraP.applyDisplayConfig(config);
    }

    @Override
    public void d() {
        cameraP.collectMemoryPoint();
    }

    /**
     * Releases both request models; the cache manager is released separately in onDestroy().
     */
    @Override
    public void e() {
        if (pointsModel != null) {
            pointsModel.onDestroy();
        }
        if (urlModel != null) {
            urlModel.onDestroy();
        }
    }

    @Override
    public boolean f() {
        return cameraP.ab();
    }

    @Override
    public boolean g() {
        return cameraP.isSupportMemoryPoint();
    }

    @Override
    public boolean h() {
        return cameraP.isSupportCruiseMode();
    }

    /**
     * Replaced by each list delivered to b(List); k() reads from the cache manager, not from this
     * list.
     */
    protected List<TimeRangeBean> timeRanges = new ArrayList<>();


    @Override
    public void i() {
        // A cached domain is posted at once as 2092 with 0 and the domain, with no network
        // request.
        if (!TextUtils.isEmpty(ipcDomain)) {
            mHandler.sendMessage(MessageBuilder.build(2092, 0, ipcDomain));
            return;
        }
        // On the first call, the model is created and the domain is only stored; a failure or a
        // missing "ipc" entry posts nothing.
        if (urlModel == null) {
            urlModel = new CloudUrlModel();
            urlModel.queryCloudUrls(new Business.ResultListener<ArrayList<CloudUrlBean>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String errorMsg) {

                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String s) {
                    if (cloudUrlBeans != null) {
                        for (CloudUrlBean server : cloudUrlBeans) {
                            // If several entries have the key "ipc", the last one wins.
                            if ("ipc".equals(server.getKey())) {
                                ipcDomain = "https://" + server.getAppDomain();
                            }
                        }
                    }
                }
            });
        } else {
            // On later calls, a failure or a null list posts 2092 with 1. Each "ipc" entry found
            // posts 2092 with 0 and the domain, and a list with no such entry posts nothing.
            urlModel.queryCloudUrls(new Business.ResultListener<ArrayList<CloudUrlBean>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String errorMsg) {
                    mHandler.sendMessage(MessageBuilder.build(2092, 1));
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String s) {
                    if (cloudUrlBeans == null) {
                        mHandler.sendMessage(MessageBuilder.build(2092, 1));
                    } else {
                        for (CloudUrlBean server : cloudUrlBeans) {
                            if ("ipc".equals(server.getKey())) {
                                ipcDomain = "https://" + server.getAppDomain();
                                mHandler.sendMessage(MessageBuilder.build(2092, 0, ipcDomain));
                            }
                        }
                    }

                }
            });
        }
    }


    /**
     * Obtained during field initialization, before the constructor body runs.
     */
    private CameraCloudCacheManager cacheManager = CameraCloudCacheManager.a();

    @Override
    public void j() {
        cacheManager.a(devId, this);
    }

    @Override
    public void a(CloudDayBean day, String timeZoneId, int dtObj, int offset) {
        // The day parameter is not read. The query uses the day from cacheManager.b() and is
        // skipped when that is null.
        if (cacheManager != null) {
            CloudDayBean lastDay = cacheManager.b();
            if (lastDay != null) {
                cacheManager.a(lastDay, timeZoneId, dtObj, offset, this);
            }
        }
    }

    @Override
    public List<TimeRangeBean> k() {
        return cacheManager.d();
    }

    @Override
    public void a(List<CloudDayBean> data) {
        // Posts a bare 2086; the list itself is not kept here.
        mHandler.sendEmptyMessage(2086);
    }

    @Override
    public void a(int error) {
        // The error path reuses 2086 but carries the error code as the message object.
        mHandler.sendMessage(MessageBuilder.build(2086, 0, error));
    }

    @Override
    public void b(int error) {
        mHandler.sendMessage(MessageBuilder.build(2071, 0, error));
    }

    @Override
    public void b(List<TimeRangeBean> data) {
        // Clearing first makes timeRanges a copy of the latest delivery; the 2087 message carries
        // no data.
        timeRanges.clear();
        timeRanges.addAll(data);
        mHandler.sendEmptyMessage(2087);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the cache manager is released.
        super.onDestroy();

        if (cacheManager != null) {
            cacheManager.e();
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // Connect and session events are forwarded only while isActive; preview and sleep events
        // are handled in any state.
        switch (event.getEventType()) {
            case CONNECT:
                if (isActive) {
                    handleConnectEvent(event);
                }
                break;
            case SESSION:
                if (isActive) {
                    mHandler.sendMessage(MessageBuilder.build(2033, 1, event.getErrorMessage()));
                }
                break;

            case PREVIEW:
                handlePreviewEvent(event);
                break;
            case SLEEP:
                handleSleepEvent(event);
                break;

            case MEMORY_POINT:
                // only handle operations requested by this instance
                if (event.getSenderHash() != System.identityHashCode(this)) {
                    break;
                }
                // Status 1 maps to 7003 with 0 and any other status to 7003 with 1; the event data
                // goes along in both cases.
                if (event.getCameraEventType() == CameraEvent.CameraEventType.MEMORY_POINT_OPERATE) {
                    if (event.getStatus() == 1) {
                        mHandler.sendMessage(MessageBuilder.build(7003, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageBuilder.build(7003, 1, event.getData()));
                    }
                }
                break;
            default:
                break;
        }

    }

    private void handleConnectEvent(CameraEvent event) {
        // Status 0 and any unlisted status are ignored. Status 2 posts the same 2033 failure shape
        // that a SESSION event posts.
        switch (event.getStatus()) {
            case 0:
                break;
            case 1:
                mHandler.sendMessage(MessageBuilder.build(2033, 0));
                break;
            case 2:
                mHandler.sendMessage(MessageBuilder.build(2033, 1, event.getErrorMessage()));
                break;
        }
    }


    private void handlePreviewEvent(CameraEvent event) {
        if (event.getCameraEventType() == CameraEvent.CameraEventType.START) {
            switch (event.getStatus()) {
                case 0://start
                    break;
                case 1: //success
                    // The success message is sent before connectPlayback() is called.
                    mHandler.sendMessage(MessageBuilder.build(2041, 0));
                    cameraP2P.connectPlayback();
                    break;
                case 2: //faild
                    mHandler.sendMessage(MessageBuilder.build(2041, 1));
                    break;
            }
        } else if (event.getCameraEventType() == CameraEvent.CameraEventType.STOP) {
            event.getStatus();
        }
    }

    private void handleSleepEvent(CameraEvent event) {
        switch (event.getStatus()) {
            case 0:
                break;
            case 1: //success
                // On success, the value reported is cameraP.isLive() at this moment, not data from
                // the event.
                resultSuccess(2082, cameraP.isLive());
                break;
            case 2://faild
                // A failure passes the event's error code and message through under the same 2082
                // id.
                resultError(2082, event.getErrorCode(), event.getErrorMessage());
                break;
            default:
                break;
        }
    }


    @Override
    public boolean l() {
        // The answer comes straight from cameraP, with no cached state in this object.
        return cameraP.isCloudSupported();
    }

    @Override
    public void a(CloudSettings cloudSettings) {
        cameraP.setCloudSettings(cloudSettings);
    }

    @Override
    public void d(String deviceId) {
    }

    /**
     * This pid overload and d(String) have empty bodies, so calling them has no effect.
     */
    @Override
    public void e(String pid) {
    }

    @Override
    public boolean m() {
        return cameraP.isSupportSleep();
    }

    @Override
    public void n() {
        // Any outcome arrives later as a SLEEP event and is reported by handleSleepEvent.
        cameraP.toggleSleep();
    }

}
