package unnamed;

/** The mute button: posts 2101. */
public class AudioPanelFunc extends BasePanelFunc {

    public AudioPanelFunc() {
        super("audio", 2101);
    }
}
