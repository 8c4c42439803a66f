/*
 * Tests CameraSettingModel with its own handler and helpers instead of the page fixture. Each test
 * registers device "cam", named "Porch", with a chosen uiName, share flag, online flag and data
 * points, then checks row ids and values, the message whats posted, and data point changes. A
 * device service registered in setUp records each removed id. tearDown destroys every model built,
 * clears the service and both share answers, and removes the "cam" bean so no state reaches the
 * next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingModelTest {

    private final List<Message> messages = new ArrayList<>();
    private final List<String> removed = new ArrayList<>();
    private final List<CameraSettingModel> models = new ArrayList<>();
    /**
     * The handler keeps a copy, because a Message passed to a handler callback is recycled by the
     * looper after dispatch.
     */
    private final SafeHandler handler = new SafeHandler(m -> messages.add(Message.obtain(m)));
    private DeviceBean device;

    @Before
    public void setUp() {
        // Records each id passed to a(String) so the removal tests can check which device was
        // removed.
        ServiceRouter.getInstance().registerService(AbsDeviceService.class.getName(), new AbsDeviceService() {
            @Override
            public void a(String devId) {
                removed.add(devId);
            }
        });
    }

    @After
    public void tearDown() {
        models.forEach(CameraSettingModel::onDestroy);
        ServiceRouter.getInstance().registerService(AbsDeviceService.class.getName(), null);
        Business.putAnswer(ShareModel.API_SHARE_INFO, null);
        Business.putAnswer(ShareModel.API_CANCEL_SHARE, null);
        TuyaHomeSdk.getDataInstance().removeDeviceBean("cam");
    }

    /**
     * The dps varargs alternate key and value: (DP_BATTERY, 80) adds one entry. An odd count
     * throws ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    private CameraSettingModel model(String uiName, boolean share, boolean online, Object... dps) {
        device = new DeviceBean();
        device.setDevId("cam");
        device.setName("Porch");
        device.setUiName(uiName);
        device.setIsShare(share);
        device.setIsOnline(online);
        for (int i = 0; i < dps.length; i += 2) {
            device.getDps().put((String) dps[i], dps[i + 1]);
        }
        TuyaHomeSdk.getDataInstance().putDeviceBean(device);
        return model("cam");
    }

    private CameraSettingModel model(String devId) {
        CameraSettingModel model = new CameraSettingModel(RuntimeEnvironment.getApplication(), handler, devId);
        models.add(model);
        return model;
    }

    /** The rows' ids after the leading EmptyItem. */
    private List<String> rows(CameraSettingModel model) {
        // Every item after the first is cast to NormaItem, so any other row type fails with
        // ClassCastException.
        List<IDisplayableItem> items = model.c();
        assertTrue(items.get(0) instanceof EmptyItem);
        List<String> ids = new ArrayList<>();
        items.subList(1, items.size()).forEach(item -> ids.add(((NormaItem) item).getId()));
        return ids;
    }

    private String value(CameraSettingModel model, String id) {
        for (IDisplayableItem item : model.c()) {
            if (item instanceof NormaItem && id.equals(((NormaItem) item).getId())) {
                return ((NormaItem) item).getValue();
            }
        }
        // Reaching this line means no NormaItem has that id, and the id becomes the failure
        // message.
        throw new AssertionError(id);
    }

    /** The posted whats, then cleared. */
    private String whats() {
        // Pending main-looper work runs first, so messages posted through the handler are
        // collected before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> whats = new ArrayList<>();
        messages.forEach(m -> whats.add(m.what));
        messages.clear();
        return whats.toString();
    }

    @Test
    public void settingsPage() {
        CameraSettingModel model = model("commonCamera", false, true, CameraDeviceManager.DP_BATTERY, 80,
            CameraDeviceManager.DP_WATERMARK, false, CameraDeviceManager.DP_PTZ, "0", CameraDeviceManager.DP_CHARGING, true);
        // For an owned, online "commonCamera", 13 rows appear. Battery 80 reads "80%" and charging
        // true reads "Charging".
        assertEquals("[1206, 1207, 1208, 1209, 1226, 1210, 1220, 1218, 1223, 1214, 1025, 1216, 1225]", rows(model).toString());
        assertEquals("Porch", value(model, "1206"));
        assertEquals("80%", value(model, "1226"));
        assertEquals("Charging", value(model, "1218"));
        model.a("1206");
        // Row 1220 posts nothing but changes the watermark data point from false to true.
        model.a("1220");
        assertEquals("[1206]", whats());
        assertEquals(true, device.getDps().get(CameraDeviceManager.DP_WATERMARK));
    }

    @Test
    public void cameraRowsNeedListedUiAndOnline() {
        // Offline, or with uiName "otherCamera", rows 1226, 1210, 1220, 1218 and 1025 drop out
        // even though battery is set. With "TOSEECamera" only 1216 is left.
        String owned = "[1206, 1207, 1208, 1209, 1223, 1214, 1216, 1225]";
        assertEquals(owned, rows(model("commonCamera", false, false, CameraDeviceManager.DP_BATTERY, 80)).toString());
        assertEquals(owned, rows(model("otherCamera", false, true, CameraDeviceManager.DP_BATTERY, 80)).toString());
        assertEquals("[1216]", rows(model("TOSEECamera", false, true)).toString());
    }

    @Test
    public void sharedGetsShortListAndShareName() {
        Business.putAnswer(ShareModel.API_SHARE_INFO, "{\"shareName\":\"Ann\"}");
        CameraSettingModel model = model("commonCamera", true, true);
        // With the share-info answer set, building the model posts 1203 and the share_name row
        // reads "Ann". b() then posts nothing.
        assertEquals("[1203]", whats());
        assertEquals("[share_name, 1208, 1209, 1210, 1214, 1217]", rows(model).toString());
        assertEquals("Ann", value(model, ShareNameFunc.ID));
        model.b();
        assertEquals("[]", whats());
    }

    @Test
    public void nameRowAndRename() {
        CameraSettingModel model = model("commonCamera", false, true);
        // Renaming and then calling b() gives a single 1203 and the name row reads "Gate". Once
        // the bean is removed, renaming posts 1205.
        model.b("Gate");
        model.b();
        assertEquals("[1203]", whats());
        assertEquals("Gate", value(model, "1206"));
        TuyaHomeSdk.getDataInstance().removeDeviceBean("cam");
        model.b("Door");
        assertEquals("[1205]", whats());
    }

    @Test
    public void removeDevice() {
        // Removal posts 1200, drops the bean and reports "cam" to the service. A model for the now
        // unregistered id posts 1201 instead.
        model("commonCamera", false, true).g();
        assertEquals("[1200]", whats());
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean("cam"));
        assertEquals("[cam]", removed.toString());
        model("cam").g();
        assertEquals("[1201]", whats());
    }

    @Test
    public void cancelShare() {
        CameraSettingModel model = model("commonCamera", true, true);
        // Messages from construction are discarded first. Without a cancel answer i() posts 1201.
        // With "true" it posts 1200 and removes the device.
        messages.clear();
        model.i();
        assertEquals("[1201]", whats());
        Business.putAnswer(ShareModel.API_CANCEL_SHARE, "true");
        model.i();
        assertEquals("[1200]", whats());
        assertEquals("[cam]", removed.toString());
    }

    @Test
    public void pendingPirSensitivity() {
        CameraSettingModel model = model("commonCamera", false, true);
        // Traced: d() starts at 0 and e() with nothing pending posts 1202. After a(HIGH), e()
        // posts 2090 and d() reads 3. Offline, e() posts 2089. The data point 2 makes d() read 2,
        // and the string "high" makes it read 0.
        assertEquals(0, model.d());
        model.e();
        assertEquals("[1202]", whats());
        model.a(PendingAction.HIGH);
        model.e();
        assertEquals("[2090]", whats());
        assertEquals(3, model.d());
        device.setIsOnline(false);
        model.e();
        assertEquals("[2089]", whats());
        device.getDps().put(CameraDeviceManager.DP_PIR_SENSITIVITY, 2);
        assertEquals(2, model.d());
        device.getDps().put(CameraDeviceManager.DP_PIR_SENSITIVITY, "high");
        assertEquals(0, model.d());
    }

    @Test
    public void deviceCallsAndTheirEvents() {
        CameraSettingModel model = model("commonCamera", false, true, CameraDeviceManager.DP_MOTION_TRACKING, false,
            CameraDeviceManager.DP_PTZ, "0");
        model.f();
        shadowOf(Looper.getMainLooper()).idle();
        // f() posts 2081 with obj true while the motion-tracking data point is false.
        assertEquals(true, messages.get(0).obj);
        assertEquals("[2081]", whats());
        model.a("1221");
        assertEquals("[2092]", whats());
        // a(true) writes true to the device-mute data point and h() writes true to PTZ
        // calibration. Row 1221 posts 2092 online and 2091 offline.
        model.a(true);
        model.h();
        assertEquals(true, device.getDps().get(CameraDeviceManager.DP_DEVICE_MUTE));
        assertEquals(true, device.getDps().get(CameraDeviceManager.DP_PTZ_CALIBRATION));
        device.setIsOnline(false);
        model.a("1221");
        assertEquals("[2091]", whats());
    }
}
