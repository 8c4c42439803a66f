package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The battery page: its rows, the low-power tip level's range, the battery level, and the tip
 * level to stage and write.
 */
public interface ICameraElectricModel {

    /** The page's rows, built afresh. */
    List<IDisplayableItem> b();

    /** The lowest low-power tip level the device takes. */
    int c();

    /** The highest low-power tip level the device takes. */
    int d();

    /** The battery level. */
    int e();

    /** Stages the low-power tip level. */
    void a(int level);

    /** Writes the staged level to the device. */
    void f();
}
