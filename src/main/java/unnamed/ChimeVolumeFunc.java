package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.panelmore.R;
import com.tuya.smart.ipc.panelmore.model.ICameraSettingChime;

/**
 * The chime volume row of a digital bell. A seek writes the value the chime page cached for it,
 * read through the page that owns the camera.
 */
public class ChimeVolumeFunc extends DpRowFunc {

    public ChimeVolumeFunc(CameraDeviceManager camera, int id, boolean digitalBell) {
        super(camera, String.valueOf(id), R.string.chime_volume,
            CameraDeviceManager.DP_CHIME_VOLUME);
        shown = digitalBell;
    }

    @Override
    protected String value(Context context) {
        return String.valueOf(camera.getChimeVolume());
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean value, SafeHandler handler) {
        if (action == ICameraFunc.a.SEEK) {
            ICameraSettingChime chime = (ICameraSettingChime) camera.getRequester();
            chime.b(chime.b());
        }
    }
}
