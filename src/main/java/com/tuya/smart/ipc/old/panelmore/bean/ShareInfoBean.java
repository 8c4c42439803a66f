package com.tuya.smart.ipc.old.panelmore.bean;

/**
 * The cloud's share info of a shared device: the name of who shared it.
 */
public class ShareInfoBean {

    private String shareName;

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }
}
