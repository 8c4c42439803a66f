/*
 * Tests several camera settings pages built on PageFixture, each page a model of one device whose
 * data points are set per test. rows() turns a model's rows into a compact string, and writes are
 * checked in the device's data points. The messages each model posts are drained by msgs(). Every
 * model goes through model(), so tearDown destroys all of them, including those built inside
 * expressions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraDeviceManager.*;


import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest extends PageFixture {

    private static final ICameraFunc.a CHECK = ICameraFunc.a.CHECK;
    private final List<BaseCameraModel> models = new ArrayList<>();
    private DeviceBean dev;

    @After
    public void tearDown() {
        for (BaseCameraModel m : models) {
            m.onDestroy();
        }
    }

    /**
     * Uses the id "cam", not the fixture's default camera, so a new bean is made. Online is set
     * after registering, because device() marks every bean online.
     */
    private void device(boolean online, Object... dps) {
        dev = device("cam", dps);
        dev.setIsOnline(online);
    }

    /**
     * Records the model for tearDown and returns it unchanged, so a model can be built inline in
     * an assertion.
     */
    private <T extends BaseCameraModel> T model(T m) {
        models.add(m);
        return m;
    }

    /** The rows as "title[*]" joined by "|", "_" for a gap, "*" marking the checked row. */
    private static String rows(List<IDisplayableItem> items) {
        StringBuilder sb = new StringBuilder();
        for (IDisplayableItem item : items) {
            NormaItem n = item instanceof NormaItem ? (NormaItem) item : null;
            // For example, a gap followed by a checked "Automatic" row gives "_|Automatic*".
            sb.append(sb.length() > 0 ? "|" : "").append(n == null ? "_" : n.getTitle() + (n.isChecked() ? "*" : ""));
        }
        return sb.toString();
    }

    @Test
    public void recordModePage() {
        device(true, DP_RECORD_MODE, "1");
        CameraRecordModeModel m = model(new CameraRecordModeModel(ctx, "cam", handler));
        // The tip row comes first and is never checked; stored "1" marks Event recording, and
        // choosing "record_mode_2" stores "2" and moves the mark.
        String tip = "Choose how the memory card records video.|";
        assertEquals(tip + "Event recording*|Continuous recording", rows(m.b()));
        m.a("record_mode_2", CHECK, true);
        assertEquals("2", dev.getDps().get(DP_RECORD_MODE));
        assertEquals(tip + "Event recording|Continuous recording*", rows(m.b()));
        assertEquals("1203/0", msgs());
    }

    @Test
    public void motionPages() {
        // Interval "3" marks the 3 minutes row and sensitivity "0" marks Low.
        device(true, DP_MOTION_INTERVAL, "3", DP_MOTION_SENSITIVITY, "0");
        CameraMotionIntervalModel interval = model(new CameraMotionIntervalModel(ctx, "cam", handler));
        assertEquals("1 minute|3 minutes*|5 minutes", rows(interval.b()));
        interval.a("motion_interval_5", CHECK, true);
        assertEquals("5", dev.getDps().get(DP_MOTION_INTERVAL));
        assertEquals("1203/0", msgs());
        interval.onDestroy();

        CameraMotionSensitivityModel sens = model(new CameraMotionSensitivityModel(ctx, "cam", handler));
        assertEquals("Low sensitivity*|Medium sensitivity|High sensitivity", rows(sens.b()));
        sens.a("motion_sensitivity_2", CHECK, true);
        assertEquals("2", dev.getDps().get(DP_MOTION_SENSITIVITY));
        assertEquals("1203/0", msgs());
    }

    @Test
    public void bellSoundPage() {
        device(true, DP_BELL_SOUND, "1");
        CameraBellSoundModel m = model(new CameraBellSoundModel(ctx, handler, "cam"));
        assertEquals("Ring tone 1*|Ring tone 2|Ring tone 3|Ring tone 4", rows(m.b()));
        m.a("bell_sound_3", CHECK, true);
        // Each choice posts a message whose obj is the tone, first 3 and then 4, and the stored
        // tone ends at "4".
        m.a(BellSoundOption.RING_4);
        assertEquals("4", dev.getDps().get(DP_BELL_SOUND));
        assertEquals("10002/0/3 10002/0/4", msgs());
    }

    @Test
    public void pirAndNightModePages() {
        device(true, DP_PIR_SENSITIVITY, "0", DP_NIGHT_VISION, "0");
        CameraPirModel pir = model(new CameraPirModel(ctx, handler, "cam"));
        assertEquals("_|PIR off*|Low PIR sensitivity|Medium PIR sensitivity|High PIR sensitivity",
            rows(pir.b()));
        // Both the PIR and night pages post one message per choice with the value as obj: 3 and 1
        // for PIR, then 2 and 1 for night vision. The stored values end at "1".
        pir.a(PendingAction.HIGH);
        pir.a("pir_sensitivity_1", CHECK, true);
        assertEquals("1", dev.getDps().get(DP_PIR_SENSITIVITY));
        CameraNightModeModel night = model(new CameraNightModeModel(ctx, handler, "cam"));
        assertEquals("_|Automatic*|Night vision off|Night vision on", rows(night.b()));
        night.a("night_vision_2", CHECK, true);
        night.a(CameraNightVisionOption.OFF);
        assertEquals("1", dev.getDps().get(DP_NIGHT_VISION));
        assertEquals("1001/0/3 1001/0/1 1001/0/2 1001/0/1", msgs());
    }

    @Test
    public void alarmOpenTimePage() {
        device(true, DP_ALARM_OPEN, true, DP_ALARM_OPEN_TIME, "22:00-06:00");
        CameraAlarmOpenTimeModel m = model(new CameraAlarmOpenTimeModel(ctx, "cam", handler));
        // All three flags are expected true while alarm open is true and a range is stored; after
        // a(false), b() reads false.
        assertTrue(m.b() && m.c() && m.d());
        assertEquals("22:00-06:00", m.e());
        m.a(false);
        m.a("08:00-18:00");
        assertFalse(m.b());
        assertEquals("08:00-18:00", m.e());
        // The flag write and the time write each post one message, with different codes.
        assertEquals("1203/0 10001/0", msgs());
    }

    @Test
    public void pagesWithoutTheirDataPointsAreEmptyOrGated() {
        // With no data points, the interval page has no rows, the alarm flags are false and the
        // time is null. The writes neither change nor post anything.
        device(true);
        assertEquals("", rows(model(new CameraMotionIntervalModel(ctx, "cam", handler)).b()));
        CameraAlarmOpenTimeModel alarm = model(new CameraAlarmOpenTimeModel(ctx, "cam", handler));
        assertFalse(alarm.b() || alarm.c() || alarm.d());
        assertNull(alarm.e());
        alarm.a(true);
        alarm.a("08:00-18:00");
        assertTrue(dev.getDps().isEmpty());
        assertEquals("", msgs());
    }

    @Test
    public void offlineDeviceKeepsItsValueAndTheOpenTimeFails() {
        device(false, DP_ALARM_OPEN_TIME, "22:00-06:00");
        // Offline, the time write fails, so the stored range is kept and a message differing from
        // the online case is posted.
        model(new CameraAlarmOpenTimeModel(ctx, "cam", handler)).a("08:00-18:00");
        assertEquals("22:00-06:00", dev.getDps().get(DP_ALARM_OPEN_TIME));
        assertEquals("10002/0", msgs());
    }

    @Test
    public void openTimeModelIgnoresOtherRequestersEvents() {
        device(true, DP_ALARM_OPEN_TIME, "22:00-06:00");
        CameraAlarmOpenTimeModel first = model(new CameraAlarmOpenTimeModel(ctx, "cam", handler));
        // A second model on the same device and handler; one message in total shows it does not
        // answer the result of first's request.
        model(new CameraAlarmOpenTimeModel(ctx, "cam", handler));
        first.a("08:00-18:00");
        assertEquals("10001/0", msgs());
    }
}
