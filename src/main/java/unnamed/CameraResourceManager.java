package unnamed;

/**
 * The camera resources the panels share, released when a panel is destroyed.
 */
public final class CameraResourceManager {

    private CameraResourceManager() {
    }

    /** Drops the fisheye parameters of the last camera info. */
    public static void release() {
        FishEyeParams.sdParam = null;
        FishEyeParams.hdParam = null;
    }
}
