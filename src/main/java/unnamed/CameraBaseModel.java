package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Base of the older settings page models: the device from the home data as {@code deviceBean}, its
 * device manager as {@code cameraDevice} (and {@code ptzController}), and the camera's events from
 * the bus until {@link #onDestroy()}.
 */
public class CameraBaseModel extends BaseModel implements CameraNotifyEvent {

    protected DeviceBean deviceBean;
    protected CameraDeviceManager cameraDevice;
    /** The same device manager, read by the PTZ rows and calls. */
    protected CameraDeviceManager ptzController;
    private final String devId;

    public CameraBaseModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        this.devId = devId;
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        cameraDevice = new CameraDeviceManager(devId, this);
        ptzController = cameraDevice;
        TuyaSdk.getEventBus().register(this);
    }

    public String getDevId() {
        return devId;
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
    }

    @Override
    public void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
    }
}
