/*
 * Tests the door bell ring presenter through a view stub that records each call as a label in
 * calls. open() stores a device with ring existence, switch, chime volume and ring status data
 * points, then builds the presenter, whose constructor already calls the view. Tests then start
 * matching, change settings, remove the ring or post tone events. After idling the main looper
 * they compare the exact call sequence and the data points written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.old.panelmore.view.ICameraDoorBellRingView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoorBellRingPresenterTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * Items are logged with their count, so "items3" means a list of three rows.
     */
    private final ICameraDoorBellRingView view = new ICameraDoorBellRingView() {
        public void showLoading() { calls.add("show"); }
        public void hideLoading() { calls.add("hide"); }
        public void a(List<IDisplayableItem> items) { calls.add("items" + items.size()); }
        public void b() { calls.add("paired"); }
        public void a() { calls.add("unpaired"); }
    };
    private DeviceBean device;
    private DoorBellRingPresenter presenter;

    /**
     * The tests pass "0" for an unpaired ring and "1" for a paired one.
     */
    private DoorBellRingPresenter open(boolean online, String exist) {
        device = new DeviceBean();
        device.setDevId("ring");
        device.setIsOnline(online);
        device.getDps().put(CameraDeviceManager.DP_RING_EXIST, exist);
        device.getDps().put(CameraDeviceManager.DP_RING_SWITCH, false);
        device.getDps().put(CameraDeviceManager.DP_CHIME_VOLUME, 5);
        device.getDps().put(CameraDeviceManager.DP_RING_STATUS, 1);
        TuyaHomeSdk.getDataInstance().putDeviceBean(device);
        presenter = new DoorBellRingPresenter(RuntimeEnvironment.getApplication(), "ring", view);
        return presenter;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Every test must call open(), or presenter is still null here.
        presenter.onDestroy();
        TuyaHomeSdk.getDataInstance().removeDeviceBean("ring");
    }

    @Test
    public void notPairedShowsMatchingAndMatchPairsTheRing() {
        open(true, "0").startMatch();
        // Before the looper runs, the constructor's hide and unpaired calls are followed only by
        // the loading that startMatch shows.
        assertEquals(List.of("hide", "unpaired", "show"), calls);
        idle();
        assertEquals("1", device.getDps().get(CameraDeviceManager.DP_RING_EXIST));
        // 10001 refreshes to paired, 10006 sends the ring status, its answer refreshes the rows.
        assertEquals(List.of("hide", "unpaired", "show", "hide", "hide", "items3", "paired", "hide",
            "hide", "items3"), calls);
    }

    @Test
    public void pairedShowsRingAndEachSettingReachesTheDevice() {
        open(true, "1");
        // A paired ring renders three rows and reports paired during construction.
        assertEquals(List.of("hide", "items3", "paired"), calls);
        calls.clear();
        presenter.setRingSwitch(CameraDeviceManager.DP_RING_SWITCH, true);
        presenter.setRingVolume(CameraDeviceManager.DP_CHIME_VOLUME, 3);
        // Each setter shows loading at once; answers arrive only after idle, each hiding loading
        // and rendering three rows again.
        assertEquals(List.of("show", "show"), calls);
        idle();
        assertEquals(true, device.getDps().get(CameraDeviceManager.DP_RING_SWITCH));
        assertEquals(3, device.getDps().get(CameraDeviceManager.DP_CHIME_VOLUME));
        assertEquals(List.of("show", "show", "hide", "items3", "hide", "items3"), calls);
        calls.clear();
        presenter.startRemove();
        idle();
        assertEquals("0", device.getDps().get(CameraDeviceManager.DP_RING_EXIST));
        assertEquals(List.of("show", "hide", "hide", "unpaired"), calls);
    }

    @Test
    public void failedMatchOnOfflineDeviceRemovesAndRefreshes() {
        // Offline, the match fails; the expected calls show a second loading after the failure and
        // end unpaired.
        open(false, "0").startMatch();
        idle();
        assertEquals(List.of("hide", "unpaired", "show", "hide", "show", "hide", "hide", "unpaired"),
            calls);
    }

    @Test
    public void selectedToneOneToFourPlaysThatRing() {
        open(true, "1");
        // Tones "1" to "4" are written as given, while "5" leaves the "4" from the previous round
        // in place.
        for (String tone : new String[]{"1", "2", "3", "4", "5"}) {
            TuyaSdk.getEventBus().post(new CameraEvent(CameraEvent.EventType.DOOR_BELL_RING_SOUNDS_SELECT,
                CameraEvent.CameraEventType.SET_STATUS, 1, tone, null, null, 0));
            idle();
            assertEquals(tone.equals("5") ? "4" : tone, device.getDps().get(CameraDeviceManager.DP_RING_TONE));
        }
    }
}
