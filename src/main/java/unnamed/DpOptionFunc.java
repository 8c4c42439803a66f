package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A func that picks one value of a data point: shown when the camera has the data point, one row
 * per option titled by its label and checked when the data point holds its value. The func's id
 * is the data point's code and a row's id is that code, "_" and the option's value; an action on a
 * row applies the row's option.
 */
public abstract class DpOptionFunc implements ICameraFunc {

    protected final CameraDeviceManager camera;
    private final String dpCode;
    private final String[] values;
    private final int[] labels;

    protected DpOptionFunc(CameraDeviceManager camera, String dpCode, String[] values, int[] labels) {
        this.camera = camera;
        this.dpCode = dpCode;
        this.values = values;
        this.labels = labels;
    }

    /** Writes the option's data point value to the camera. */
    protected abstract void apply(String value);

    @Override
    public String a() {
        return dpCode;
    }

    @Override
    public boolean b() {
        return camera.hasDp(dpCode);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        String current = String.valueOf(camera.getDp(dpCode));
        List<IDisplayableItem> rows = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            rows.add(new NormaItem(dpCode + "_" + values[i], context.getString(labels[i]), null,
                values[i].equals(current)));
        }
        return rows;
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        for (String v : values) {
            if (id.equals(dpCode + "_" + v)) {
                apply(v);
            }
        }
    }
}
