/*
 * Stores int settings per device in the "camera_settings" preferences, with each key prefixed by
 * the device id and an underscore.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-device int settings in the app's SharedPreferences.
 */
public class CameraSettingsStore {

    private final SharedPreferences preferences;
    private final String devId;

    public CameraSettingsStore(Context context, String devId) {
        this.preferences = context.getSharedPreferences("camera_settings", Context.MODE_PRIVATE);
        this.devId = devId;
    }

    /**
     * Key "zoom" of device "d1" reads "d1_zoom"; when that key is unset, defaultValue comes back.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(devId + "_" + key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(devId + "_" + key, value).apply();
    }
}
