/*
 * Tests CameraPanelPresenter from connection to record playback: day lists per month, time slices
 * per date, playing, pausing and seeking within slices. It also covers temperature, humidity and
 * camera-mode reads from data points, and live mute, clarity, talk and snapshot driven through a
 * CameraControlBoardModel. Other tests switch to playback and back with separately saved mute
 * states, and check which card and firmware events are handled for owned and shared devices.
 * connected() leaves msgs() empty, so later checks see only new messages.
 */
package unnamed;

import static com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE.LIVE;
import static com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE.PLAYBACK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.camera.ipccamerasdk.p2p.CameraP2P;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

import unnamed.CameraEvent.CameraEventType;
import unnamed.CameraEvent.EventType;

@RunWith(RobolectricTestRunner.class)
public class CameraPanelPresenterTest extends PageFixture {

    private CameraPanelPresenter open() {
        CameraPanelPresenter p = new CameraPanelPresenter(ctx, handler, DEV);
        panel = p;
        return p;
    }

    /**
     * Asserts the three connection messages, so each test that uses this helper starts from an
     * empty message list.
     */
    private CameraPanelPresenter connected() {
        CameraPanelPresenter p = open();
        p.connectCamera();
        p.connect();
        assertEquals("2099/0 2053/0 2033/0", msgs());
        return p;
    }

    @Test
    public void recordDaysSlicesAndPlay() {
        CameraPanelPresenter p = connected();
        CameraP2P card = (CameraP2P) p.cameraSdk;
        // Records are added out of order (200 before 100), yet the day's slices come back sorted
        // by start time.
        card.addRecord(2024, 3, 5, 200, 260);
        card.addRecord(2024, 3, 5, 100, 160);
        // Each query posts 2035/0. The month key joins year and month unpadded: 2024 and 3 give
        // "20243". Day 9, added before the second query, still does not appear in the asserted
        // list.
        p.queryRecordDays(2024, 3);
        card.addRecord(2024, 3, 9, 100, 160);
        p.queryRecordDays(2024, 3);
        // A date with no records posts 2046/0 and leaves getDayTimePieces() null.
        p.selectDate("2024-03-06");
        assertEquals("2035/0 2035/0 2046/0", msgs());
        assertEquals(List.of("05"), p.getDayMonthMap().get("20243"));
        assertNull(p.getDayTimePieces());
        p.selectDate("2024-03-05");
        List<TimePieceBean> day = p.getDayTimePieces();
        assertEquals(100, day.get(0).getStartTime());
        assertEquals(200, day.get(1).getStartTime());
        p.playRecordSlice(day.get(0));
        p.pausePlayback();
        p.resumePlayback();
        assertEquals("2045/0 2025/0 2026/0 2030/0", msgs());
        // Advances the main looper 60 seconds so delayed playback work runs before seeking.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        day.get(1).setPlayTime(180);
        // A seek to 180 and then to 250 inside the 200–260 slice, after a further 10 seconds,
        // gives 2040/0 2027/1/-1003 2027/0 2040/0 and playback state 3.
        p.playTimePiece(day.get(1));
        day.get(1).setPlayTime(250);
        p.playTimePiece(day.get(1));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("2040/0 2027/1/-1003 2027/0 2040/0", msgs());
        assertEquals(3, p.getPlaybackState());
    }

    @Test
    public void noSliceToPlayAndNoSessionFail() {
        // currentTimePiece is static, so it is reset here, keeping a slice from an earlier test
        // from leaking into this one.
        CameraPanelPresenter.currentTimePiece = null;
        CameraPanelPresenter p = open();
        // A null slice posts 2039/1 with "play error". Without a session the day query still posts
        // 2035/0 but adds no "20243" entry, and the pause posts nothing.
        p.playRecordSlice(null);
        p.queryRecordDays(2024, 3);
        p.selectDate("2024-03-05");
        p.pausePlayback();
        assertEquals("2039/1/[, play error] 2035/0 2046/0", msgs());
        assertNull(p.getDayMonthMap().get("20243"));
    }

