/*
 * Tests the cruise time dialog, which offers an all-day or a scheduled mode with a time picker. In
 * setUp the device gets a scheduled time mode and a stored schedule. Each test shows the dialog,
 * taps views by id, may drive the start-hour picker, and then checks the mode and JSON schedule
 * written back. It also checks that confirm dismisses the dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.tuya.smart.camera.blackpanel.R;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CruiseTimeDialogTest {

    private static final String ID = "cruise-time";
    /**
     * The schedule as the device stores it, with start and end as HH:mm strings; written schedules
     * are compared as exact strings, so key order and zero padding matter.
     */
    private static final String SCHEDULE = "{\"t_end\":\"10:30\",\"t_start\":\"08:15\"}";
    private final DeviceBean device = new DeviceBean();
    private CruiseTimeDialog dialog;

    @Before
    public void setUp() {
        device.setDevId(ID);
        device.setIsOnline(true);
        device.getDps().put(CameraDeviceManager.DP_CRUISE_TIME_MODE, CruiseTimeMode.SCHEDULE.getDpValue());
        device.getDps().put(CameraDeviceManager.DP_CRUISE_SCHEDULE, SCHEDULE);
        TuyaHomeSdk.getDataInstance().putDeviceBean(device);
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.getDataInstance().removeDeviceBean(ID);
    }

    /**
     * A new activity is built for each show, and the looper is idled so the dialog's view is ready
     * for lookups.
     */
    private void show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = CruiseTimeDialog.newInstance(ID);
        dialog.show(activity.getFragmentManager(), "time");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int... ids) {
        for (int id : ids) {
            dialog.getView().findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the start hour as the first picker in the first child of the timepicker layout, so a
     * change to that layout's nesting breaks this lookup.
     */
    private NumberPicker startHour() {
        ViewGroup picker = dialog.getView().findViewById(R.id.timepicker);
        return (NumberPicker) ((ViewGroup) picker.getChildAt(0)).getChildAt(0);
    }

    private Object dp(String code) {
        return device.getDps().get(code);
    }

    @Test
    public void opensOnTheScheduleAndWritesAllDay() {
        show();
        // Hour 8 comes from the stored "08:15".
        assertEquals(8, startHour().getValue());
        tap(R.id.cruise_model_all, R.id.confirm);
        assertEquals("0", dp(CameraDeviceManager.DP_CRUISE_TIME_MODE));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void scheduleFromThePickerIsSentAsJson() {
        device.getDps().put(CameraDeviceManager.DP_CRUISE_TIME_MODE, CruiseTimeMode.ALL_DAY.getDpValue());
        show();
        tap(R.id.cruise_model_pre);
        NumberPicker hour = startHour();
        hour.setValue(9);
        // setValue alone does not fire the change listener, so the test fires it by hand from 8 to
        // 9; the written start becomes "09:15" while the end stays "10:30".
        shadowOf(hour).getOnValueChangeListener().onValueChange(hour, 8, 9);
        tap(R.id.confirm);
        assertEquals("{\"t_end\":\"10:30\",\"t_start\":\"09:15\"}", dp(CameraDeviceManager.DP_CRUISE_SCHEDULE));
        assertEquals("1", dp(CameraDeviceManager.DP_CRUISE_TIME_MODE));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void noScheduleStartsThePickerAtTheCurrentTime() {
        // An empty schedule opens the picker at the current hour, and confirming writes the same
        // current HH:mm as both start and end, for example "14:05".
        device.getDps().put(CameraDeviceManager.DP_CRUISE_SCHEDULE, "");
        Calendar now = Calendar.getInstance();
        show();
        assertEquals(now.get(Calendar.HOUR_OF_DAY), startHour().getValue());
        tap(R.id.confirm);
        String time = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        assertEquals("{\"t_end\":\"" + time + "\",\"t_start\":\"" + time + "\"}", dp(CameraDeviceManager.DP_CRUISE_SCHEDULE));
    }
}
