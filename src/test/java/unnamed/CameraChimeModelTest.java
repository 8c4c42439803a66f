/*
 * Robolectric tests of CameraChimeModel over device data points set up through PageFixture. They
 * check that d()'s item count follows bell_type, what a("1221", 7) does to b(), c() and the
 * messages, which messages two switch answers post, and the value 5 that c() gives for an id with
 * no device set up.
 */
package unnamed;


import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CameraChimeModelTest extends PageFixture {


    @Test
    public void rowsFollowTheDigitalBellAndASeekWritesTheChimeVolume() {
        DeviceBean device = device("c1",
            "bell_type", "0", "digital_bell_mode", "1", "chime_volume", 3, "doorbell_ring_exist", "1",
            "chime_time_signal", false, "chime_ring_time", 10);
        CameraChimeModel model = new CameraChimeModel(ctx, handler, "c1");
        assertEquals(2, model.d().size());

        // The model is not rebuilt: changing bell_type in the same device's data point map is
        // enough for d() to be expected to give 7 items instead of 2.
        device.getDps().put("bell_type", "1");
        assertEquals(7, model.d().size());
        // After this call both b() and c() are expected to read 7, and a single 10003 message is
        // expected.
        model.a("1221", 7);
        assertEquals(7, model.b());
        assertEquals(7, model.c());
        assertEquals("10003/0", msgs());
        model.onDestroy();
    }

    @Test
    public void answersPostRingVolumeAndSignalAndVolumeFallsBackTo5() {
        device("c2", "bell_type", "1", "digital_bell_mode", "1",
            "doorbell_ring_exist", "0", "chime_time_signal", false);
        CameraChimeModel model = new CameraChimeModel(ctx, handler, "c2");
        model.d();
        model.a("1222", ICameraFunc.a.SWITCH, true);
        model.a("chime_signal", ICameraFunc.a.SWITCH, true);
        assertEquals("10001/0 10008/0", msgs());
        model.onDestroy();

        // "c3" was never passed to device(), so c() is expected to give 5 and b(9) to post
        // nothing.
        CameraChimeModel absent = new CameraChimeModel(ctx, handler, "c3");
        assertEquals(5, absent.c());
        absent.b(9);
        assertEquals("", msgs());
        absent.onDestroy();
    }
}
