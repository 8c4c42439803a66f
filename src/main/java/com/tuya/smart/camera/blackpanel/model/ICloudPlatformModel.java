package com.tuya.smart.camera.blackpanel.model;

import com.tuya.smart.camera.base.bean.CloudDayBean;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;

import java.util.List;

import unnamed.CameraDisplayConfig;
import unnamed.CloudSettings;

/**
 * The PTZ panel: the camera's memory points in the cloud and on the device, the cloud domain, the
 * cloud storage days and their time ranges.
 */
public interface ICloudPlatformModel {

    /** Loads the memory points of product {@code pid} from the cloud: 7001. */
    void a(String pid);

    /** The loaded memory points, sorted by numeric id. */
    List<CloudPlatformPointsBean> b();

    /** Renames the memory point {@code mpId}, entry {@code index} of {@link #b()}: 7002. */
    void a(String name, String mpId, int index);

    /** Saves the camera's position as a memory point named {@code name}: 7003. */
    void b(String name);

    /** Saves the camera's position as a memory point named {@code name}: 7003. */
    void c(String name);

    /** Deletes the memory point the camera is at: 7003. */
    void c();

    /** How the app shows the live view. */
    void a(CameraDisplayConfig config);

    /** Collects the camera's position as a memory point the device names: 7003. */
    void d();

    /** Releases the cloud requests. */
    void e();

    /** Whether the camera supports PTZ. */
    boolean f();

    /** Whether the camera has memory points. */
    boolean g();

    /** Whether the camera can cruise. */
    boolean h();

    /** Finds the cloud's "ipc" domain: 2092 with "https://...". */
    void i();

    /** Loads the cloud storage days: 2086. */
    void j();

    /** Loads the time ranges of the last loaded day: 2087, or 2071 on failure. */
    void a(CloudDayBean day, String timeZoneId, int dtObj, int offset);

    /** The time ranges of the day last loaded. */
    List<TimeRangeBean> k();

    /** Whether the camera can record to cloud storage. */
    boolean l();

    /** Hands the device manager the app's cloud storage settings. */
    void a(CloudSettings cloudSettings);

    /** Nothing to do on this panel for device {@code deviceId}. */
    void d(String deviceId);

    /** Nothing to do on this panel for product {@code pid}. */
    void e(String pid);

    /** Whether the camera has the sleep switch. */
    boolean m();

    /** Switches the camera's sleep on or off: 2082. */
    void n();
}
