// Stand-in for the vendor SDK's handle of one device: renames the device or removes it in the home data;
// fails when the device is not in the home.
package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceHandle {

    private final String devId;

    public DeviceHandle(String devId) {
        this.devId = devId;
    }

    public void renameDevice(String name, IResultCallback callback) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device == null) {
            callback.onError("DEVICE_NOT_FOUND", "no device " + devId);
            return;
        }
        device.setName(name);
        callback.onSuccess();
    }

    public void removeDevice(IResultCallback callback) {
        if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
            callback.onError("DEVICE_NOT_FOUND", "no device " + devId);
            return;
        }
        TuyaHomeSdk.getDataInstance().removeDeviceBean(devId);
        callback.onSuccess();
    }
}
