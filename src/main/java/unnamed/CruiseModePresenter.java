package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.blackpanel.view.ICameraCruiseModeView;

/**
 * Shows the device's cruise mode on the dialog, writes the chosen one through {@link CruiseModel}
 * and tells the dialog the answer.
 */
public class CruiseModePresenter extends BasePresenter {

    private final ICameraCruiseModeView view;
    private final CruiseModel model;

    public CruiseModePresenter(Context context, String devId, ICameraCruiseModeView view) {
        super(context);
        this.view = view;
        model = new CruiseModel(context, devId, mHandler);
        Object mode = model.getCruiseMode();
        if (mode != null) {
            view.updateCruiseMode((CruiseMode) mode);
        }
    }

    public void setCruiseMode(CruiseMode mode) {
        model.setCruiseMode(mode);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 7101:
            case 7102:
            case 7103:
            case 7104:
                if (msg.arg1 == 0) {
                    view.onOperateSuccess();
                } else {
                    view.onOperateFail();
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
        super.onDestroy();
    }
}
