package com.tuya.smart.camera.blackpanel.model;

import unnamed.CruiseMode;
import unnamed.CruiseTimeMode;

/**
 * The PTZ cruise settings of one camera: human filter, motion tracking, cruise mode, cruise time
 * mode and the cruise schedule.
 */
public interface ICameraCruiseModel {

    void setHumanFilter(boolean isChecked);

    boolean isHumanFilterOpen();

    boolean isSupportHumanFilter();

    void setMotionTracking(boolean isChecked);

    boolean isMotionTrackingOpen();

    boolean isSupportMotionTracking();

    /** The {@link CruiseMode}, or null when unsupported. */
    Object getCruiseMode();

    void setCruiseMode(CruiseMode mode);

    /** The {@link CruiseTimeMode}, or null when unsupported. */
    Object getCruiseTimeMode();

    void setCruiseTimeMode(CruiseTimeMode mode);

    /** The schedule as {"t_end":..,"t_start":..}, or null when unsupported. */
    String getCruiseSchedule();

    void setCruiseSchedule(String scheduleValue);
}
