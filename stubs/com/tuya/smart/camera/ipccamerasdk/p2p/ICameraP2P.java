// Stand-in for the vendor SDK's camera P2P link interface: only the members called through it.
package com.tuya.smart.camera.ipccamerasdk.p2p;

import android.content.Context;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;

public interface ICameraP2P {

    enum PLAYMODE { LIVE, PLAYBACK }

    /** Creates the link of P2P type {@code p2pType}: params are the device id, the camera's id, then the type's keys. */
    void createDevice(OperationDelegateCallBack callBack, int p2pType, String... params);

    void connect(OperationDelegateCallBack callBack, String p2pId, String password, String localKey,
                 String iceServers, String protocolVersion, String requestId);

    /** Whether a session is up. */
    boolean isConnecting();

    void disconnect(OperationDelegateCallBack callBack);

    void startPreview(int clarity, OperationDelegateCallBack callBack);

    void startPreview(OperationDelegateCallBack callBack);

    void stopPreview(OperationDelegateCallBack callBack);

    /** Opens the playback channel of the session. */
    void connectPlayback();

    int getMute(PLAYMODE playMode);

    /** Answers the mute state now in force as data. */
    void setMute(PLAYMODE playMode, int mute, OperationDelegateCallBack callBack);

    /** Answers the clarity now in force as data. */
    void setVideoClarity(int clarity, OperationDelegateCallBack callBack);

    void getVideoClarity(OperationDelegateCallBack callBack);

    void startAudioTalk(OperationDelegateCallBack callBack);

    void stopAudioTalk(OperationDelegateCallBack callBack);

    boolean isTalking();

    /** Records into {@code dir}/{@code fileName}.mp4; start and stop answer that path as data. */
    void startRecordLocalMp4(String dir, String fileName, Context context, OperationDelegateCallBack callBack);

    void stopRecordLocalMp4(OperationDelegateCallBack callBack);

    boolean isRecording();

    /** Takes a picture into {@code dir}; answers the file's path as data. */
    void snapshot(String dir, Context context, PLAYMODE playMode, OperationDelegateCallBack callBack);

    /** Takes a picture into {@code dir}/{@code fileName} with no answer. */
    void snapshotSilence(String dir, String fileName);

    /** The view the video is drawn on. */
    void generateCameraView(Object view);

    /** Answers the days of the month that have records: {"dataDays":["05",..]}. */
    void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack);

    /** Answers the day's record slices: {"count":n,"items":[{"startTime":..,"endTime":..,"playTime":..}]}. */
    void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack);

    /** Plays the record from {@code startTime} to {@code endTime} (seconds) from {@code playTime}; {@code finishCallBack} when it ends. */
    void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack,
                       OperationDelegateCallBack finishCallBack);

    void pausePlayBack(OperationDelegateCallBack callBack);

    void resumePlayBack(OperationDelegateCallBack callBack);

    void stopPlayBack(OperationDelegateCallBack callBack);

    /** The key of the month last asked for: year and month unpadded, as "20243". */
    String getMonthKey();

    /** The key of the day last asked for, the calendar's date string "yyyy-MM-dd". */
    String getDayKey();
}
