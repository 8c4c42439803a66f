/*
 * Builds CameraFuncModel rows from the data points of a registered device, then checks how the
 * rows are grouped and what switching a row posts. It also checks that a shared device is cut down
 * to a call-mode row whose presence and value come from a CameraSettingsStore for the same id.
 */
package unnamed;


import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CameraFuncModelTest extends PageFixture {


    @Test
    public void ownedRowsAreMarkedAndSwitchesAnswer120Or119() {
        // The varargs are data point keys and values: three points, of which sleep is false,
        // night_vision is "0" and wdr is true.
        DeviceBean device = device("f1", "sleep", false,
            "night_vision", "0", "wdr", true);
        CameraFuncModel model = new CameraFuncModel(ctx, handler, "f1");
        List<IDisplayableItem> rows = model.b();
        // Three data points give five rows. Rows two to five carry the grouping marks: START on
        // the second, none on the third and END on the fifth.
        assertEquals(5, rows.size());
        assertEquals(NormaItem.LOCATE.START, ((NormaItem) rows.get(1)).getLocate());
        assertNull(((NormaItem) rows.get(2)).getLocate());
        assertEquals(NormaItem.LOCATE.END, ((NormaItem) rows.get(4)).getLocate());

        // While online, the sleep switch posts 120 with arg 0 and writes true into the data point.
        // After the device goes offline, the night_vision switch posts 119 with DEVICE_OFFLINE and
        // leaves "0" in place.
        model.a("sleep").a("sleep", ICameraFunc.a.SWITCH, true, handler);
        device.setIsOnline(false);
        model.a("night_vision").a("night_vision", ICameraFunc.a.SWITCH, false, handler);
        assertEquals("120/0 119/1/[DEVICE_OFFLINE, null]", msgs());
        assertEquals(true, device.getDps().get("sleep"));
        assertEquals("0", device.getDps().get("night_vision"));
        model.onDestroy();
    }

    @Test
    public void sharedDeviceGetsAtMostTheCallModeRow() {
        DeviceBean device = device("f2", "sleep", true);
        device.setIsShare(true);
        CameraSettingsStore store = new CameraSettingsStore(ctx, "f2");
        // With nothing stored for the device, a shared device gets a single row.
        assertEquals(1, new CameraFuncModel(ctx, handler, "f2").b().size());

        // A new model built after storing callmode_count 2 and callmode 1 shows exactly one extra
        // row, marked SINGLE and reading "One-way talk".
        store.putInt("callmode_count", 2);
        store.putInt("callmode", 1);
        List<IDisplayableItem> rows =
            new CameraFuncModel(ctx, handler, "f2").b();
        NormaItem row = (NormaItem) rows.get(1);
        assertEquals(2, rows.size());
        assertEquals(NormaItem.LOCATE.SINGLE, row.getLocate());
        assertEquals("One-way talk", row.getValue());
    }
}
