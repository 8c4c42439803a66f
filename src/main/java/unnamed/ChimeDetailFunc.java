package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/** The entry row to a digital bell's chime details, which the app opens. */
public class ChimeDetailFunc extends DpRowFunc {

    private final boolean digitalBell;

    public ChimeDetailFunc(CameraDeviceManager camera, int id, boolean digitalBell) {
        super(camera, String.valueOf(id), R.string.chime_details,
            CameraDeviceManager.DP_DIGITAL_BELL_MODE);
        this.digitalBell = digitalBell;
    }

    @Override
    public boolean b() {
        return digitalBell;
    }
}
