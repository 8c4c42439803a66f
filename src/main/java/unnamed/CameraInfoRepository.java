package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;

/**
 * The cloud requests of the black panel: the camera info and the panel settings.
 */
public class CameraInfoRepository extends Business {

    public void requestCameraInfo(String devId, String requestId, ResultListener<CameraInfoBean> listener) {
        asyncRequest(CameraBusiness.API_CAMERA_INFO, CameraInfoBean.class, listener);
    }

    public void requestPanelSettings(String devId, ResultListener<JSONObject> listener) {
        asyncRequest(CloudUrlModel.API_PANEL_SETTINGS, JSONObject.class, listener);
    }
}
