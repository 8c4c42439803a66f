package com.tuya.smart.ipc.old.panelmore.view;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The battery screen, which the app implements and hands to its presenter.
 */
public interface ICameraElectricView {

    void showLoading();

    void hideLoading();

    /** Shows the rows. */
    void a(List<IDisplayableItem> items);

    /** Tells the screen the low-power tip level was written. */
    void d();
}
