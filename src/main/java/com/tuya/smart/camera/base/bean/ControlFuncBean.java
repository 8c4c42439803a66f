package com.tuya.smart.camera.base.bean;

/**
 * One button of a control board for the view: its func's action suffix and its state.
 */
public class ControlFuncBean {

    public enum STATUS {
        SELECT, UN_SELECT, UN_ENABLE
    }

    private final String id;
    private STATUS status;

    public ControlFuncBean(String id, STATUS status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public STATUS getStatus() {
        return status;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }
}
