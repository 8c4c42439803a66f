/*
 * Robolectric tests of CameraControlBoardModel. board() writes a hardware capability count and
 * value to CameraSettingsStore and only then builds the model, keeping it in a field. The tests
 * check the ids and state strings of a() and b() lists against device data points and posted
 * events, the card status from g(), and the messages events and actions post. The @After hook
 * destroys the last model built, and one test checks that destroy unregisters it from the event
 * bus.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CameraEvent.CameraEventType.*;
import static unnamed.CameraEvent.EventType.*;


import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraControlBoardModelTest extends PageFixture {

    private CameraControlBoardModel model;

    /**
     * The store is filled before the constructor runs, so the new model finds the count and
     * capability already stored for its device id.
     */
    private CameraControlBoardModel board(String devId, int count, int capability) {
        CameraSettingsStore store = new CameraSettingsStore(ctx, devId);
        store.putInt("hardwareCapability_count", count);
        store.putInt("hardwareCapability", capability);
        return model = new CameraControlBoardModel(ctx, handler, devId);
    }

    @After
    public void tearDown() {
        // Only the model in the field is destroyed here, which is why a test that builds two
        // models destroys the first by hand.
        model.onDestroy();
    }

    @Test
    public void mainBoardFollowsConnectTalkAndRecord() {
        // Audio, PTZ, speed and card status data points with count 2 are expected to give seven
        // ids, whose states change after CONNECT, TALK_RESULT and RECORD_RESULT.
        device("cb", "audio", true, "ptz_control", true, "playback_speed", true, "sd_status", 1);
        board("cb", 2, -1);
        assertEquals("audio,dual_channel,ptz,photo,playback,live,speed", ids(model.a()));
        assertEquals("XXXXXUX", st(model.a()));
        post(CONNECT, START, 1);
        post(TALK_RESULT, START, 1);
        assertTrue(model.f());
        assertEquals("USUUUUU", st(model.a()));
        post(RECORD_RESULT, START, 1);
        assertTrue(model.d());
        assertEquals("XXXSXXX", st(model.a()));
        assertEquals("XSXX", st(model.b()));
        assertEquals("2022/0 2019/0", msgs());
    }

    @Test
    public void mainListFollowsDeviceAndStoredCapability() {
        device("cb1");
        // The two boards differ only in capability, 2 against 1, and only 2 is expected to add
        // dual_channel.
        assertEquals("dual_channel,photo,playback,live", ids(board("cb1", 1, 2).a()));
        model.onDestroy();
        assertEquals("photo,playback,live", ids(board("cb1", 1, 1).a()));
    }

    @Test
    public void subBoardRulesAndCardStatus() {
        DeviceBean device = device("cb2", "sd_status", 1);
        board("cb2", -1, -1);
        // g() is expected to give sd_status 1 here and 5 after it is set to 5, and to stay 5 once
        // sd_status becomes "busy" or is removed.
        assertEquals(1, model.g());
        assertEquals("talk,photo,playback,live", ids(model.b()));
        assertEquals("UXXU", st(model.b()));
        // PLAYBACK_DATA START is expected to change all four states to U, and sd_status 5 to
        // change them all to X.
        post(PLAYBACK_DATA, START, 1);
        assertEquals("UUUU", st(model.b()));
        device.getDps().put("sd_status", 5);
        assertEquals("XXXX", st(model.b()));
        device.getDps().put("sd_status", "busy");
        assertEquals(5, model.g());
        device.getDps().remove("sd_status");
        assertEquals(5, model.g());
    }

    @Test
    public void eventsPostTheirMessages() {
        device("cb3");
        board("cb3", -1, -1);
        post(PLAYBACK_DATA, START, 1);
        // The same event types with 2 in place of 1 are expected to post different messages, such
        // as 2039 with a play error instead of 2025 with data.
        post(PLAYBACK_DATA, START, 2);
        post(PLAYBACK_DATA, PAUSE, 1);
        post(PLAYBACK_DATA, STOP, 1);
        post(PLAYBACK_DATA, REQUEST_DAY_DATE, 1);
        post(MUTE_SET, START, 1);
        assertEquals("2025/0/data 2039/1/[, play error] 2025/0 2040/0 2046/1/[, ] 2024/0",
            msgs());
        post(TALK_RESULT, START, 2);
        post(TALK_RESULT, STOP, 1);
        post(RECORD_RESULT, STOP, 2);
        post(PREVIEW, START, 2);
        post(SESSION, START, 1);
        post(CONNECT, START, 2);
        assertEquals("2021/0 2023/0 2020/0/data 2041/1 2033/1/err 2033/1", msgs());
    }

    @Test
    public void actionsGoMainFirstAndDestroyUnregisters() {
        device("cb4", "audio", true);
        board("cb4", -1, -1);
        model.a("board_photo");
        model.a("board_talk");
        // The ids passed to a() carry a board_ prefix; the photo message is expected to carry the
        // device id, and the talk message the id passed in.
        assertEquals("2103/0/cb4 2109/0/board_talk", msgs());
        model.onDestroy();
        assertFalse(TuyaSdk.getEventBus().isRegistered(model));
    }
}
