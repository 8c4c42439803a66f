package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.panelmore.R;

/**
 * The call mode row: the mode stored under "callmode" for the device, 1 one-way talk, otherwise
 * two-way. The app's talk mode page changes it.
 */
public class CallModeFunc2 extends DpRowFunc {

    private final String devId;

    public CallModeFunc2(int id, String devId) {
        super(null, String.valueOf(id), R.string.func_call_mode, null);
        this.devId = devId;
    }

    @Override
    protected String value(Context context) {
        int mode = new CameraSettingsStore(context, devId).getInt("callmode", -1);
        return context.getString(mode == 1 ? R.string.func_call_one_way
            : R.string.func_call_two_way);
    }
}
