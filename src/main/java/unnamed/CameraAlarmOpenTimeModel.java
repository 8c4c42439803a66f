/*
 * Exposes a camera's alarm on/off state and alarm open time, reading and writing each one through
 * the inherited camera only when the camera reports support for that feature. When the camera is
 * absent or lacks the feature, the getters fall back to false or null and the setters do nothing.
 * Matching motion-monitor events are turned into handler messages.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.panelmore.model.ICameraAlarmOpenTimeModel;

public class CameraAlarmOpenTimeModel extends BaseCameraModel implements ICameraAlarmOpenTimeModel {
    public CameraAlarmOpenTimeModel(Context context, String devId, SafeHandler safeHandler) {
        super(context, devId, safeHandler);
    }

    @Override
    public boolean b() {
        // Needs alarm support as well as a camera, so an unsupported device always reads as
        // closed.
        if (this.camera != null && this.camera.isSupportAlarm()) {
            return this.camera.isAlarmOpen();
        }
        return false;
    }

    @Override
    public boolean c() {
        if (this.camera != null) {
            return this.camera.isSupportAlarmOpenTime();
        }
        return false;
    }

    @Override
    public boolean d() {
        if (this.camera != null) {
            return this.camera.isSupportAlarm();
        }
        return false;
    }

    @Override
    public String e() {
        // The open time is null unless the camera has one; a(String) uses the same guard before
        // setting it.
        if (this.camera == null || !this.camera.isSupportAlarmOpenTime()) {
            return null;
        }
        return this.camera.getAlarmOpenTime();
    }

    @Override
    public void a(boolean open) {
        // Ignored unless the camera exists and supports alarms, the same guard b() uses.
        if (this.camera != null && this.camera.isSupportAlarm()) {
            this.camera.setAlarmOpen(open);
        }
    }

    @Override
    public void a(String openTime) {
        if (this.camera != null && this.camera.isSupportAlarmOpenTime()) {
            this.camera.setAlarmOpenTime(openTime);
        }
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        // Runs after the base class has handled the event, and continues only when the sender hash
        // equals this instance's identity hash, so events tagged for another model instance stop
        // here.
        if (cameraEvent.getSenderHash() != System.identityHashCode(this)) {
            return;
        }
        switch (cameraEvent.getEventType()) {
            case MOTION_MONITOR:
                // Time-piece results post 10001 for status 1 and 10002 for any other status; every
                // other motion-monitor type posts 1203.
                if (CameraEvent.CameraEventType.TIME_PIECE == cameraEvent.getCameraEventType()) {
                    if (cameraEvent.getStatus() == 1) {
                        this.mHandler.sendEmptyMessage(10001);
                        return;
                    } else {
                        this.mHandler.sendEmptyMessage(10002);
                        return;
                    }
                }
                this.mHandler.sendEmptyMessage(1203);
                break;
            default:
                break;
        }
    }
}
