package unnamed;

/** The record button: posts 2105, and asks the panel to start recording, or to stop while on. */
public class RecordPanelFunc extends BasePanelFunc {

    public RecordPanelFunc() {
        super("record", 2105);
    }

    @Override
    protected void operate(boolean on, Object obj) {
        toggle(CameraEvent.EventType.RECORD_OPERATION, on, obj);
    }
}
