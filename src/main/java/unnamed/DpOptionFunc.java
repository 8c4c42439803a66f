package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A func that picks one value of a data point: shown when the camera has the data point, one row
 * per option titled by its label and checked when the data point holds its value. The func's id
 * is the data point's code unless given, and a row's id is the func's id, "_" and the option's
 * value; an action on a row (only of the given kind, when one is given) applies the row's option.
 */
public abstract class DpOptionFunc extends DpRowFunc {

    private final String[] values;
    private final int[] labels;
    private final a on;

    protected DpOptionFunc(CameraDeviceManager camera, String dpCode, String[] values, int[] labels) {
        this(camera, dpCode, dpCode, values, labels, null);
    }

    protected DpOptionFunc(CameraDeviceManager camera, String id, String dpCode, String[] values,
                           int[] labels, a on) {
        super(camera, id, 0, dpCode); // no title: each row has its label
        this.values = values;
        this.labels = labels;
        this.on = on;
    }

    /** Writes the option's data point value to the camera. */
    protected abstract void apply(String value);

    @Override
    public List<IDisplayableItem> a(Context context) {
        String current = String.valueOf(camera.getDp(dp));
        List<IDisplayableItem> rows = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            rows.add(new NormaItem(a() + "_" + values[i], context.getString(labels[i]), null,
                values[i].equals(current)));
        }
        return rows;
    }

    @Override
    public void a(String id, a action, boolean value, SafeHandler handler) {
        for (String v : values) {
            if ((on == null || action == on) && id.equals(a() + "_" + v)) {
                apply(v);
            }
        }
    }
}
