package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Base of the older settings page models: the base's device as {@code deviceBean} and its device
 * manager as {@code cameraDevice} (and {@code ptzController}).
 */
public class CameraBaseModel extends BaseCameraModel {

    protected DeviceBean deviceBean;
    protected CameraDeviceManager cameraDevice;
    /** The same device manager, read by the PTZ rows and calls. */
    protected CameraDeviceManager ptzController;
    private final String devId;

    public CameraBaseModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        this.devId = devId;
        deviceBean = device;
        cameraDevice = camera;
        ptzController = camera;
    }

    public String getDevId() {
        return devId;
    }
}
