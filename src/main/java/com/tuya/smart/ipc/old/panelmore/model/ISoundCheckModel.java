package com.tuya.smart.ipc.old.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The sound detection page: its rows and the user's action on a row.
 */
public interface ISoundCheckModel {

    List<IDisplayableItem> a();

    void a(String funcCode, ICameraFunc.a action, boolean value);
}
