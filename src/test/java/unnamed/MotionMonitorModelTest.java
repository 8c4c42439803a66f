/*
 * Tests the motion monitor model against a device with motion switch, sensitivity, area and timer
 * data points. It counts the rows the model returns and reads the handler messages drained by
 * msgs(), as "what/arg1".
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionMonitorModelTest extends PageFixture {

    @Test
    public void switchesSensitivityAndDetection() {
        DeviceBean device = device("motion", CameraDeviceManager.DP_MOTION_SWITCH, false,
                CameraDeviceManager.DP_MOTION_SENSITIVITY, "1",
                CameraDeviceManager.DP_MOTION_AREA, "", CameraDeviceManager.DP_MOTION_TIMER, "");
        MotionMonitorModel model = new MotionMonitorModel(RuntimeEnvironment.getApplication(),
                handler, "motion");
        // With the switch off only two rows exist.
        assertEquals(2, model.a().size()); // empty row and the switch only

        // Sending the switch id "1682" with true posts two messages, and the row count grows from
        // 2 to 7.
        model.a("1682", ICameraFunc.a.SWITCH, true);
        assertEquals("1678/0 1679/0", msgs());
        assertEquals(7, model.a().size());

        model.a("1683", ICameraFunc.a.CLICK, false);
        assertEquals("1683/0", msgs());

        // Offline, the sensitivity choice "1681_2" keeps the stored "1", and the second message
        // differs from the one posted by the online switch.
        device.setIsOnline(false);
        model.a("1681_2", ICameraFunc.a.CHECK, true);
        assertEquals("1", device.getDps().get(CameraDeviceManager.DP_MOTION_SENSITIVITY));
        assertEquals("1678/0 1680/0", msgs());
        model.onDestroy();
    }
}
