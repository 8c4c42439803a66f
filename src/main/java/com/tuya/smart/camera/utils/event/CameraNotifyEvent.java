package com.tuya.smart.camera.utils.event;

import unnamed.CameraEvent;

/**
 * A receiver of the camera's result events on the event bus.
 */
public interface CameraNotifyEvent {

    void onEventMainThread(CameraEvent event);
}
