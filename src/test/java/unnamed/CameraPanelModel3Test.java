/*
 * Runs CameraPanelModel3 through the same sequence as the other panel models, using its
 * single-letter methods: info, create, connect and preview, then mute, clarity, talk, record and
 * snapshot. It also covers failed or partial info answers and which posted events reach a shown
 * panel, checking the text from msgs() after each step.
 */
package unnamed;

import static com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE.LIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CameraEvent.CameraEventType;
import unnamed.CameraEvent.EventType;

@RunWith(RobolectricTestRunner.class)
public class CameraPanelModel3Test extends PageFixture {

    private CameraPanelModel3 open() {
        CameraPanelModel3 m = new CameraPanelModel3(ctx, handler, DEV);
        panel = m;
        return m;
    }

    @Test
    public void infoCreateConnectPreviewThenMuteClarityTalkRecordSnapshot() {
        CameraPanelModel3 m = open();
        // Called in the order m, b, c, e, these give the same six messages that CameraPanelModel's
        // loadCameraInfo, createCameraDevice, connect and startPreview give.
        m.m();
        m.b();
        m.c();
        m.e();
        assertEquals("2094/0/1 2053/0 2099/0 2033/0 2041/0 2052/0", msgs());
        assertTrue(m.B());
        // p() follows the flag passed to a(boolean): true, then false.
        m.a(true);
        assertTrue(m.p());
        m.a(false);
        assertFalse(m.p());
        m.b(LIVE);
        m.n();
        m.b(2);
        m.g();
        m.h();
        String dir = CameraFileUtils.getRecordPath(DEV);
        // The recording named "r" ends as dir/r.mp4 in the stop message.
        m.b(dir, "r");
        m.q();
        assertEquals("2024/0/1 2090/0/1 2054/0/2 2022/0 2023/0 2019/0 2020/0/" + dir + "/r.mp4", msgs());
        m.a(dir);
        // The snapshot is named with a run of digits and ".jpg" under the record path.
        assertTrue(msgs().matches("2017/0/" + dir + "/\\d+\\.jpg"));
    }

    @Test
    public void failuresAnswerFailure() {
        info(2, false);
        CameraPanelModel3 m = open();
        // Here b() runs before m(), so 2099 comes first and carries -1. The connect failure
        // carries -1002.
        m.b();
        m.m();
        m.c();
        m.e();
        assertEquals("2099/-1 2094/0/1 2053/1 2033/1/-1002 2041/1", msgs());
    }

    @Test
    public void infoWithoutHardwareListOrWithoutBean() {
        infoWithoutHardware();
        CameraPanelModel3 m = open();
        m.m();
        // The string "null" as answer makes the second m() post 2053/1, while 2094 still carries
        // 2.
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, "null");
        m.m();
        assertEquals("2094/0/2 2053/0 2094/0/2 2053/1", msgs());
    }

    @Test
    public void eventsOfThisPanelWhileShown() {
        CameraPanelModel3 m = open();
        // The callback records "refresh" into the same list msgs() reads, so it appears before any
        // message.
        BaseCameraPanelModel.PanelCallback screen = () -> messages.add("refresh");
        m.setPanelCallback(screen);
        m.y();
        post(EventType.SESSION, CameraEventType.START, 2, null, m);
        m.onResume();
        device.getDps().put(CameraDeviceManager.DP_SLEEP, true);
        post(EventType.SLEEP, CameraEventType.SET_STATUS, 1, null, m);
        // The siren result sent from the test itself posts nothing, but the cloud video event from
        // the same sender still posts 2080/1/v.
        post(EventType.ALERT_SIREN, CameraEventType.SET_STATUS, 1, true, this);
        post(EventType.ALERT_SIREN, CameraEventType.SET_STATUS, 2, null, m);
        post(EventType.CLOUD_VIDEO, CameraEventType.VIDEO_INFO, 1, "v", this);
        assertEquals("refresh 2082/0/false 2005/1/[E, err] 2080/1/v", msgs());
    }
}
