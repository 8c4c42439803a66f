package unnamed;

/** The back to live button: posts 2106, and asks the panel to leave playback and play live. */
public class LiveFunc extends BasePanelFunc {

    public LiveFunc() {
        super("live", 2106);
    }

    @Override
    protected void operate(boolean on, Object obj) {
        post(CameraEvent.EventType.PREVIEW, CameraEvent.CameraEventType.CONTROLBORAD_STOP_PLAYBACK, obj);
        post(CameraEvent.EventType.PREVIEW, CameraEvent.CameraEventType.CONTROLBORAD_START_PLAY, obj);
    }
}
