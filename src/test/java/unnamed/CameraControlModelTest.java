/*
 * Drives a CameraControlModel for device "ccm" through posted camera events and direct calls, then
 * checks the text from msgs() and the strings that ids() and st() build from d(). setUp registers
 * the device before the model is built, and tearDown destroys the model after each test.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CameraEvent.CameraEventType.*;
import static unnamed.CameraEvent.EventType.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraControlModelTest extends PageFixture {

    private CameraControlModel model;

    @Before
    public void setUp() {
        // The device is registered before the constructor runs, because the model receives only
        // the id "ccm".
        device("ccm", CameraDeviceManager.DP_AUDIO, true);
        model = new CameraControlModel(RuntimeEnvironment.getApplication(), handler, "ccm");
    }

    @After
    public void tearDown() {
        model.onDestroy();
    }

    @Test
    public void beansFollowConnectTalkRecordAndSession() {
        assertEquals("audio,dual_channel,photo,playback,record,live", ids(model.d()));
        assertEquals("XXXXXU", st(model.d()));
        // Traced from the asserts: before any event only the last of six characters is U, and
        // CONNECT turns all six to U. A talk start changes only the second character to S. A
        // record start leaves only the third at S.
        post(CONNECT, START, 1);
        assertEquals("UUUUUU", st(model.d()));
        post(TALK_RESULT, START, 1);
        assertTrue(model.b());
        assertEquals("USUUUU", st(model.d()));
        post(RECORD_RESULT, START, 1);
        assertTrue(model.a());
        assertEquals("XXSXXX", st(model.d()));
        // A session event with status 2 adds a third message ending in E and sets every character
        // to X.
        post(SESSION, START, 2);
        assertEquals("2022/0 2019/0 2033/1/E", msgs());
        assertEquals("XXXXXX", st(model.d()));
    }

    @Test
    public void talkRecordAndPreviewEventsPostTheirMessages() {
        // Seven posts give five messages, so two of these events post nothing. After the stops,
        // neither a() nor b() is true.
        post(TALK_RESULT, START, 2);
        post(TALK_RESULT, STOP, 2);
        post(TALK_RESULT, STOP, 1);
        post(RECORD_RESULT, START, 0);
        post(RECORD_RESULT, START, 2);
        post(RECORD_RESULT, STOP, 1);
        post(RECORD_RESULT, STOP, 2);
        assertEquals("2021/0 2023/0 2018/0 2020/0/data 2018/0", msgs());
        assertFalse(model.a() || model.b());
        post(PREVIEW, START, 1);
        // The code "10004", tracked between start and stop, shows up in the second preview
        // message.
        CameraEventTracker.track("ccm", PREVIEW, START, "10004", "", 0);
        post(PREVIEW, STOP, 1);
        assertEquals("2041/0 2041/10004", msgs());
    }

    @Test
    public void actionGoesToTheFuncWhoseSuffixEndsIt() {
        // Only the first two actions post. The photo message carries the device id and the record
        // message carries the action string, while "board_nothing" posts nothing.
        model.a("board_photo");
        model.a("board_record");
        model.a("board_nothing");
        assertEquals("2103/0/ccm 2105/0/board_record", msgs());
    }
}
