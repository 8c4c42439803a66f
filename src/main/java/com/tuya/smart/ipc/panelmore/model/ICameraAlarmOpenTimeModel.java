package com.tuya.smart.ipc.panelmore.model;

/**
 * The alarm open time page: the alarm's switch and the time it is open.
 */
public interface ICameraAlarmOpenTimeModel {

    /** Whether the alarm is open. */
    boolean b();

    /** Whether the camera has an open time. */
    boolean c();

    /** Whether the camera has the alarm switch. */
    boolean d();

    /** The open time, or null. */
    String e();

    /** Opens or closes the alarm. */
    void a(boolean open);

    /** Sets the open time. */
    void a(String openTime);
}
