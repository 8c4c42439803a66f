package unnamed;

/** The back to live button: posts 2106. */
public class LiveFunc extends BasePanelFunc {

    public LiveFunc() {
        super("live", 2106);
    }
}
