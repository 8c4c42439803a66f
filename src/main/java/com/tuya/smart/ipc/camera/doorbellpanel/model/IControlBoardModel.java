package com.tuya.smart.ipc.camera.doorbellpanel.model;

import com.tuya.smart.camera.base.bean.ControlFuncBean;

import java.util.List;

/**
 * The buttons under the doorbell's live view.
 */
public interface IControlBoardModel {

    /** Hands the action to the first func whose suffix ends it. */
    void a(String type);

    /** Whether the camera is recording. */
    boolean a();

    /** Whether the talk is on. */
    boolean b();

    /** The device id. */
    String c();

    /** The buttons with their current states. */
    List<ControlFuncBean> d();

    void onDestroy();
}
