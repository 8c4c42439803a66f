/*
 * Runs StorageCardModel against a fixture device that holds a storage card status, storage text
 * and three false flags. It checks the messages its calls post, first online and then offline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageCardModelTest extends PageFixture {

    private final DeviceBean device = device("card", CameraDeviceManager.DP_SD_STATUS, 1,
            CameraDeviceManager.DP_SD_STORAGE, "32|8|24", CameraDeviceManager.DP_SD_FORMAT, false,
            CameraDeviceManager.DP_SD_UMOUNT, false, CameraDeviceManager.DP_SD_RECORD, false);
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own device and
     * model.
     */
    private final StorageCardModel model = new StorageCardModel(
            RuntimeEnvironment.getApplication(), handler, "card");

    @Test
    public void listsRowsAndAnswersCardRequests() {
        assertEquals(4, model.a().size());
        model.a("2066", true);
        model.d();
        model.c();
        model.e();
        model.b();
        // The storage text "32|8|24" comes back unchanged as 2060's result, and none of these
        // messages has arg1 1.
        assertEquals("1678/0 1679/0 2063/0 2062/0/100 2060/0/32|8|24 2061/0/1"
                + " 113/0", msgs());
        model.onDestroy();
    }

    @Test
    public void failedRequestsAlsoPost2061WithArg1() {
        device.setIsOnline(false);
        model.d();
        model.c();
        model.e();
        model.b();
        // Offline, each of the four calls is followed by a 2061 with arg1 1. Some failures carry a
        // plain text such as "device is offline", while 114 carries the {code, message} array that
        // resultError posts.
        assertEquals("2063/1/device is offline 2061/1 2060/1/device is offline 2061/1"
                + " 2061/0 2061/1 114/1/[DEVICE_OFFLINE, null] 2061/1", msgs());

        device.getDps().remove(CameraDeviceManager.DP_SD_STATUS);
        model.d(); // no card status: no format
        // Status 1 gives 111 with arg1 0. Status 2 gives 112 as an error, with "E" as its code and
        // no message.
        for (int status = 1; status <= 2; status++) {
            TuyaSdk.getEventBus().post(new CameraEvent(CameraEvent.EventType.MOTION_MONITOR,
                    CameraEvent.CameraEventType.RECORD_NATIVE, status, null, "E", null, 0));
        }
        assertEquals("111/0 112/1/[E, null]", msgs());
        // With the card status removed, a() gives 3 where the online test got 4.
        assertEquals(3, model.a().size()); // no card info row
        model.onDestroy();
    }
}
