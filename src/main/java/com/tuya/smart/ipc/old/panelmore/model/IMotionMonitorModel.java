package com.tuya.smart.ipc.old.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The motion detection page: its rows and the user's action on a row.
 */
public interface IMotionMonitorModel {

    List<IDisplayableItem> a();

    void a(String funcCode, ICameraFunc.a action, boolean value);
}
