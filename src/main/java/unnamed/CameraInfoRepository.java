package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;

import java.util.ArrayList;

/**
 * The cloud requests of the black panel: the camera info, the panel settings and the PTZ memory
 * points.
 */
public class CameraInfoRepository extends Business {

    /** The cloud APIs that list a product's memory points and rename one. */
    public static final String API_CLOUD_POINTS = "camera.memory.points.get";
    public static final String API_POINT_NAME = "camera.memory.point.name.update";

    public void requestCameraInfo(String devId, String requestId, ResultListener<CameraInfoBean> listener) {
        asyncRequest(CameraBusiness.API_CAMERA_INFO, params("devId", devId), CameraInfoBean.class, listener);
    }

    public void requestPanelSettings(String devId, ResultListener<JSONObject> listener) {
        asyncRequest(CloudUrlModel.API_PANEL_SETTINGS, params("devId", devId), JSONObject.class, listener);
    }

    public void queryCloudPoints(String pid, ResultListener<ArrayList<CloudPlatformPointsBean>> listener) {
        asyncArrayList(API_CLOUD_POINTS, params("pid", pid), CloudPlatformPointsBean.class, listener);
    }

    public void updatePointName(String mpId, String name, ResultListener<Boolean> listener) {
        asyncRequest(API_POINT_NAME, params("mpId", mpId, "name", name), Boolean.class, listener);
    }
}
