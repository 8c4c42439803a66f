package com.tuya.smart.camera.whitepanel.model;

import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;

import java.util.List;

/**
 * The buttons under the camera's live view: the main board and the sub board of playback.
 */
public interface ITYControlBoardModel {

    /** The main buttons with their current states. */
    List<ControlFuncBean> a();

    /** The sub buttons with their current states. */
    List<ControlFuncBean> b();

    /** Hands the action to the first func whose suffix ends it. */
    void a(String action);

    /** Whether the camera is recording. */
    boolean d();

    /** Whether the talk is on. */
    boolean f();

    void a(ICameraP2P.PLAYMODE mode);

    ICameraP2P.PLAYMODE c();

    /** The device id. */
    String e();

    /** The storage card status, 5 when the device reports none. */
    int g();

    void onDestroy();
}
