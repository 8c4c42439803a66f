package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Base of the page and panel models: the device from the home data, its device manager as
 * {@code camera}, and the camera's events from the bus until {@link #onDestroy()}.
 */
public class BaseCameraModel extends BaseModel implements CameraNotifyEvent {

    protected DeviceBean device;
    protected CameraDeviceManager camera;

    public BaseCameraModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        camera = new CameraDeviceManager(devId, this);
        TuyaSdk.getEventBus().register(this);
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
    }

    @Override
    public void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
    }
}
