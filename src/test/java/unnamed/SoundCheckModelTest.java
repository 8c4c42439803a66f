package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.tuya.smart.camera.base.func.ICameraFunc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundCheckModelTest {

    @Test
    public void switchesSensitivityAndDetection() {
        PageFixture page = new PageFixture("sound", CameraDeviceManager.DP_SOUND_SWITCH, true,
                CameraDeviceManager.DP_SOUND_SENSITIVITY, "0");
        SoundCheckModel model = new SoundCheckModel(RuntimeEnvironment.getApplication(),
                page.handler, "sound");
        assertEquals(4, model.a().size());

        model.a("1662_1", ICameraFunc.a.CHECK, true);
        assertEquals("1", page.device.getDps().get(CameraDeviceManager.DP_SOUND_SENSITIVITY));
        assertEquals(asList("1678:0:null", "1679:0:null"), page.idle());

        model.a("1661", ICameraFunc.a.SWITCH, false);
        page.idle();
        assertEquals(2, model.a().size()); // empty row and the switch only

        page.device.setIsOnline(false);
        model.a("1661", ICameraFunc.a.SWITCH, true);
        assertEquals(asList("1678:0:null", "1680:0:null"), page.idle());
        model.onDestroy();
    }
}
