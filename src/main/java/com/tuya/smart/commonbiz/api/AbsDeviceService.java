package com.tuya.smart.commonbiz.api;

/**
 * The app's device service, handed out by the ServiceRouter: told when a device leaves the home.
 */
public abstract class AbsDeviceService {

    /** Told that device {@code devId} was removed. */
    public abstract void a(String devId);
}
