package com.tuya.smart.camera.uiview.bean;

/**
 * One record slice: its start and end, and where playing it starts, in seconds; ordered by start.
 */
public class TimePieceBean implements Comparable<TimePieceBean> {

    private int startTime;
    private int endTime;
    private int playTime;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    @Override
    public int compareTo(TimePieceBean other) {
        return Integer.compare(startTime, other.startTime);
    }
}
