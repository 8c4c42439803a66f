package unnamed;

/**
 * The night vision mode of the camera.
 */
public enum CameraNightVisionOption {
    AUTO("0"), OFF("1"), ON("2");

    private final String dpValue;

    CameraNightVisionOption(String dpValue) {
        this.dpValue = dpValue;
    }

    /** The value the device's data point holds for this option. */
    public String getDpValue() {
        return dpValue;
    }
}
