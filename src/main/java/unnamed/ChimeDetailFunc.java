package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/** The entry row to a digital bell's chime details, which the app opens. */
public class ChimeDetailFunc extends DpRowFunc {

    public ChimeDetailFunc(CameraDeviceManager camera, int id, boolean digitalBell) {
        super(camera, String.valueOf(id), R.string.chime_details, null);
        shown = digitalBell;
    }
}
