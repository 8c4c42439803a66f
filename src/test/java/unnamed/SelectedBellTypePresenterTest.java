/*
 * Tests the bell type presenter with a view stub that logs which controls are enabled, the level
 * shown, and the save result or fail toast. open() stores a bell of type "0", optionally with a
 * level bounded from 1 to 3, then builds the presenter and calls refreshView. Each call to open
 * replaces the bean under the same id. Tests check that the level stays in its bounds and that the
 * button at each end is disabled. They also check that saving writes the type or shows the fail
 * toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.tuya.smart.camera.whitepanel.R;
import com.tuya.smart.camera.whitepanel.view.ISelectedBellTypeView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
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
public class SelectedBellTypePresenterTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * a(boolean) and a(int) differ only by argument type; the labels keep the two apart in the
     * expected lists.
     */
    private final ISelectedBellTypeView view = new ISelectedBellTypeView() {
        public void a(boolean enabled) { calls.add("controls " + enabled); }
        public void b(boolean enabled) { calls.add("save " + enabled); }
        public void a(int level) { calls.add("level " + level); }
        public void c(boolean enabled) { calls.add("inc " + enabled); }
        public void d(boolean enabled) { calls.add("dec " + enabled); }
        public void b() { calls.add("saved"); }
        public void showToast(int resId) { calls.add(resId == R.string.fail ? "toast fail" : "toast"); }
    };
    private DeviceBean device;

    /**
     * A null level leaves out the level and both bounds.
     */
    private SelectedBellTypePresenter open(boolean online, Integer level) {
        device = new DeviceBean();
        device.setDevId("bell");
        device.setIsOnline(online);
        device.getDps().put(CameraDeviceManager.DP_BELL_TYPE, "0");
        if (level != null) {
            device.getDps().put(CameraDeviceManager.DP_BELL_LEVEL, level);
            device.getDps().put(CameraDeviceManager.DP_BELL_LEVEL_MIN, 1);
            device.getDps().put(CameraDeviceManager.DP_BELL_LEVEL_MAX, 3);
        }
        TuyaHomeSdk.getDataInstance().putDeviceBean(device);
        SelectedBellTypePresenter presenter =
            new SelectedBellTypePresenter(RuntimeEnvironment.getApplication(), "bell", view);
        presenter.refreshView();
        return presenter;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.getDataInstance().removeDeviceBean("bell");
    }

    @Test
    public void refreshViewDisablesTheButtonAtEachEnd() {
        // Both opens append to the same log, which shows decrease disabled at level 1 and increase
        // disabled at level 3.
        open(true, 1);
        open(true, 3);
        assertEquals(List.of("save false", "controls false", "level 1", "dec false",
            "save false", "controls false", "level 3", "inc false"), calls);
    }

    @Test
    public void levelStaysInRangeAndTheAnswerUpdatesTheView() {
        SelectedBellTypePresenter presenter = open(true, 2);
        calls.clear();
        // From 2, the first increase reaches 3 and disables increase; the second logs nothing.
        // Three decreases then go 3 to 2 to 1, and the third logs nothing.
        presenter.increaseLevel();
        idle();
        presenter.increaseLevel();
        idle();
        assertEquals(3, device.getDps().get(CameraDeviceManager.DP_BELL_LEVEL));
        presenter.decreaseLevel();
        idle();
        presenter.decreaseLevel();
        idle();
        presenter.decreaseLevel();
        idle();
        // The stored level never leaves the range 1 to 3.
        assertEquals(1, device.getDps().get(CameraDeviceManager.DP_BELL_LEVEL));
        assertEquals(List.of("level 3", "inc false", "dec true", "level 2", "dec true", "inc true",
            "level 1", "inc true", "dec false"), calls);
    }

    @Test
    public void digitalTypeEnablesLevelControlsOnlyWithALevel() {
        SelectedBellTypePresenter presenter = open(true, 2);
        calls.clear();
        // The two level-control calls come at once, while both save-enable calls are logged only
        // after the looper is idled.
        presenter.setBellType(BellType.DIGITAL);
        presenter.setBellType(BellType.MECHANICAL);
        idle();
        assertEquals(List.of("controls true", "controls false", "save true", "save true"), calls);
        // Without a level, choosing digital only enables save.
        presenter = open(true, null);
        calls.clear();
        presenter.setBellType(BellType.DIGITAL);
        idle();
        assertEquals(List.of("save true"), calls);
    }

    @Test
    public void saveSelectionAnswersSavedOrTheFailureToast() {
        SelectedBellTypePresenter presenter = open(true, 2);
        presenter.setBellType(BellType.DIGITAL);
        presenter.saveSelection();
        idle();
        assertEquals("1", device.getDps().get(CameraDeviceManager.DP_BELL_TYPE));
        assertEquals("saved", calls.get(calls.size() - 1));
        // An offline device makes the save fail, so the log ends with the fail toast.
        presenter = open(false, 2);
        presenter.saveSelection();
        idle();
        assertEquals("toast fail", calls.get(calls.size() - 1));
    }
}
