package unnamed;

/**
 * The app's cloud storage settings for a PTZ panel, handed to the device manager with
 * {@link CameraDeviceManager#setCloudSettings(CloudSettings)}.
 */
public class CloudSettings {
}
