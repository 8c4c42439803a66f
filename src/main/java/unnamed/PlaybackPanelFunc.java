package unnamed;

/** The playback button: posts 2104 with the device id as obj, and asks the panel to leave live view. */
public class PlaybackPanelFunc extends BasePanelFunc {

    public PlaybackPanelFunc(String devId) {
        super("playback", 2104, action -> devId);
    }

    @Override
    protected void operate(boolean on, Object obj) {
        post(CameraEvent.EventType.PREVIEW, CameraEvent.CameraEventType.CONTROLBORAD_STOP_PLAY, obj);
    }
}
