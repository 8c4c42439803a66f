package unnamed;

/** The talk button: posts 2109, and asks the panel to start talking, or to stop while on. */
public class TalkFunc extends BasePanelFunc {

    public TalkFunc() {
        super("talk", 2109);
    }

    @Override
    protected void operate(boolean on, Object obj) {
        toggle(CameraEvent.EventType.TALK_OPERATION, on, obj);
    }
}
