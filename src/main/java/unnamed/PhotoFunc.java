package unnamed;

/** The snapshot button: posts 2103 with the device id as obj. */
public class PhotoFunc extends BasePanelFunc {

    public PhotoFunc(String devId) {
        super("photo", 2103, action -> devId);
    }
}
