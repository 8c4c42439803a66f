package unnamed;

import android.os.Looper;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** A device in the home data, and a handler that records its messages as "what:arg1". */
final class SettingsPageFixture {

    final List<String> got = new ArrayList<>();
    final SafeHandler handler = new SafeHandler(m -> got.add(m.what + ":" + m.arg1));

    static DeviceBean device(String id, boolean online, Object... dps) {
        DeviceBean device = new DeviceBean();
        device.setDevId(id);
        device.setIsOnline(online);
        for (int i = 0; i < dps.length; i += 2) {
            device.getDps().put((String) dps[i], dps[i + 1]);
        }
        TuyaHomeSdk.getDataInstance().putDeviceBean(device);
        return device;
    }

    List<String> idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return got;
    }
}
