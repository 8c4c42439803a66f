package unnamed;

/** The two-way talk button: posts 2102, and asks the panel to start talking, or to stop while on. */
public class DualChannelFunc extends BasePanelFunc {

    public DualChannelFunc() {
        super("dual_channel", 2102);
    }

    @Override
    protected void operate(boolean on, Object obj) {
        toggle(CameraEvent.EventType.TALK_OPERATION, on, obj);
    }
}
