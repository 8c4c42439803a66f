// Stand-in for the vendor SDK's home data: the device list by id and the logged-in user.
package com.tuya.smart.home.sdk;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TuyaHomeSdk {

    private static final DataInstance DATA = new DataInstance();
    private static final UserInstance USER = new UserInstance();

    private TuyaHomeSdk() {
    }

    public static DataInstance getDataInstance() {
        return DATA;
    }

    public static UserInstance getUserInstance() {
        return USER;
    }

    public static class DataInstance {

        private final Map<String, DeviceBean> devices = new LinkedHashMap<>();

        public DeviceBean getDeviceBean(String devId) {
            return devices.get(devId);
        }

        /** The one way for a caller to give the home its devices. */
        public void putDeviceBean(DeviceBean device) {
            devices.put(device.getDevId(), device);
        }

        public void removeDeviceBean(String devId) {
            devices.remove(devId);
        }
    }

    public static class UserInstance {

        private User user;

        public User getUser() {
            return user;
        }

        /** The one way for a caller to log a user in. */
        public void setUser(User user) {
            this.user = user;
        }
    }

    public static class User {

        private final String uid;

        public User(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }
}
