package unnamed;

import android.content.Context;
import android.os.Looper;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the panel, page and board tests: a camera in the home with its info in the cloud, other
 * devices, bus events and the messages a panel or page posts.
 */
abstract class PageFixture {

    static final String DEV = "cam1";
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<String> messages = new ArrayList<>();
    final SafeHandler handler = new SafeHandler(m -> messages.add(m.what + "/" + m.arg1 + (m.obj == null ? ""
        : "/" + (m.obj instanceof Object[] ? Arrays.toString((Object[]) m.obj) : m.obj))));
    final DeviceBean device = new DeviceBean();
    BaseModel panel;
    private final List<String> devIds = new ArrayList<>();

    @Before
    public void home() {
        device(DEV);
        device.setPv("2.0");
        TuyaHomeSdk.getUserInstance().setUser(new TuyaHomeSdk.User("u1"));
        info(2, true);
    }

    @After
    public void clear() {
        if (panel != null) {
            panel.onDestroy();
        }
        for (String devId : devIds) {
            TuyaHomeSdk.getDataInstance().removeDeviceBean(devId);
        }
        TuyaHomeSdk.getUserInstance().setUser(null);
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, null);
    }

    /** An online device in the home data with the data points code, value, ...; gone after the test. */
    DeviceBean device(String devId, Object... dps) {
        DeviceBean bean = DEV.equals(devId) ? device : new DeviceBean();
        bean.setDevId(devId);
        bean.setIsOnline(true);
        for (int i = 0; i < dps.length; i += 2) {
            bean.getDps().put((String) dps[i], dps[i + 1]);
        }
        TuyaHomeSdk.getDataInstance().putDeviceBean(bean);
        devIds.add(devId);
        return bean;
    }

    /** Stores the camera info of P2P type {@code type}, with or without its P2P config. */
    static void info(int type, boolean p2pConfig) {
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, "{id:'c9',p2pId:'p1,p2',p2pSpecifiedType:" + type
            + ",password:'pw',vedioClarity:4,videoNum:1,audioAttributes:{callMode:[1,2],hardwareCapability:[3]},"
            + "panoramicInfo:\"[{clarity:'SD',param:'sd'},{clarity:'HD',param:'hd'}]\""
            + (p2pConfig ? ",p2pConfig:{initStr:'init',p2pKey:'key',ices:[{urls:'stun'}]}}" : "}"));
    }

    /** Stores camera info of P2P type 2 whose audio attributes list call mode 2 and no hardware capability. */
    static void infoWithoutHardware() {
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, "{p2pId:'p1',p2pSpecifiedType:2,audioAttributes:{callMode:[2]},p2pConfig:{}}");
    }

    /** The messages posted since the last call, as "what/arg1[/obj]", space-separated. */
    String msgs() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String all = String.join(" ", messages);
        messages.clear();
        return all;
    }

    static void post(CameraEvent.EventType type, CameraEvent.CameraEventType step, int status, Object data, Object from) {
        TuyaSdk.getEventBus().post(new CameraEvent(type, step, status, data, "E", "err", System.identityHashCode(from)));
    }

    /** An event of status {@code status} with data "data", from no requester. */
    static void post(CameraEvent.EventType type, CameraEvent.CameraEventType step, int status) {
        post(type, step, status, "data", null);
    }

    /** S selected, U unselected, X disabled, one letter per bean. */
    static String st(List<ControlFuncBean> beans) {
        StringBuilder s = new StringBuilder();
        for (ControlFuncBean bean : beans) {
            s.append("SUX".charAt(bean.getStatus().ordinal()));
        }
        return s.toString();
    }

    static String ids(List<ControlFuncBean> beans) {
        List<String> ids = new ArrayList<>();
        for (ControlFuncBean bean : beans) {
            ids.add(bean.getId());
        }
        return String.join(",", ids);
    }
}
