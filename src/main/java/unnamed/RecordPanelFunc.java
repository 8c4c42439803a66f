package unnamed;

/** The record button: posts 2105. */
public class RecordPanelFunc extends BasePanelFunc {

    public RecordPanelFunc() {
        super("record", 2105);
    }
}
