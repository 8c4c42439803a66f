/*
 * Offers PIR values "0" to "3", labelled off, low, middle and high, and applies a choice by
 * handing the matching PendingAction to the camera.
 */
package unnamed;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The PIR sensitivity, one of {@link PendingAction}.
 */
public class PirFunc extends DpOptionFunc {

    public PirFunc(CameraDeviceManager camera) {
        super(camera, CameraDeviceManager.DP_PIR_SENSITIVITY, new String[]{"0", "1", "2", "3"},
            new int[]{R.string.ipc_pir_off, R.string.ipc_pir_low, R.string.ipc_pir_middle,
            R.string.ipc_pir_high});
    }

    @Override
    protected void apply(String value) {
        // For example, "2" matches MIDDLE; a value outside "0" to "3" sets nothing.
        for (PendingAction action : PendingAction.values()) {
            if (action.getDpValue().equals(value)) {
                camera.setPendingAction(action);
            }
        }
    }
}
