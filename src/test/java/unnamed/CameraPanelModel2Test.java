/*
 * Tests CameraPanelModel2 for DEV through camera info, connection and preview, then talk, mute,
 * clarity, record and snapshot, using direct calls and posted operation events. The device's pv
 * and the stubbed info answers choose which connect path runs, and each check reads the text
 * gathered by msgs().
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CameraEvent.CameraEventType;
import unnamed.CameraEvent.EventType;

@RunWith(RobolectricTestRunner.class)
public class CameraPanelModel2Test extends PageFixture {

    /**
     * Each open() puts the new model in the fixture's panel field, replacing the last one.
     */
    private CameraPanelModel2 open() {
        CameraPanelModel2 m = new CameraPanelModel2(ctx, handler, DEV);
        panel = m;
        return m;
    }

    @Test
    public void infoFirstThenConnectPreviewMuteClarityTalkRecordSnapshot() {
        CameraPanelModel2 m = open();
        // Although connectDevice runs twice, 2099 and 2053 appear only once while 2033 appears
        // twice. Preview then adds two 2041 messages and a 2052.
        m.connectDevice();
        m.connectDevice();
        m.startLivePreview();
        assertEquals("2099/0 2053/0 2033/0 2033/0 2041/0 2041/0 2052/0", msgs());
        post(EventType.TALK_OPERATION, CameraEventType.START, 1, null, this);
        post(EventType.TALK_OPERATION, CameraEventType.STOP, 1, null, this);
        m.requestMuteState();
        m.switchVideoClarity();
        m.requestVideoClarity();
        post(EventType.RECORD_OPERATION, CameraEventType.START, 1, null, this);
        assertTrue(m.isRecording());
        post(EventType.RECORD_OPERATION, CameraEventType.STOP, 1, null, this);
        post(EventType.SNAP_OPERATION, CameraEventType.START, 1, null, this);
        // A regex is used because the recording is named with a run of digits and ".mp4" under
        // getRecordPath(DEV).
        assertTrue(msgs().matches("2022/0 2024/0/1 2023/0 2024/0/1 2054/0/true 2054/0/true 2019/0 2020/0/"
            + CameraFileUtils.getRecordPath(DEV) + "/\\d+\\.mp4 2017/0"));
    }

    @Test
    public void modeOneConnectsByIdAndFailuresAnswerFailure() {
        // With pv "1.0", connecting posts 2053 with no 2099 before it.
        device.setPv("1.0");
        CameraPanelModel2 m = open();
        m.connectDevice();
        m.connectDevice();
        m.onDestroy();
        device.setPv("2.0");
        // After info(2, false), each of the connect, preview and mute calls posts with arg 1.
        info(2, false);
        m = open();
        m.connectDevice();
        m.startLivePreview();
        m.switchMute();
        assertEquals("2053/0 2033/0 2033/0 2053/1 2041/1 2041/1/ 2024/1", msgs());
    }

    @Test
    public void failedInfoThenInfoWithoutHardwareList() {
        // A null info answer makes the first connect post 2053/1. infoWithoutHardware lets the
        // second connect succeed, and the call mode becomes 2.
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, null);
        CameraPanelModel2 m = open();
        m.connectDevice();
        infoWithoutHardware();
        m.connectDevice();
        assertEquals("2053/1 2099/0 2053/0", msgs());
        assertEquals(2, m.getCallMode());
    }

    @Test
    public void wirelessAwakeAndElectricFromTheDevice() {
        // Even though the wireless-awake data point is false, the online publish posts true and
        // isWirelessAwake() returns true. Once the device is offline, the publish posts 2051 with
        // DEVICE_OFFLINE.
        device.getDps().put(CameraDeviceManager.DP_WIRELESS_AWAKE, false);
        device.getDps().put(CameraDeviceManager.DP_BATTERY, 80);
        device.getDps().put(CameraDeviceManager.DP_ELECTRIC_MODE, 1);
        CameraPanelModel2 m = open();
        m.publishWirelessWake();
        assertTrue(m.isWirelessAwake());
        m.queryElectricValue();
        device.setIsOnline(false);
        m.publishWirelessWake();
        post(EventType.FIRMWARE_UPGRADE, CameraEventType.REQUEST_STATUS, 1, "v2", this);
        assertEquals("2050/0/true 2098/0 2051/1/[DEVICE_OFFLINE, device is offline] 3010/0/v2", msgs());
    }
}
