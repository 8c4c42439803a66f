package com.tuya.smart.camera.base.bean;

/**
 * One stretch of a day's cloud recording: its start and end time, in seconds.
 */
public class TimeRangeBean {

    private int startTime;
    private int endTime;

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
}
