package unnamed;

/**
 * The kind of bell wired to the doorbell.
 */
public enum BellType {
    MECHANICAL("0"), DIGITAL("1");

    private final String dpValue;

    BellType(String dpValue) {
        this.dpValue = dpValue;
    }

    /** The value the device's data point holds for this option. */
    public String getDpValue() {
        return dpValue;
    }
}
