package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.Collections;
import java.util.List;

/**
 * A row of tip text heading a page; shown once it has a text (-1 is none). It takes no action.
 */
public class TipFunc implements ICameraFunc {

    private int tipRes;

    public TipFunc(int tipRes) {
        this.tipRes = tipRes;
    }

    public void setTipRes(int tipRes) {
        this.tipRes = tipRes;
    }

    @Override
    public String a() {
        return "tip";
    }

    @Override
    public boolean b() {
        return tipRes != -1;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return Collections.singletonList(new NormaItem(a(), context.getString(tipRes), null, false));
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
    }
}
