/*
 * Base of the cruise dialogs' presenters: it builds a CruiseModel that is given this presenter's
 * handler, maps the result of each cruise write to the dialog's success or failure, and destroys
 * the model along with the presenter.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.blackpanel.view.ICameraCruiseView;

/**
 * A cruise dialog's presenter: writes through {@link CruiseModel} and tells the dialog the answer
 * of each cruise write (7101-7104).
 */
public abstract class CruisePresenter extends BasePresenter {

    private final ICameraCruiseView view;
    protected final CruiseModel model;

    protected CruisePresenter(Context context, String devId, ICameraCruiseView view) {
        super(context);
        this.view = view;
        model = new CruiseModel(context, devId, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 7101:
            case 7102:
            case 7103:
            case 7104:
                // An arg1 of zero means success, and any other value means failure.
                if (msg.arg1 == 0) {
                    view.onOperateSuccess();
                } else {
                    view.onOperateFail();
                }
                break;
            default:
                break;
        }
        // The base presenter still receives every message, including the cruise ones.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
        super.onDestroy();
    }
}
