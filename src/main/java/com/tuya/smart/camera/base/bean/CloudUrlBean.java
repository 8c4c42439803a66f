package com.tuya.smart.camera.base.bean;

/**
 * One service domain of the cloud: the service's key ("ipc", ...) and the domain the app reaches it at.
 */
public class CloudUrlBean {

    private String key;
    private String appDomain;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAppDomain() {
        return appDomain;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }
}
