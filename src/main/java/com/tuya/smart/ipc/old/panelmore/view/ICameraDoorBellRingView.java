package com.tuya.smart.ipc.old.panelmore.view;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The doorbell ring screen.
 */
public interface ICameraDoorBellRingView {

    void showLoading();

    void hideLoading();

    /** Shows the paired ring's rows. */
    void a(List<IDisplayableItem> items);

    /** Shows the paired state (the ring's settings and removal). */
    void b();

    /** Shows the not-paired state (matching). */
    void a();
}
