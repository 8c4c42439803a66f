/*
 * A row over the bell type data point, shown when the camera has it, whose value reads digital or
 * mechanical.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/** The bell type row: mechanical or digital. */
public class ChimeFunc extends DpRowFunc {

    public ChimeFunc(CameraDeviceManager camera, int id) {
        super(camera, String.valueOf(id), R.string.chime_bell_type,
            CameraDeviceManager.DP_BELL_TYPE);
    }

    @Override
    protected String value(Context context) {
        // Any value other than the digital one, including null, reads as mechanical.
        return context.getString(BellType.DIGITAL.getDpValue().equals(camera.getBellTypeValue())
            ? R.string.chime_digital : R.string.chime_mechanical);
    }
}
