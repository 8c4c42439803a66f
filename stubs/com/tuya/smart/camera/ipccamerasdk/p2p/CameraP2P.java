// Stand-in for the camera's P2P link (a device, not rebuilt): it keeps the link's state and answers
// each call with success, or with failure where that state forbids the call (preview before
// connect, connect while the home data shows the camera offline, a second record start, playback at
// a time no record holds, stopping a talk that is not on, ...). A started preview posts FRAME_DATA on
// the bus, as the camera's first frame. Snapshot and record name the file they would write.
// The storage card's records, of which it answers record days and time slices, are given by addRecord.
package com.tuya.smart.camera.ipccamerasdk.p2p;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import unnamed.CameraEvent;
import unnamed.CameraEventTracker;

public class CameraP2P implements ICameraP2P {

    /** No link of this P2P type, or no camera id to reach. */
    public static final int ERR_CREATE = -1001;
    /** Not created and no P2P id, or no session for the call. */
    public static final int ERR_NO_SESSION = -1002;
    /** No picture shown (no preview, no playback, no record at the play time). */
    public static final int ERR_NO_VIDEO = -1003;
    /** Stopping what is not running. */
    public static final int ERR_NOT_RUNNING = -1004;
    /** The camera is offline in the home data. */
    public static final int ERR_OFFLINE = -1005;
    /** Starting what is already running. */
    public static final int ERR_RUNNING = -1006;

    private static int lastSessionId;

    protected final String devId;
    protected boolean created;
    protected int sessionId = -1;
    protected boolean previewing;
    protected boolean playbackConnected;
    protected boolean playing;
    protected boolean talking;
    protected String recordFile;
    protected int clarity = 4;
    protected final Map<PLAYMODE, Integer> mute = new EnumMap<>(PLAYMODE.class);
    private int lastRequestId;

    public CameraP2P(String devId) {
        this.devId = devId;
        mute.put(PLAYMODE.LIVE, 1);
        mute.put(PLAYMODE.PLAYBACK, 1);
    }

    /** Calls back success with {@code data} when {@code allowed}, else failure with {@code errCode}. */
    protected void answer(OperationDelegateCallBack callBack, boolean allowed, int errCode, String data) {
        int requestId = ++lastRequestId;
        if (callBack == null) {
            return;
        }
        if (allowed) {
            callBack.onSuccess(sessionId, requestId, data);
        } else {
            callBack.onFailure(sessionId, requestId, errCode);
        }
    }

    @Override
    public void createDevice(OperationDelegateCallBack callBack, int p2pType, String... params) {
        boolean ok = (p2pType == 2 || p2pType == 4) && params.length > 1 && !TextUtils.isEmpty(params[1]);
        created |= ok;
        answer(callBack, ok, ERR_CREATE, null);
    }

