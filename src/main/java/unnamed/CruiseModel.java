/*
 * Forwards human-filter, motion-tracking, cruise-mode, cruise-time-mode and cruise-schedule reads
 * and writes to `cameraP`, guarding each with that feature's support check. When a feature is
 * unsupported, setters return without acting and getters return false or null. Camera events are
 * turned into messages on the shared handler. Only events whose sender hash equals this instance's
 * identity hash are handled. Each handled event maps to a message code, with arg 0 for status 1
 * and arg 1 otherwise, and the event data passed along.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.blackpanel.model.ICameraCruiseModel;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;

public class CruiseModel extends BaseCameraPanelModel implements ICameraCruiseModel, CameraNotifyEvent {
    @SuppressLint("TuyaJavaMethodName")
    public CruiseModel(final Context context, final String deviceId, final SafeHandler mHandler) {
        super(context, deviceId, mHandler);
    }


    @Override
    public void onEventMainThread(CameraEvent event) {
        // The base class sees every event first, before the sender filter below drops events meant
        // for other senders.
        super.onEventMainThread(event);
        // only handle results of requests sent by this model
        if (event.getSenderHash() != System.identityHashCode(this)) {
            return;
        }
        switch (event.getEventType()) {
            case HUNAN_FILTER:
                // For example, status 1 builds `(7010, 0, data)`, and status 0 or any other value
                // builds `(7010, 1, data)`; the same split holds for every code in this switch.
                if (event.getStatus() == 1) {
                    mHandler.sendMessage(MessageBuilder.build(7010, 0, event.getData()));
                } else {
                    mHandler.sendMessage(MessageBuilder.build(7010, 1, event.getData()));
                }
                break;
            case MOTION_TRACKING:
                if (event.getStatus() == 1) {
                    mHandler.sendMessage(MessageBuilder.build(7011, 0, event.getData()));
                } else {
                    mHandler.sendMessage(MessageBuilder.build(7011, 1, event.getData()));
                }
                break;
            case MEMORY_POINT:
                // Memory-point events are split by their camera event sub-type into five codes. A
                // sub-type not listed here sends no message.
                if (event.getCameraEventType() == CameraEvent.CameraEventType.MEMORY_POINT_CRUISE_SETTING) {
                    if (event.getStatus() == 1) {
                        mHandler.sendMessage(MessageBuilder.build(7101, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageBuilder.build(7101, 1, event.getData()));
                    }
                } else if (event.getCameraEventType() == CameraEvent.CameraEventType.MEMORY_POINT_CRUISE_MODE) {
                    if (event.getStatus() == 1) {
                        mHandler.sendMessage(MessageBuilder.build(7102, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageBuilder.build(7102, 1, event.getData()));
                    }
                } else if (event.getCameraEventType() == CameraEvent.CameraEventType.MEMORY_POINT_TIME_CRUISE_MODE) {
                    if (event.getStatus() == 1) {
                        mHandler.sendMessage(MessageBuilder.build(7103, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageBuilder.build(7103, 1, event.getData()));
                    }
                } else if (event.getCameraEventType() == CameraEvent.CameraEventType.MEMORY_POINT_TIME_SETTING) {
                    if (event.getStatus() == 1) {
                        mHandler.sendMessage(MessageBuilder.build(7104, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageBuilder.build(7104, 1, event.getData()));
                    }
                } else if (event.getCameraEventType() == CameraEvent.CameraEventType.MEMORY_POINT_CRUISE_STATUS) {
                    if (event.getStatus() == 1) {
                        mHandler.sendMessage(MessageBuilder.build(7004, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageBuilder.build(7004, 1, event.getData()));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setHumanFilter(boolean isChecked) {
        // Unsupported devices get no call at all, and this method gives the caller no sign that
        // nothing was sent.
        if (!cameraP.isSupportHumanFilter()) {
            return;
        }
        cameraP.setHumanFilter(isChecked);
    }

    @Override
    public boolean isHumanFilterOpen() {
        // A false here covers both unsupported and switched off; callers that need to tell them
        // apart must call `isSupportHumanFilter`.
        if (!cameraP.isSupportHumanFilter()) {
            return false;
        }
        return cameraP.isHumanFilterOpen();
    }

    @Override
    public boolean isSupportHumanFilter() {
        return cameraP.isSupportHumanFilter();
    }

    @Override
    public void setMotionTracking(boolean isChecked) {
        if (!cameraP.isSupportMotionTracking()) {
            return;
        }
        cameraP.setMotionTracking(isChecked);
    }

    @Override
    public boolean isMotionTrackingOpen() {
        // As with the human filter, false is returned for both unsupported and off.
        if (!cameraP.isSupportMotionTracking()) {
            return false;
        }
        return cameraP.isMotionTrackingOpen();
    }

    @Override
    public boolean isSupportMotionTracking() {
        return cameraP.isSupportMotionTracking();
    }

    @Override
    public Object getCruiseMode() {
        // A null result signals no support here; otherwise the caller receives whatever `cameraP`
        // returns and must cast the Object itself.
        if (!cameraP.isSupportCruiseMode()) {
            return null;
        }
        return cameraP.getCruiseMode();
    }

    @Override
    public void setCruiseMode(CruiseMode mode) {
        if (!cameraP.isSupportCruiseMode()) {
            return;
        }
        cameraP.setCruiseMode(mode);
    }


    @Override
    public Object getCruiseTimeMode() {
        // Same contract as `getCruiseMode`: null when unsupported, otherwise an untyped Object
        // from `cameraP`.
        if (!cameraP.isSupportCruiseTimeMode()) {
            return null;
        }
        return cameraP.getCruiseTimeMode();
    }

    @Override
    public void setCruiseTimeMode(CruiseTimeMode mode) {
        if (!cameraP.isSupportCruiseTimeMode()) {
            return;
        }
        cameraP.setCruiseTimeMode(mode);
    }

    @Override
    public String getCruiseSchedule() {
        // Null when unsupported; otherwise the schedule string from `cameraP`, which
        // `CruiseTimeDialog` parses as JSON.
        if (!cameraP.isSupportCruiseSchedule()) {
            return null;
        }
        return cameraP.getCruiseSchedule();
    }

    @Override
    public void setCruiseSchedule(String scheduleValue) {
        if (!cameraP.isSupportCruiseSchedule()) {
            return;
        }
        cameraP.setCruiseSchedule(scheduleValue);
    }

}
