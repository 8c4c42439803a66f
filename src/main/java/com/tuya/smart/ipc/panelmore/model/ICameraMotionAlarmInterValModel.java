package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The motion alarm interval page.
 */
public interface ICameraMotionAlarmInterValModel {

    /** The page's rows, built from the camera's current state. */
    List<IDisplayableItem> b();

    /** Routes the user's action on row {@code funcId} to the func that owns it. */
    void a(String funcId, ICameraFunc.a action, boolean value);
}
