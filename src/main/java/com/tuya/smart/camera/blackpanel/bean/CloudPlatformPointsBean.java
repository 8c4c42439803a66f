package com.tuya.smart.camera.blackpanel.bean;

/**
 * One memory point of a PTZ camera as the cloud lists it: its id (a decimal number) and its name.
 */
public class CloudPlatformPointsBean {

    private String mpId;
    private String name;

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
