package unnamed;

/** The playback button: posts 2104 with the device id as obj. */
public class PlaybackPanelFunc extends BasePanelFunc {

    private final String devId;

    public PlaybackPanelFunc(String devId) {
        super("playback", 2104);
        this.devId = devId;
    }

    @Override
    protected Object data(String action) {
        return devId;
    }
}
