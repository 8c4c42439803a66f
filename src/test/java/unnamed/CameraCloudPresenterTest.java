/*
 * Robolectric tests of CameraCloudPresenter driven by canned Business answers. open() sets one
 * answer per API in APIS order and overrides createCameraP2P so that a playback connect only adds
 * "playback" to messages. Each test calls the presenter and compares the resulting messages with
 * an expected string. The @After hook puts null for every API, because answers set on Business
 * stay in place from one test to the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.CameraP2P;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.ipc.cloud.panel.cache.CameraCloudCacheManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import unnamed.CameraEvent.CameraEventType;
import unnamed.CameraEvent.EventType;

@RunWith(RobolectricTestRunner.class)
public class CameraCloudPresenterTest extends PageFixture {

    /**
     * open() pairs its answers with these APIs by index, so passing fewer answers leaves the later
     * APIs without an answer from open().
     */
    private static final String[] APIS = {CameraInfoRepository.API_CLOUD_POINTS, CameraInfoRepository.API_POINT_NAME,
        CloudUrlModel.API_CLOUD_URLS, CameraCloudCacheManager.API_CLOUD_DAYS, CameraCloudCacheManager.API_TIME_RANGES};

    private CameraCloudPresenter open(String... answers) {
        for (int i = 0; i < answers.length; i++) {
            Business.putAnswer(APIS[i], answers[i]);
        }
        // The anonymous CameraP2P subclass overrides connectPlayback, so a playback connect shows
        // up as "playback" in messages.
        CameraCloudPresenter p = new CameraCloudPresenter(ctx, DEV, handler) {
            @Override
            protected ICameraP2P createCameraP2P() {
                return new CameraP2P(DEV) {
                    @Override
                    public void connectPlayback() {
                        messages.add("playback");
                    }
                };
            }
        };
        panel = p;
        return p;
    }

    @After
    public void answers() {
        for (String api : APIS) {
            Business.putAnswer(api, null);
        }
    }

    @Test
    public void pointsDomainAndCloudDays() {
        // The points answer lists mpId 10 before mpId 9, yet b() is expected to give 9 first.
        CameraCloudPresenter p = open("[{mpId:'10',name:'b'},{mpId:'9',name:'a'}]", "true",
            "[{key:'ipc',appDomain:'a.example'}]", "[{uploadDay:'2024-05-01'},{uploadDay:'2024-05-02'}]",
            "[{startTime:60,endTime:120}]");
        p.a("pid");
        assertEquals("7001/0", msgs());
        StringBuilder ids = new StringBuilder();
        for (CloudPlatformPointsBean point : p.b()) {
            ids.append(point.getMpId()).append(' ');
        }
        assertEquals("9 10 ", ids.toString());
        // The point at index 1, mpId 10 after the reordering, is expected to take the name door.
        p.a("door", "10", 1);
        assertEquals("door", p.b().get(1).getName());
        p.i();
        p.j();
        p.a(null, "UTC", 0, 0);
        // The appDomain from the domain answer is expected inside the 2092 message, and the time
        // range answer is expected to be read back with endTime 120.
        assertEquals("7002/0 2092/0/https://a.example 2086/0 2087/0", msgs());
        assertEquals(120, p.k().get(0).getEndTime());
    }

    @Test
    public void twoDaysGetTheirOwnRanges() {
        CameraCloudPresenter p = open(null, null, null, "[{uploadDay:'2024-05-01'}]");
        // The time range answers are keyed by day and time zone; with only the first day in the
        // days answer, k() is expected to hold that day's range, endTime 90.
        Business.putAnswer(APIS[4], Map.of("day", "2024-05-01", "timeZoneId", "UTC"), "[{endTime:90}]");
        Business.putAnswer(APIS[4], Map.of("day", "2024-05-02", "timeZoneId", "UTC"), "[{endTime:120}]");
        p.j();
        p.a(null, "UTC", 0, 0);
        assertEquals(90, p.k().get(0).getEndTime());
        // Once the days answer lists both days, a fresh j() and a() are expected to move k() to
        // the second day's range, endTime 120.
        Business.putAnswer(APIS[3], Map.of("devId", DEV), "[{uploadDay:'2024-05-01'},{uploadDay:'2024-05-02'}]");
        p.j();
        p.a(null, "UTC", 0, 0);
        assertEquals(120, p.k().get(0).getEndTime());
    }

    @Test
    public void failures() {
        // With the first three answers unset, the 7001, 7002 and 2092 messages are expected with 1
        // in place of 0, and a() is expected to add 2071 with -1.
        CameraCloudPresenter p = open(null, null, null, "[{uploadDay:'2024-05-01'}]");
        p.a("pid");
        p.a("door", "10", 0);
        p.i();
        p.j();
        p.a(null, "UTC", 0, 0);
        assertEquals("7001/1 7002/1 2092/1 2086/0 2071/0/-1", msgs());
        // With the days answer cleared as well, j() alone is expected to post 2086 with -1.
        Business.putAnswer(CameraCloudCacheManager.API_CLOUD_DAYS, null);
        p.j();
        assertEquals("2086/0/-1", msgs());
    }

    @Test
    public void memoryPointsAndSleepReachTheDevice() {
        // Sleep false and an online device let b("home"), c(), d() and n() each post one message;
        // going offline turns 7003 and 2082 into their failing forms with DEVICE_OFFLINE.
        device.getDps().put(CameraDeviceManager.DP_SLEEP, false);
        CameraCloudPresenter p = open();
        p.b("home");
        p.c();
        p.d();
        p.n();
        assertEquals("7003/0/{\"type\":1,\"name\":\"home\"} 7003/0/{\"type\":2} 7003/0/{\"type\":3} 2082/0/false",
            msgs());
        device.setIsOnline(false);
        p.c("keep");
        p.n();
        assertEquals("7003/1 2082/1/[DEVICE_OFFLINE, device is offline]", msgs());
    }

    @Test
    public void connectOnlyWhileActivePreviewConnectsPlayback() {
        // Two posts come before onResume and six after it; the last one is sent with the test
        // itself, not p, as its final argument.
        CameraCloudPresenter p = open();
        post(EventType.CONNECT, CameraEventType.START, 1, null, p);
        post(EventType.SESSION, CameraEventType.START, 2, null, p);
        p.onResume();
        post(EventType.CONNECT, CameraEventType.START, 2, null, p);
        post(EventType.SESSION, CameraEventType.START, 2, null, p);
        post(EventType.PREVIEW, CameraEventType.START, 1, null, p);
        post(EventType.PREVIEW, CameraEventType.START, 2, null, p);
        post(EventType.MEMORY_POINT, CameraEventType.MEMORY_POINT_OPERATE, 1, "x", this);
        // Of the eight posts, the expected string holds one playback connect, two 2033 errors and
        // 2041 with 0 and then 1.
        assertEquals("playback 2033/1/err 2033/1/err 2041/0 2041/1", msgs());
    }
}
