/*
 * Presents bell type and level selection: user actions go to a BellModel built with this
 * presenter's mHandler, and the model's messages 101, 102 and 103 come back through handleMessage
 * as view calls. refreshView loads the model before reading its level, so it should run before the
 * other methods rely on model values.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.whitepanel.R;
import com.tuya.smart.camera.whitepanel.view.ISelectedBellTypeView;

public class SelectedBellTypePresenter extends BasePresenter {
    private ISelectedBellTypeView view;
    private BellModel model ;

    public SelectedBellTypePresenter(Context context, String devId, ISelectedBellTypeView view) {
        super(context);
        this.view = view;
        model = new BellModel(context, mHandler, devId);
    }

    public void refreshView(){
        model.load();
        view.b(false);
        view.a(false);
        // The level is shown only when the model is enabled; at the minimum d(false) is called, at
        // the maximum c(false), and neither in between.
        if(model.isEnabled()){
            view.a(model.getLevel());
            if(model.getLevel() == model.getMinLevel()){
                view.d(false);
            }else if(model.getLevel() == model.getMaxLevel()){
                view.c(false);
            }
        }
    }

    public void increaseLevel(){
        // The new level is set only when in range, e.g. at max the increment gives max + 1, which
        // is dropped.
        int increased = model.getLevel() + 1;
        if(increased <= model.getMaxLevel()){
            model.setLevel(increased);
        }
    }

    public void decreaseLevel(){
        int decreased = model.getLevel() - 1;
        if(decreased >= model.getMinLevel()){
            model.setLevel(decreased);
        }
    }

    public void saveSelection(){
        model.save();
    }

    public void setBellType(BellType type){
        // a(true) is called only for DIGITAL while the model is enabled; every other type gets
        // a(false), and the type is stored in the model either way.
        if(type == BellType.DIGITAL) {
            if (model.isEnabled()) {
                view.a(true);
            }
        }else {
            view.a(false);
        }
        model.setBellType(type);
    }

    @Override
    public boolean handleMessage(Message msg){
        switch (msg.what){
            case 101:
                int value = model.getLevel();
                view.a(value);
                // The checks use >= and <=, so an out-of-range level still lands in an edge
                // branch; when min equals max the first branch wins.
                if (value >= model.getMaxLevel()) {
                    view.c(false);
                    view.d(true);
                } else if (value <= model.getMinLevel()) {
                    view.c(true);
                    view.d(false);
                } else {
                    view.d(true);
                    view.c(true);
                }
                break;
            case 102:
                view.b(true);
                break;
            case 103:
                // arg1 0 calls b() with no argument; any other value shows the fail string.
                if (msg.arg1 == 0) {
                    view.b();
                } else {
                    view.showToast(R.string.fail);
                }
                break;
        }
        return super.handleMessage(msg);
    }
}
