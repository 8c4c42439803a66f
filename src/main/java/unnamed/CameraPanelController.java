package unnamed;

/**
 * The device manager under the names the IPC panel calls it by. Two of those names
 * ({@code isSupported}, {@code setEnabled}) mean other things on the manager's own settings, so the
 * panel reaches the one manager through this view.
 */
public class CameraPanelController {

    private final CameraDeviceManager manager;

    public CameraPanelController(CameraDeviceManager manager) {
        this.manager = manager;
    }

    /** Whether the camera is awake. */
    public boolean getStatus() {
        return manager.isLive();
    }

    public void stop() {
        manager.stopVideoStream();
    }

    /** Whether the app plays the camera's sound. */
    public boolean isAudioEnabled() {
        return manager.isSoundOn();
    }

    /** Turns the app's playing of the camera's sound on or off. */
    public void setEnabled(boolean on) {
        manager.setSoundOn(on);
    }

    public void setDisplayConfig(CameraDisplayConfig config) {
        manager.applyDisplayConfig(config);
    }

    public void resetView() {
        manager.release();
    }

    /** Whether the camera can record to cloud storage. */
    public boolean isSupported() {
        return manager.isCloudSupported();
    }

    public boolean isPanoramicEnabled() {
        return manager.isPanoramicEnabled();
    }

    public void setFlip(boolean flip) {
        manager.setFlip(flip);
    }

    public boolean isPanoramicSupported() {
        return manager.isPanoramicSupported();
    }
}
