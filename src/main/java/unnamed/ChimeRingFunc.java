package unnamed;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.panelmore.R;

/** The switch of a digital bell's chime: on pairs it, off removes it. */
public class ChimeRingFunc extends DpRowFunc {

    private final boolean digitalBell;

    public ChimeRingFunc(CameraDeviceManager camera, int id, boolean digitalBell) {
        super(camera, String.valueOf(id), R.string.chime_ring, CameraDeviceManager.DP_RING_EXIST);
        this.digitalBell = digitalBell;
    }

    @Override
    public boolean b() {
        return digitalBell && super.b();
    }

    @Override
    protected boolean isChecked() {
        return ChimeOption.MATCH.getDpValue().equals(camera.getDp(dp));
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean value, SafeHandler handler) {
        if (action == ICameraFunc.a.SWITCH) {
            camera.setChimeOption(value ? ChimeOption.MATCH : ChimeOption.REMOVE);
        }
    }
}
