package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Base of the live-view panel models: the device from the home data, its one device manager under
 * the names the panels read, whether the panel is shown ({@code isActive}, from
 * {@link #onResume()}/{@link #onPause()}), and the camera's events from the bus until
 * {@link #onDestroy()}.
 */
public class BaseCameraPanelModel extends BaseModel implements CameraNotifyEvent {

    protected String devId;
    protected DeviceBean device;
    protected DeviceBean deviceBean;
    protected CameraDeviceManager cameraP;
    protected boolean isActive;

    public BaseCameraPanelModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        this.devId = devId;
        device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        deviceBean = device;
        cameraP = new CameraDeviceManager(devId, this);
        TuyaSdk.getEventBus().register(this);
    }

    public String getDevId() {
        return devId;
    }

    public void onResume() {
        isActive = true;
    }

    public void onPause() {
        isActive = false;
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
    }

    @Override
    public void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
    }
}
