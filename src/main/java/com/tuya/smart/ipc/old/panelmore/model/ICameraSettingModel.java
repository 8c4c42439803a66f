package com.tuya.smart.ipc.old.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

import unnamed.PendingAction;

/**
 * The camera settings page: its rows, a click on a row, and the device operations the page offers.
 */
public interface ICameraSettingModel {

    String getDeviceName();

    /** Refreshes the name row from the device's current name. */
    void b();

    /** A click on row {@code funcCode}. */
    void a(String funcCode);

    /** Renames the device. */
    void b(String deviceName);

    /** The rows to show. */
    List<IDisplayableItem> c();

    /** The camera's PIR sensitivity as an int. */
    int d();

    /** Keeps the PIR sensitivity that {@link #e()} sets. */
    void a(PendingAction action);

    /** Sets the kept PIR sensitivity on the camera. */
    void e();

    /** Asks the camera for its firmware upgrade status. */
    void f();

    /** Mutes or unmutes the camera. */
    void a(boolean muted);

    /** Removes the device from the home. */
    void g();

    /** Starts the PTZ calibration. */
    void h();

    /** Leaves the share of a shared device. */
    void i();
}
