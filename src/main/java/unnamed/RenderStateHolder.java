package unnamed;

/**
 * Whether the live view is being drawn: "stopped" until {@link #start()}, "started" until
 * {@link #stop()}.
 */
public class RenderStateHolder {

    private String state = "stopped";

    public void start() {
        state = "started";
    }

    public void stop() {
        state = "stopped";
    }

    public String getState() {
        return state;
    }
}
