package unnamed;

/**
 * When the PTZ camera cruises: all day, or between the start and end of its schedule.
 */
public enum CruiseTimeMode {
    ALL_DAY("0"), SCHEDULE("1");

    private final String dpValue;

    CruiseTimeMode(String dpValue) {
        this.dpValue = dpValue;
    }

    /** The value the device's data point holds for this mode. */
    public String getDpValue() {
        return dpValue;
    }
}
