package unnamed;

/**
 * The PIR sensitivity to set on the camera.
 */
public enum PendingAction {
    OFF("0"), LOW("1"), MIDDLE("2"), HIGH("3");

    private final String dpValue;

    PendingAction(String dpValue) {
        this.dpValue = dpValue;
    }

    /** The value the device's data point holds for this option. */
    public String getDpValue() {
        return dpValue;
    }
}
