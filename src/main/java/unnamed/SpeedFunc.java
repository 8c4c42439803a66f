package unnamed;

/** The playback speed button: posts 2108. */
public class SpeedFunc extends BasePanelFunc {

    public SpeedFunc() {
        super("speed", 2108);
    }
}
