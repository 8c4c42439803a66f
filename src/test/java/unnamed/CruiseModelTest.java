/*
 * Tests the cruise model's human-filter and motion-tracking toggles against a device bean in the
 * home data. Each message the model's handler receives is recorded as "what:arg1". A toggle whose
 * data point exists is expected to reach the device, read back as open and post one message. A
 * toggle whose data point is absent is expected to post nothing and add nothing to the map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CruiseModelTest {

    private static final String ID = "cruise-toggles";
    private final List<String> messages = new ArrayList<>();
    private final DeviceBean device = new DeviceBean();

    /**
     * Registers the bean only when called, so each test can set its data points first; the
     * callback returns true so each message counts as handled.
     */
    private CruiseModel model() {
        device.setDevId(ID);
        device.setIsOnline(true);
        TuyaHomeSdk.getDataInstance().putDeviceBean(device);
        return new CruiseModel(RuntimeEnvironment.getApplication(), ID, new SafeHandler(m -> {
            messages.add(m.what + ":" + m.arg1);
            return true;
        }));
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.getDataInstance().removeDeviceBean(ID);
    }

    @Test
    public void togglesReachTheDeviceAndAnswer() {
        device.getDps().put(CameraDeviceManager.DP_HUMAN_FILTER, false);
        device.getDps().put(CameraDeviceManager.DP_MOTION_TRACKING, false);
        CruiseModel model = model();
        model.setHumanFilter(true);
        model.setMotionTracking(true);
        // Idling the main looper delivers the device answers and the handler messages before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.isHumanFilterOpen());
        assertTrue(model.isMotionTrackingOpen());
        // One message per toggle, in the order the setters were called.
        assertEquals(Arrays.asList("7010:0", "7011:0"), messages);
        model.onDestroy();
    }

    @Test
    public void unsupportedTogglesSendNothing() {
        CruiseModel model = model();
        model.setHumanFilter(true);
        model.setMotionTracking(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messages.isEmpty());
        // The setters must not create the missing data points.
        assertTrue(device.getDps().isEmpty());
        model.onDestroy();
    }
}
