package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Each device's folders for recordings and snapshots, under the app's files folder.
 */
public final class CameraFileUtils {

    private static File filesDir;

    private CameraFileUtils() {
    }

    /** Takes the app's files folder from {@code context}. */
    public static void init(Context context) {
        filesDir = context.getApplicationContext().getFilesDir();
    }

    public static String getRecordPath(String devId) {
        return folder(devId, "record");
    }

    public static String getSnapshotPath(String devId) {
        return folder(devId, "snapshot");
    }

    private static String folder(String devId, String kind) {
        File folder = new File(filesDir, "camera/" + devId + "/" + kind);
        folder.mkdirs();
        return folder.getPath();
    }
}
