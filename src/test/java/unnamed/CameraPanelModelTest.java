/*
 * Exercises CameraPanelModel for DEV in call order: load info, create the camera device, connect
 * and preview, then mute, clarity, talk, recording and snapshot. Other tests cover failed or
 * partial info answers, an offline device, two cameras with separate info, uuid- and version-based
 * linking, and which posted events reach the panel once it is resumed. Each step is checked
 * against the text from msgs().
 */
package unnamed;

import static com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE.LIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import unnamed.CameraEvent.CameraEventType;
import unnamed.CameraEvent.EventType;

@RunWith(RobolectricTestRunner.class)
public class CameraPanelModelTest extends PageFixture {

    /**
     * Each call replaces the fixture's panel field with the new model.
     */
    private CameraPanelModel open() {
        CameraPanelModel m = new CameraPanelModel(ctx, handler, DEV);
        panel = m;
        return m;
    }

    @Test
    public void infoCreateConnectPreviewThenMuteClarityTalkRecordSnapshot() {
        CameraPanelModel m = open();
        m.loadCameraInfo();
        m.createCameraDevice();
        m.connect();
        m.startPreview();
        assertEquals("2094/0/1 2053/0 2099/0 2033/0 2041/0 2052/0", msgs());
        // Traced: toggleMute posts 2024/0/1, queryMuteState posts 2090/0/1, setMute(LIVE, 0) posts
        // 2024/0/0, and mute() posts 2024/0/1, after which isMuted() is true.
        m.toggleMute(LIVE);
        m.queryMuteState();
        m.setMute(LIVE, 0);
        m.mute();
        assertTrue(m.isMuted());
        m.setVideoClarity(2);
        m.startTalk();
        m.stopTalk();
        String dir = CameraFileUtils.getRecordPath(DEV);
        m.startRecording(dir, "r");
        // A second start while recording posts 2018 instead of 2019. The stop then names r.mp4, so
        // the file "s" is never made.
        m.startRecording(dir, "s");
        m.stopRecording();
        assertEquals("2024/0/1 2090/0/1 2024/0/0 2024/0/1 2054/0/2 2022/0 2023/0 2019/0 2018/0 2020/0/" + dir + "/r.mp4", msgs());
        m.takeSnapshot(dir);
        assertTrue(msgs().matches("2017/0/" + dir + "/\\d+\\.jpg"));
        // Reloading the info after setVideoClarity(2) still reports clarity 2, and the call mode
        // is 1.
        m.loadCameraInfo();
        assertEquals(2, m.getVideoClarity());
        assertEquals(1, m.getCallMode());
    }

    @Test
    public void twoCamerasGetTheirOwnInfo() {
        DeviceBean other = new DeviceBean();
        other.setDevId("cam2");
        TuyaHomeSdk.getDataInstance().putDeviceBean(other);
        // The answers are keyed by the devId request parameter, so DEV gets clarity 3 and "cam2"
        // gets clarity 2.
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, Map.of("devId", DEV), "{vedioClarity:3,p2pConfig:{}}");
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, Map.of("devId", "cam2"), "{vedioClarity:2,p2pConfig:{}}");
        CameraPanelModel m = open();
        CameraPanelModel m2 = new CameraPanelModel(ctx, handler, "cam2");
        m.loadCameraInfo();
        m2.loadCameraInfo();
        m2.onDestroy();
        TuyaHomeSdk.getDataInstance().removeDeviceBean("cam2");
        assertEquals("3 2", m.getVideoClarity() + " " + m2.getVideoClarity());
    }

    @Test
    public void failuresAnswerFailure() {
        // With info(2, false) the first load still posts 2094/0/1 but then 2053/1. A null answer
        // posts 2053/1 alone. The failing talk start posts 2021 and the failing record start posts
        // 2018.
        info(2, false);
        CameraPanelModel m = open();
        m.loadCameraInfo();
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, null);
        m.loadCameraInfo();
        m.connect();
        m.startPreview();
        m.toggleMute(LIVE);
        m.setVideoClarity(2);
        m.startTalk();
        m.stopTalk();
        m.startRecording("d", "r");
        m.stopRecording();
        m.takeSnapshot("d");
        assertEquals("2094/0/1 2053/1 2053/1 2033/1/-1002 2041/1 2024/1 2054/1 2021/0 2023/0 2018/0 2020/1 2017/1",
            msgs());
    }

    @Test
    public void infoWithoutHardwareListOrWithoutBean() {
        // Info without a hardware list changes the 2094 argument from 1 to 2. The "null" answer
        // then gives 2053/1.
        infoWithoutHardware();
        CameraPanelModel m = open();
        m.loadCameraInfo();
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, "null");
        m.loadCameraInfo();
        assertEquals("2094/0/2 2053/0 2094/0/2 2053/1", msgs());
    }

    @Test
    public void offlineCameraFailsToConnect() {
        // An offline device still loads and creates, but connect fails with -1005 instead of the
        // -1002 seen when info fails.
        device.setIsOnline(false);
        CameraPanelModel m = open();
        m.loadCameraInfo();
        m.createCameraDevice();
        m.connect();
        assertEquals("2094/0/1 2053/0 2099/0 2033/1/-1005", msgs());
    }

    @Test
    public void linkByUuidOrCameraId() {
        // With pv "3.1", uuid "uu" gives 2099/0 and a null uuid gives 2099/1. With pv "2.0" and
        // info(4, true), creation succeeds again.
        device.setPv("3.1");
        for (String uuid : new String[]{"uu", null}) {
            device.setUuid(uuid);
            CameraPanelModel m = open();
            m.loadCameraInfo();
            m.createCameraDevice();
            m.onDestroy();
        }
        device.setPv("2.0");
        info(4, true);
        CameraPanelModel m = open();
        m.loadCameraInfo();
        m.createCameraDevice();
        assertEquals("2094/0/1 2053/0 2099/0 2094/0/1 2053/0 2099/1 2094/0/1 2053/0 2099/0", msgs());
    }

    @Test
    public void eventsOfThisPanelWhileShown() {
        CameraPanelModel m = open();
        // A sleep event from the panel before onResume posts nothing. After resume, one from the
        // test posts nothing while one from the panel posts 2082. Firmware, session and frame
        // events sent by the test still post.
        post(EventType.SLEEP, CameraEventType.SET_STATUS, 1, null, m);
        m.onResume();
        post(EventType.SLEEP, CameraEventType.SET_STATUS, 1, null, this);
        post(EventType.SLEEP, CameraEventType.SET_STATUS, 1, null, m);
        post(EventType.WIFI_SIGNAL, CameraEventType.REQUEST_STATUS, 2, null, m);
        post(EventType.WIFI_SIGNAL, CameraEventType.REQUEST_STATUS, 1, 80, m);
        post(EventType.ALERT_SIREN, CameraEventType.SET_STATUS, 1, true, m);
        post(EventType.FIRMWARE_UPGRADE, CameraEventType.REQUEST_STATUS, 1, "v2", this);
        post(EventType.SESSION, CameraEventType.START, 2, null, this);
        post(EventType.FRAME_DATA, CameraEventType.START, 1, null, this);
        assertEquals("2082/0/true 1999/1/[E, err] 2000/0/80 2005/0/true 3010/0/v2 2033/1/err 2052/0", msgs());
    }
}
