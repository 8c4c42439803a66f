package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading indicator of the app: a progress dialog with a message.
 */
public final class LoadingUtils {

    private static ProgressDialog dialog;

    private LoadingUtils() {
    }

    public static void showLoading(Activity activity, int resId) {
        dismissLoading();
        dialog = ProgressDialog.show(activity, null, activity.getString(resId));
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
