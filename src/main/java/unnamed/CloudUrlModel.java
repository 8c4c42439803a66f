package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.base.bean.CloudUrlBean;

import java.util.ArrayList;

/**
 * Cloud requests of the panels: the device's panel settings (version and theme) and the cloud's
 * service domains.
 */
public class CloudUrlModel extends Business {

    /** The cloud API that answers a device's panel settings. */
    public static final String API_PANEL_SETTINGS = "camera.panel.settings.get";
    /** The cloud API that lists the cloud's service domains. */
    public static final String API_CLOUD_URLS = "camera.cloud.urls.get";

    public void requestPanelSettings(String devId, ResultListener<JSONObject> listener) {
        asyncRequest(API_PANEL_SETTINGS, params("devId", devId), JSONObject.class, listener);
    }

    public void queryCloudUrls(ResultListener<ArrayList<CloudUrlBean>> listener) {
        asyncArrayList(API_CLOUD_URLS, params(), CloudUrlBean.class, listener);
    }
}
