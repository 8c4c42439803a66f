package unnamed;

/** The snapshot button: posts 2103 with the device id as obj. */
public class PhotoFunc extends BasePanelFunc {

    private final String devId;

    public PhotoFunc(String devId) {
        super("photo", 2103);
        this.devId = devId;
    }

    @Override
    protected Object data(String action) {
        return devId;
    }
}
