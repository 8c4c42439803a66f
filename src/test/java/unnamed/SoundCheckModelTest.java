/*
 * Drives SoundCheckModel against a fixture device whose sound switch starts on and sensitivity
 * "0". The test checks three results: what a() returns, the device's stored sensitivity, and the
 * messages the model posts to the fixture's handler. It runs one check, then turns the switch off,
 * then turns it on again with the device offline.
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
public class SoundCheckModelTest extends PageFixture {

    @Test
    public void switchesSensitivityAndDetection() {
        DeviceBean device = device("sound", CameraDeviceManager.DP_SOUND_SWITCH, true,
                CameraDeviceManager.DP_SOUND_SENSITIVITY, "0");
        SoundCheckModel model = new SoundCheckModel(RuntimeEnvironment.getApplication(),
                handler, "sound");
        assertEquals(4, model.a().size());

        // The "_1" after the id matches the "1" that the device then stores as its sensitivity,
        // replacing the "0" it started with.
        model.a("1662_1", ICameraFunc.a.CHECK, true);
        assertEquals("1", device.getDps().get(CameraDeviceManager.DP_SOUND_SENSITIVITY));
        // Both messages carry arg1 0, the success form that BaseModel's resultSuccess posts.
        assertEquals("1678/0 1679/0", msgs());

        model.a("1661", ICameraFunc.a.SWITCH, false);
        // The result is dropped so that the later assertion sees only the messages posted by the
        // offline call.
        msgs();
        assertEquals(2, model.a().size()); // empty row and the switch only

        device.setIsOnline(false);
        model.a("1661", ICameraFunc.a.SWITCH, true);
        // Offline, the switch call posts 1680 where the online check posted 1679, yet arg1 stays
        // 0.
        assertEquals("1678/0 1680/0", msgs());
        model.onDestroy();
    }
}
