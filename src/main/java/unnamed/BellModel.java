package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;

/**
 * The bell type page over the device's bell data points. The level is written at once and answered
 * with 101; a chosen bell type is held (102: it can be saved) until {@link #save()}, answered with
 * 103. Answers carry arg1 0 on success, 1 on failure.
 */
public class BellModel extends BaseCameraModel {

    private boolean enabled;
    private int level;
    private int minLevel;
    private int maxLevel;
    private BellType bellType;

    public BellModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
    }

    /** Reads the bell type and, when the device has one, the level and its range. */
    public void load() {
        for (BellType type : BellType.values()) {
            if (type.getDpValue().equals(camera.getBellTypeValue())) {
                bellType = type;
            }
        }
        enabled = camera.hasDp(CameraDeviceManager.DP_BELL_LEVEL);
        if (enabled) {
            level = camera.getBellLevel();
            minLevel = camera.getBellLevelMin();
            maxLevel = camera.getBellLevelMax();
        }
    }

    /** Whether the device has a bell level. */
    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setLevel(int level) {
        camera.setBellLevel(level);
    }

    public void setBellType(BellType type) {
        bellType = type;
        resultSuccess(102, type);
    }

    public void save() {
        camera.setBellType(bellType);
    }

    /** Only the answers to this model's own writes. */
    @Override
    public void onEventMainThread(CameraEvent event) {
        if (event.getSenderHash() != System.identityHashCode(this)) {
            return;
        }
        switch (event.getEventType()) {
            case BELL_LEVEL:
                if (event.getStatus() == 1) {
                    level = (Integer) event.getData();
                    resultSuccess(101, level);
                } else {
                    resultError(101, event.getErrorCode(), event.getErrorMessage());
                }
                break;
            case BELL_TYPE:
                if (event.getStatus() == 1) {
                    resultSuccess(103, event.getData());
                } else {
                    resultError(103, event.getErrorCode(), event.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }
}
