package unnamed;

import android.os.Looper;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Base of the page and board tests: devices, bus events and the recorded handler messages. */
abstract class PageFixture {

    private final List<String> msgs = new ArrayList<>();
    final SafeHandler handler = new SafeHandler(m -> msgs.add(m.what + ":" + m.arg1 + ":"
        + (m.obj instanceof Object[] ? Arrays.toString((Object[]) m.obj) : m.obj)));
    private final List<String> devIds = new ArrayList<>();

    /** An online device in the home data with the data points code, value, ...; gone after the test. */
    DeviceBean device(String devId, Object... dps) {
        DeviceBean device = new DeviceBean();
        device.setDevId(devId);
        device.setIsOnline(true);
        for (int i = 0; i < dps.length; i += 2) {
            device.getDps().put((String) dps[i], dps[i + 1]);
        }
        TuyaHomeSdk.getDataInstance().putDeviceBean(device);
        devIds.add(devId);
        return device;
    }

    @After
    public void removeDevices() {
        for (String devId : devIds) {
            TuyaHomeSdk.getDataInstance().removeDeviceBean(devId);
        }
    }

    void post(CameraEvent.EventType kind, CameraEvent.CameraEventType step, int status) {
        TuyaSdk.getEventBus().post(new CameraEvent(kind, step, status, "data", "code", "msg", 0));
    }

    /** The messages since the last call, "what:arg1:obj" each, space-separated. */
    String log() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String log = String.join(" ", msgs);
        msgs.clear();
        return log;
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
