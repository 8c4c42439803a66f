package unnamed;

/**
 * How the PTZ camera cruises: across its whole range, or between the saved memory points.
 */
public enum CruiseMode {
    FULL_CURISE("0"), MEMORY_CURISE("1");

    private final String dpValue;

    CruiseMode(String dpValue) {
        this.dpValue = dpValue;
    }

    /** The value the device's data point holds for this mode. */
    public String getDpValue() {
        return dpValue;
    }
}
