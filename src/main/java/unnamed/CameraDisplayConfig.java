package unnamed;

/**
 * How the app shows the live view: a fisheye camera's picture unwarped as a panorama, or as is.
 */
public class CameraDisplayConfig {

    private final boolean panoramic;

    public CameraDisplayConfig(boolean panoramic) {
        this.panoramic = panoramic;
    }

    public boolean isPanoramic() {
        return panoramic;
    }
}
