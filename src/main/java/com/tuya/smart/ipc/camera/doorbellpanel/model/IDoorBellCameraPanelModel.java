package com.tuya.smart.ipc.camera.doorbellpanel.model;

/**
 * The doorbell live-view panel's model: camera info and the P2P session, preview, mute, clarity,
 * talk, record, the doorbell's wake-up and battery; results go to the handler.
 */
public interface IDoorBellCameraPanelModel {

    void generateCameraView(Object surfaceView);

    void startRender();

    String getRenderState();

    void stopRender();

    void startLivePreview();

    void switchVideoClarity();

    void switchMute();

    void requestVideoClarity();

    void requestMuteState();

    boolean isMuted();

    void enableSound();

    int getCallMode();

    int getPanelMode();

    /** Fetches the camera info while the P2P id is unknown, else connects. */
    void connectDevice();

    void disconnectDevice();

    boolean isSupportWirelessAwake();

    boolean isWirelessAwake();

    void publishWirelessWake();

    void queryElectricValue();

    int getVideoNum();

    boolean isTalking();

    boolean isSupportElectric();

    Object getElectricValue();

    int getElectricMode();

    void stopLivePreview();

    void startTalk();

    void stopTalk();

    boolean isRecording();

    void stopRecord(int format);

    String getDeviceName();

    String getProductId();

    boolean isConnect();
}
