package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;

/**
 * Cloud requests of the panels: the device's panel settings (version and theme).
 */
public class CloudUrlModel extends Business {

    /** The cloud API that answers a device's panel settings. */
    public static final String API_PANEL_SETTINGS = "camera.panel.settings.get";

    public void requestPanelSettings(String devId, ResultListener<JSONObject> listener) {
        asyncRequest(API_PANEL_SETTINGS, JSONObject.class, listener);
    }

    public void loadSettings(String devId, ResultListener<JSONObject> listener) {
        requestPanelSettings(devId, listener);
    }
}