    @Test
    public void sensorsAndCameraMode() {
        CameraPanelPresenter p = open();
        // While the data points are absent, these reports post nothing and the camera mode reads
        // 5. Null values, by contrast, post the error messages.
        p.reportTemperature();
        p.reportHumidity();
        assertEquals(5, p.getCameraMode());
        device.getDps().put(CameraDeviceManager.DP_TEMPERATURE, 21);
        device.getDps().put(CameraDeviceManager.DP_HUMIDITY, 40);
        device.getDps().put(CameraDeviceManager.DP_CAMERA_MODE, 2);
        p.reportTemperature();
        // Humidity is sent with a percent sign, so 40 becomes "40%", while temperature 21 is sent
        // unchanged.
        p.reportHumidity();
        assertEquals(2, p.getCameraMode());
        device.getDps().put(CameraDeviceManager.DP_TEMPERATURE, null);
        device.getDps().put(CameraDeviceManager.DP_HUMIDITY, null);
        p.reportTemperature();
        p.reportHumidity();
        assertEquals("2001/0/21 2002/0/40% 2003/1/[temperature_error, null] 2004/1/[humidity_error, null]", msgs());
    }

    @Test
    public void panelModeOneAndInfoFailures() {
        infoWithoutHardware();
        // With pv "1.0", connecting posts 2099/0 and 2033/0 with no 2053. Each later failing info
        // load posts 2053/1.
        device.setPv("1.0");
        CameraPanelPresenter p = open();
        p.connectCamera();
        p.connect();
        panel.onDestroy();
        device.setPv("2.0");
        info(2, false);
        p = open();
        p.connectCamera();
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, null);
        p.connectCamera();
        assertEquals("2099/0 2033/0 2053/1 2053/1", msgs());
    }

    @Test
    public void liveMuteClarityTalkRecordSnapshotThenPlaybackAndBack() {
        CameraPanelPresenter p = connected();
        // The control board under the live view asks the panel for talk, snapshot, playback and live.
        CameraControlBoardModel board = new CameraControlBoardModel(ctx, new SafeHandler(m -> true), DEV);
        p.startPreview();
        // Mute 0 turns the speaker on. The board's talk action then posts 2022/0 and 2024/0/1 and
        // turns the speaker off.
        p.setMute(LIVE, 0);
        assertTrue(p.isSpeakerOn());
        board.a("talk");
        p.toggleClarity();
        // Record operation events with status 0 still post start and stop, and the stop names a
        // digits-only .mp4.
        post(EventType.RECORD_OPERATION, CameraEventType.START, 0, null, this);
        post(EventType.RECORD_OPERATION, CameraEventType.STOP, 0, null, this);
        board.a("photo");
        String dir = CameraFileUtils.getRecordPath(DEV);
        assertFalse(p.isSpeakerOn());
        assertTrue(msgs().matches("2041/0 2052/0 2024/0/0 2022/0 2024/0/1 2054/0/4 2019/0 2020/0/" + dir + "/\\d+\\.mp4 2017/0"));
        board.a("playback");
        assertEquals(PLAYBACK, p.getPlayMode());
        p.toggleMute(PLAYBACK);
        // Switching back to live restores the live mute of 1, kept apart from the playback mute of
        // 0.
        board.a("live");
        assertEquals("2056/0 2023/0 2024/0/0 2055/0 2041/0 2052/0", msgs());
        assertEquals(LIVE, p.getPlayMode());
        assertEquals(1, p.getSavedLiveMute());
        assertEquals(0, p.getSavedPlaybackMute());
        board.onDestroy();
    }

    @Test
    public void storageCardAndFirmwareOnlyForTheOwner() {
        CameraPanelPresenter p = open();
        // For the owner, card status posts 2061/0/1, a failed format posts 2063/1/err and firmware
        // posts 3010/0/v2. After reopening as a shared device, card status posts nothing.
        post(EventType.SDCARD, CameraEventType.SDCARD_STATUS, 1, 1, p);
        post(EventType.SDCARD, CameraEventType.FORMAT, 2, null, p);
        post(EventType.FIRMWARE_UPGRADE, CameraEventType.REQUEST_STATUS, 1, "v2", p);
        panel.onDestroy();
        device.setIsShare(true);
        p = open();
        post(EventType.SDCARD, CameraEventType.SDCARD_STATUS, 1, 1, p);
        assertEquals("2061/0/1 2063/1/err 3010/0/v2", msgs());
    }
}
