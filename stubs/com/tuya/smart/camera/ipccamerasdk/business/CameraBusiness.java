// Stand-in for the vendor SDK's camera cloud requests: the camera info, over the cloud stand-in.
package com.tuya.smart.camera.ipccamerasdk.business;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;

public class CameraBusiness extends Business {

    /** The cloud API that answers a camera's info. */
    public static final String API_CAMERA_INFO = "camera.info.get";

    public void requestCameraInfo(String devId, String requestId, ResultListener<CameraInfoBean> listener) {
        asyncRequest(API_CAMERA_INFO, params("devId", devId), CameraInfoBean.class, listener);
    }
}
