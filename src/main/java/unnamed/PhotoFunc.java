package unnamed;

/** The snapshot button: posts 2103 with the device id as obj, and asks the panel for a snapshot. */
public class PhotoFunc extends BasePanelFunc {

    public PhotoFunc(String devId) {
        super("photo", 2103, action -> devId);
    }

    @Override
    protected void operate(boolean on, Object obj) {
        post(CameraEvent.EventType.SNAP_OPERATION, CameraEvent.CameraEventType.START, obj);
    }
}
