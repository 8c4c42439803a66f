package unnamed;

/** The two-way talk button: posts 2102. */
public class DualChannelFunc extends BasePanelFunc {

    public DualChannelFunc() {
        super("dual_channel", 2102);
    }
}
