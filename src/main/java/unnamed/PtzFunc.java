package unnamed;

/** The PTZ button: posts 2107. */
public class PtzFunc extends BasePanelFunc {

    public PtzFunc() {
        super("ptz", 2107);
    }
}
