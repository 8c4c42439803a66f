package com.tuya.smart.camera.whitepanel.model;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

import java.util.List;
import java.util.Map;

import unnamed.CameraDisplayConfig;

/**
 * The white live-view panel's model: camera info, the P2P session, preview, mute, clarity, talk,
 * record, the storage card's playback by day, and the camera's sensors; results go to the handler.
 */
public interface ITYCameraPanelModel {

    boolean inOnline();

    int getSdkProvider();

    String getDeviceName();

    /** Posts the temperature (2001, or 2003 without a value) when the camera has a sensor. */
    void reportTemperature();

    /** Posts the humidity (2002, or 2004 without a value) when the camera has a sensor. */
    void reportHumidity();

    /** Loads the camera info (2053) and creates the P2P link (2099). */
    void connectCamera();

    int getCameraMode();

    boolean isSpeakerOn();

    void releaseController();

    void attachView(CameraDisplayConfig config);

    boolean isMuted();

    void toggleMute(ICameraP2P.PLAYMODE playMode);

    void setMute(ICameraP2P.PLAYMODE playMode, int state);

    int getSavedPlaybackMute();

    int getSavedLiveMute();

    void toggleClarity();

    Object getDeviceState();

    boolean isDeviceReady();

    void startPlayer();

    void stopLocalRecord();

    void stopPlayer();

    String getPlayerState();

    /** Asks the clarity in force (2054). */
    void getVideoClarity();

    void generateCameraView(Object view);

    boolean isConnect();

    void connect();

    void disconnect();

    void startPreview();

    void stopPreview();

    /** The call mode stored for the device, -1 when none. */
    int getCallMode2();

    void startLive();

    void stopPlayBack();

    void releaseLive();

    void pausePlayback();

    void resumePlayback();

    /** Loads the record slices of the date ("yyyy-MM-dd"): 2045, or 2046 when there are none. */
    void selectDate(String date);

    /** Loads the days of the month that have records (2035). */
    void queryRecordDays(int year, int month);

    void refreshView();

    String getSelectedDate();

    /** The record days by month key (year and month unpadded, as "20243"). */
    Map<String, List<String>> getDayMonthMap();

    void playTimePiece(TimePieceBean timePieceBean);

    /** The record slices of the selected date, or null. */
    List<TimePieceBean> getDayTimePieces();

    void playRecordSlice(TimePieceBean timePieceBean);

    void startAudioTalk();

    void stopAudioTalk();

    boolean isPreviewing();

    boolean isRecording();

    boolean isPlaybackSupported();

    /** 0 not started, 1 playing, 2 paused, 3 finished. */
    int getPlaybackState();

    ICameraP2P.PLAYMODE getPlayMode();

    boolean isTalking();
}
