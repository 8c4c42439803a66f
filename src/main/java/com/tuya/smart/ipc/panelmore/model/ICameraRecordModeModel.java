package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The record mode page: the storage card's record mode options under a tip.
 */
public interface ICameraRecordModeModel {

    /** The page's rows, built from the camera's current state. */
    List<IDisplayableItem> b();

    /** Routes the user's action on row {@code funcId} to the func that owns it. */
    void a(String funcId, ICameraFunc.a action, boolean value);
}
