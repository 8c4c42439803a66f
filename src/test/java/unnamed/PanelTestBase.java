package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** A camera in the home, its info in the cloud, and the messages a panel posts. */
public abstract class PanelTestBase {

    static final String DEV = "cam1";
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<String> messages = new ArrayList<>();
    final SafeHandler handler = new SafeHandler(m -> messages.add(m.what + "/" + m.arg1
        + (m.obj == null || m.obj instanceof String[] ? "" : "/" + m.obj)));
    final DeviceBean device = new DeviceBean();
    BaseModel panel;

    @Before
    public void home() {
        device.setDevId(DEV);
        device.setIsOnline(true);
        device.setPv("2.0");
        TuyaHomeSdk.getDataInstance().putDeviceBean(device);
        TuyaHomeSdk.getUserInstance().setUser(new TuyaHomeSdk.User("u1"));
        info(2, true);
    }

    @After
    public void clear() {
        panel.onDestroy();
        TuyaHomeSdk.getDataInstance().removeDeviceBean(DEV);
        TuyaHomeSdk.getUserInstance().setUser(null);
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, null);
    }

    /** Stores the camera info of P2P type {@code type}, with or without its P2P config. */
    static void info(int type, boolean p2pConfig) {
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, "{id:'c9',p2pId:'p1,p2',p2pSpecifiedType:" + type
            + ",password:'pw',vedioClarity:4,videoNum:1,audioAttributes:{callMode:[1,2],hardwareCapability:[3]},"
            + "panoramicInfo:\"[{clarity:'SD',param:'sd'},{clarity:'HD',param:'hd'}]\""
            + (p2pConfig ? ",p2pConfig:{initStr:'init',p2pKey:'key',ices:[{urls:'stun'}]}}" : "}"));
    }

    /** The messages posted since the last call, as "what/arg1[/obj]". */
    String msgs() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String all = String.join(" ", messages);
        messages.clear();
        return all;
    }

    static void post(CameraEvent.EventType type, CameraEvent.CameraEventType step, int status, Object data, Object from) {
        TuyaSdk.getEventBus().post(new CameraEvent(type, step, status, data, "E", "err", System.identityHashCode(from)));
    }
}
