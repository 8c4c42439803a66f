// Stand-in for the vendor SDK's camera device-manager interface: only the members called through it.
package com.tuya.smart.camera.devicecontrol;

public interface ITuyaMqttCameraDeviceManager {

    /** Whether the camera has audio. */
    boolean S();

    /** Whether the camera supports PTZ. */
    boolean ab();

    /** Whether the camera supports playback speed. */
    boolean ai();

    /** Whether the camera reports a storage card status. */
    boolean ak();

    /** The storage card status. */
    Object I();

    /** Releases the manager. */
    void bf();
}
