package unnamed;

/** The talk button: posts 2109. */
public class TalkFunc extends BasePanelFunc {

    public TalkFunc() {
        super("talk", 2109);
    }
}
