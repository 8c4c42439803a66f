package com.tuya.smart.camera.base.bean;

/**
 * One day with recordings in the camera's cloud storage, as "yyyy-MM-dd".
 */
public class CloudDayBean {

    private String uploadDay;

    public String getUploadDay() {
        return uploadDay;
    }

    public void setUploadDay(String uploadDay) {
        this.uploadDay = uploadDay;
    }
}
