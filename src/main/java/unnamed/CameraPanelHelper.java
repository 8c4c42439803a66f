package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The panel settings the cloud gives each device (panel version and theme), kept per device, and
 * whether a panel must fetch them: until the ones saved match the panel's own version and theme.
 */
public final class CameraPanelHelper {

    private CameraPanelHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("camera_panel_settings", Context.MODE_PRIVATE);
    }

    /** Whether the panel of {@code panelVersion} and {@code theme} must fetch the device's settings. */
    public static boolean checkPanelSettingsNeeded(Context context, String devId, int panelVersion, int theme) {
        SharedPreferences preferences = preferences(context);
        return !String.valueOf(panelVersion).equals(preferences.getString(devId + "_version", null))
            || !String.valueOf(theme).equals(preferences.getString(devId + "_theme", null));
    }

    public static void savePanelSettings(Context context, String devId, String panelVersion, String theme) {
        preferences(context).edit().putString(devId + "_version", panelVersion)
            .putString(devId + "_theme", theme).apply();
    }
}
