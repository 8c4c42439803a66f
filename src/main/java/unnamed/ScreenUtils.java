/*
 * Reports whether the given context's current configuration is landscape.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The screen's orientation.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static boolean isLandscape(Context context) {
        // Portrait, square and undefined orientations all give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
