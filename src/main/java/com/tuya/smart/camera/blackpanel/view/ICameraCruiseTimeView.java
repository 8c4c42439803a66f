package com.tuya.smart.camera.blackpanel.view;

import unnamed.CruiseTimeMode;

/**
 * The cruise time dialog as its presenter sees it.
 */
public interface ICameraCruiseTimeView extends ICameraCruiseView {

    void updateCruiseTimeMode(CruiseTimeMode mode);

    /** The stored schedule as {"t_end":..,"t_start":..}, or null when there is none. */
    void updateCruiseSchedule(String scheduleValue);
}
