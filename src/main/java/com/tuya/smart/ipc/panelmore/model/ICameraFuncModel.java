package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The camera functions page: its rows, a func by its row id, and a refresh of the device.
 */
public interface ICameraFuncModel {

    /** The page's rows, built afresh. */
    List<IDisplayableItem> b();

    /** The func whose id is {@code id}, or null. */
    ICameraFunc a(String id);

    String getDevId();

    /** Refreshes the device. */
    void c();
}
