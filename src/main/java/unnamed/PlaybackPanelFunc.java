package unnamed;

/** The playback button: posts 2104 with the device id as obj. */
public class PlaybackPanelFunc extends BasePanelFunc {

    public PlaybackPanelFunc(String devId) {
        super("playback", 2104, action -> devId);
    }
}