    @Override
    public void connect(OperationDelegateCallBack callBack, String p2pId, String password, String localKey,
                        String iceServers, String protocolVersion, String requestId) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        boolean online = device != null && device.getIsOnline();
        boolean ok = online && (created || !TextUtils.isEmpty(p2pId));
        if (ok && sessionId == -1) {
            sessionId = ++lastSessionId;
        }
        answer(callBack, ok, online ? ERR_NO_SESSION : ERR_OFFLINE, null);
    }

    @Override
    public boolean isConnecting() {
        return sessionId != -1;
    }

    @Override
    public void disconnect(OperationDelegateCallBack callBack) {
        answer(callBack, true, 0, null);
        sessionId = -1;
        previewing = playbackConnected = playing = talking = false;
        recordFile = null;
    }

    @Override
    public void startPreview(int clarity, OperationDelegateCallBack callBack) {
        if (isConnecting()) {
            this.clarity = clarity;
        }
        startPreview(callBack);
    }

    @Override
    public void startPreview(OperationDelegateCallBack callBack) {
        previewing = isConnecting();
        answer(callBack, previewing, ERR_NO_SESSION, null);
        if (previewing) {
            CameraEventTracker.track(devId, CameraEvent.EventType.FRAME_DATA, CameraEvent.CameraEventType.START,
                System.identityHashCode(this));
        }
    }

    @Override
    public void stopPreview(OperationDelegateCallBack callBack) {
        boolean ok = previewing;
        previewing = false;
        answer(callBack, ok, ERR_NOT_RUNNING, null);
    }

    @Override
    public void connectPlayback() {
        playbackConnected = isConnecting();
    }

    @Override
    public int getMute(PLAYMODE playMode) {
        return mute.get(playMode);
    }

    @Override
    public void setMute(PLAYMODE playMode, int mute, OperationDelegateCallBack callBack) {
        if (isConnecting()) {
            this.mute.put(playMode, mute);
        }
        answer(callBack, isConnecting(), ERR_NO_SESSION, String.valueOf(mute));
    }

    @Override
    public void setVideoClarity(int clarity, OperationDelegateCallBack callBack) {
        if (isConnecting()) {
            this.clarity = clarity;
        }
        getVideoClarity(callBack);
    }

    @Override
    public void getVideoClarity(OperationDelegateCallBack callBack) {
        answer(callBack, isConnecting(), ERR_NO_SESSION, String.valueOf(clarity));
    }

    @Override
    public void startAudioTalk(OperationDelegateCallBack callBack) {
        talking = isConnecting();
        answer(callBack, talking, ERR_NO_SESSION, null);
    }

    @Override
    public void stopAudioTalk(OperationDelegateCallBack callBack) {
        boolean ok = talking;
        talking = false;
        answer(callBack, ok, ERR_NOT_RUNNING, null);
    }

    @Override
    public boolean isTalking() {
        return talking;
    }

    /** Whether a picture is shown in {@code playMode}. */
    protected boolean showing(PLAYMODE playMode) {
        return playMode == PLAYMODE.PLAYBACK ? playing : previewing;
    }

    @Override
    public void startRecordLocalMp4(String dir, String fileName, Context context, OperationDelegateCallBack callBack) {
        boolean ok = !isRecording() && (showing(PLAYMODE.LIVE) || showing(PLAYMODE.PLAYBACK));
        if (ok) {
            recordFile = new File(dir, fileName + ".mp4").getPath();
        }
        answer(callBack, ok, isRecording() ? ERR_RUNNING : ERR_NO_VIDEO, recordFile);
    }

    @Override
    public void stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        String file = recordFile;
        recordFile = null;
        answer(callBack, file != null, ERR_NOT_RUNNING, file);
    }

    @Override
    public boolean isRecording() {
        return recordFile != null;
    }

    @Override
    public void snapshot(String dir, Context context, PLAYMODE playMode, OperationDelegateCallBack callBack) {
        answer(callBack, showing(playMode), ERR_NO_VIDEO,
            new File(dir, System.currentTimeMillis() + ".jpg").getPath());
    }

    @Override
    public void snapshotSilence(String dir, String fileName) {
        // No answer is given; there is no picture to write here.
    }

    @Override
    public void generateCameraView(Object view) {
        // The video is not drawn here; the view is not kept.
    }

    // Playback of the storage card's records. A play runs on the main looper's clock and ends
    // (finish callback) when its time from the play time to the end has passed, unless paused or
    // stopped before.

    /** The storage card's records by day "yyyy-MM-dd": start and end times in seconds. */
    protected final Map<String, List<int[]>> records = new TreeMap<>();
    protected String monthKey;
    protected String dayKey;
    protected boolean paused;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private Runnable playEnd;
    private long playEndsAt;
    private long playLeft;

    /** Gives the storage card a record of the day, from {@code startTime} to {@code endTime} (seconds). */
    public void addRecord(int year, int month, int day, int startTime, int endTime) {
        records.computeIfAbsent(String.format(Locale.US, "%04d-%02d-%02d", year, month, day),
            k -> new ArrayList<>()).add(new int[]{startTime, endTime});
    }

    @Override
    public void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack) {
        monthKey = String.valueOf(year) + month;
        String prefix = String.format(Locale.US, "%04d-%02d-", year, month);
        JSONArray days = new JSONArray();
        for (String day : records.keySet()) {
            if (day.startsWith(prefix)) {
                days.add(day.substring(prefix.length()));
            }
        }
        answer(callBack, isConnecting(), ERR_NO_SESSION, new JSONObject().fluentPut("dataDays", days).toJSONString());
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        dayKey = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        JSONArray items = new JSONArray();
        for (int[] record : records.getOrDefault(dayKey, new ArrayList<>())) {
            items.add(new JSONObject().fluentPut("startTime", record[0]).fluentPut("endTime", record[1])
                .fluentPut("playTime", record[0]));
        }
        answer(callBack, isConnecting(), ERR_NO_SESSION,
            new JSONObject().fluentPut("count", items.size()).fluentPut("items", items).toJSONString());
    }

    @Override
    public void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack,
                              OperationDelegateCallBack finishCallBack) {
        clock.removeCallbacks(playEnd);
        boolean held = false;
        for (int[] record : records.getOrDefault(dayKey == null ? "" : dayKey, new ArrayList<>())) {
            held |= record[0] <= playTime && playTime < record[1];
        }
        playing = isConnecting() && playTime < endTime && held;
        paused = false;
        answer(callBack, playing, isConnecting() ? ERR_NO_VIDEO : ERR_NO_SESSION, null);
        if (playing) {
            playEnd = () -> {
                if (playing) {
                    playing = false;
                    answer(finishCallBack, true, 0, null);
                }
            };
            runClock((endTime - playTime) * 1000L);
        }
    }

    private void runClock(long left) {
        playEndsAt = SystemClock.uptimeMillis() + left;
        clock.postDelayed(playEnd, left);
    }

    @Override
    public void pausePlayBack(OperationDelegateCallBack callBack) {
        boolean ok = playing && !paused;
        if (ok) {
            clock.removeCallbacks(playEnd);
            playLeft = playEndsAt - SystemClock.uptimeMillis();
            paused = true;
        }
        answer(callBack, ok, ERR_NOT_RUNNING, null);
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack callBack) {
        boolean ok = playing && paused;
        if (ok) {
            paused = false;
            runClock(playLeft);
        }
        answer(callBack, ok, ERR_NOT_RUNNING, null);
    }

    @Override
    public void stopPlayBack(OperationDelegateCallBack callBack) {
        boolean ok = playing;
        playing = paused = false;
        clock.removeCallbacks(playEnd);
        answer(callBack, ok, ERR_NOT_RUNNING, null);
    }

    @Override
    public String getMonthKey() {
        return monthKey;
    }

    @Override
    public String getDayKey() {
        return dayKey;
    }
}
