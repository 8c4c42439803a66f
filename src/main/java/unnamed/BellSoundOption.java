package unnamed;

/**
 * The doorbell's ring tone.
 */
public enum BellSoundOption {
    RING_1("1"), RING_2("2"), RING_3("3"), RING_4("4");

    private final String dpValue;

    BellSoundOption(String dpValue) {
        this.dpValue = dpValue;
    }

    /** The value the device's data point holds for this option. */
    public String getDpValue() {
        return dpValue;
    }
}
