package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/** An online device with the given data points, and a handler recording "what:arg1:obj". */
class PageFixture {

    final List<String> messages = new ArrayList<>();
    final SafeHandler handler = new SafeHandler(m -> messages.add(
            m.what + ":" + m.arg1 + ":" + (m.obj instanceof Object[] ? "err" : m.obj)));
    final DeviceBean device = new DeviceBean();

    PageFixture(String devId, Object... dps) {
        device.setDevId(devId);
        device.setIsOnline(true);
        for (int i = 0; i < dps.length; i += 2) {
            device.getDps().put((String) dps[i], dps[i + 1]);
        }
        TuyaHomeSdk.getDataInstance().putDeviceBean(device);
    }

    /** Runs the posted messages and hands back the record, then clears it. */
    List<String> idle() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> seen = new ArrayList<>(messages);
        messages.clear();
        return seen;
    }
}
