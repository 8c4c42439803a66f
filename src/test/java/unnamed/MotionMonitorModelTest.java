package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.tuya.smart.camera.base.func.ICameraFunc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionMonitorModelTest {

    @Test
    public void switchesSensitivityAndDetection() {
        PageFixture page = new PageFixture("motion", CameraDeviceManager.DP_MOTION_SWITCH, false,
                CameraDeviceManager.DP_MOTION_SENSITIVITY, "1",
                CameraDeviceManager.DP_MOTION_AREA, "", CameraDeviceManager.DP_MOTION_TIMER, "");
        MotionMonitorModel model = new MotionMonitorModel(RuntimeEnvironment.getApplication(),
                page.handler, "motion");
        assertEquals(2, model.a().size()); // empty row and the switch only

        model.a("1682", ICameraFunc.a.SWITCH, true);
        assertEquals(asList("1678:0:null", "1679:0:null"), page.idle());
        assertEquals(7, model.a().size());

        model.a("1683", ICameraFunc.a.CLICK, false);
        assertEquals(asList("1683:0:null"), page.idle());

        page.device.setIsOnline(false);
        model.a("1681_2", ICameraFunc.a.CHECK, true);
        assertEquals("1", page.device.getDps().get(CameraDeviceManager.DP_MOTION_SENSITIVITY));
        assertEquals(asList("1678:0:null", "1680:0:null"), page.idle());
        model.onDestroy();
    }
}
