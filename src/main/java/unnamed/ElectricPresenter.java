/*
 * Presents a camera's battery and power state. The constructor builds a `CameraElectricModel` tied
 * to this presenter's handler and pushes `model.b()` to the view. The getters and `setPowerMode`
 * pass straight through to the model. `refreshPower` shows loading and asks the model to refresh.
 * When message 1 comes back, loading is hidden, `model.b()` is pushed again and `view.d()` is
 * called.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.panelmore.model.ICameraElectricModel;
import com.tuya.smart.ipc.old.panelmore.view.ICameraElectricView;

public class ElectricPresenter extends BasePresenter {
    private ICameraElectricView view;
    private ICameraElectricModel model;

    public ElectricPresenter(Context context, ICameraElectricView cameraElectricView, String devId) {
        super(context);
        this.view = cameraElectricView;
        this.model = new CameraElectricModel(context, mHandler, devId);
        view.a(model.b());
    }

    public int getBatteryLevel() {
        return model.e();
    }

    public void setPowerMode(int mode) {
        model.a(mode);
    }

    public int getChargingState() {
        return model.c();
    }

    public int getPowerLevel() {
        return model.d();
    }

    public void refreshPower() {
        view.showLoading();
        model.f();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 1 touches the view; every message is still passed to the base presenter.
        if (msg.what == 1) {
            view.hideLoading();
            view.a(model.b());
            view.d();
        }
        return super.handleMessage(msg);
    }

    /**
     * The model is always the `CameraElectricModel` built in the constructor, so this cast to
     * `BaseModel` works; it is destroyed before the base presenter.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
