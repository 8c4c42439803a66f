/*
 * Declares the operations a black live-view panel drives on one camera: state queries, P2P session
 * control, preview and stream control, audio (mute, sound, mic, talk), clarity and zoom, snapshot
 * and recording, display config and release. The whitepanel package has an interface with the same
 * simple name and different members, so imports must name this package.
 */
package com.tuya.smart.camera.blackpanel.model;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;

import unnamed.CameraDisplayConfig;

/**
 * The black live-view panel's model: camera info, the P2P session, preview, mute, clarity, talk,
 * record and snapshot; results go to the handler.
 */
public interface ITYCameraPanelModel {

    boolean inOnline();

    int getSdkProvider();

    String getDeviceName();

    void createCameraDevice();

    void loadCameraInfo();

    int getCallMode();

    void queryMuteState();

    boolean isMuted();

    /**
     * Mute is toggled and set per ICameraP2P.PLAYMODE, so a caller passes the mode it is in.
     */
    void toggleMute(ICameraP2P.PLAYMODE playMode);

    void mute();

    void setMute(ICameraP2P.PLAYMODE playMode, int mute);

    void setVideoClarity(int clarity);

    void stopRecording();

    void stopRecordingSilently();

    int getVideoClarity();

    boolean isSoundEnabled();

    void setSoundEnabled(boolean on);

    boolean isMicEnabled();

    void setCameraView(Object view);

    int getZoomLevel();

    void setZoomLevel(int zoomLevel);

    boolean isConnect();

    void connect();

    void disconnect();

    void startPreview();

    void stopPreview();

    void stopVideoStream();

    String getPanelTitle();

    void startTalk();

    void stopTalk();

    boolean isPtzSupported();

    void takeSnapshot(String fileName);

    void snapshotSilently(String snapshotDir, String fileName);

    /**
     * Recording takes a directory and a file name; both stopRecording and stopRecordingSilently
     * end it.
     */
    void startRecording(String videoDir, String fileName);

    boolean isLive();

    void setMicEnabled(boolean on);

    boolean isPreviewActive();

    boolean isRecordingActive();

    ICameraP2P.PLAYMODE getPlayMode();

    void setPlayMode(ICameraP2P.PLAYMODE playMode);

    boolean isTalkActive();

    void applyDisplayConfig(CameraDisplayConfig config);

    void release();

    boolean isCloudSupported();

    int getVideoNum();
}
