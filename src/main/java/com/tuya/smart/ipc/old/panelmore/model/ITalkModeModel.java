package com.tuya.smart.ipc.old.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The call mode page: its rows, the user's action on a row, and storing the chosen mode.
 */
public interface ITalkModeModel {

    List<IDisplayableItem> a();

    void a(int mode);

    void a(String funcCode, ICameraFunc.a action, boolean value);
}
