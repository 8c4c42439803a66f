package unnamed;

/**
 * A command to the doorbell's chime: pair (match) a ring or remove it.
 */
public enum ChimeOption {
    MATCH("1"), REMOVE("0");

    private final String dpValue;

    ChimeOption(String dpValue) {
        this.dpValue = dpValue;
    }

    /** The value the device's data point holds for this option. */
    public String getDpValue() {
        return dpValue;
    }
}
