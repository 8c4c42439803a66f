package com.tuya.smart.ipc.old.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * The storage card page: its rows, a click, switch or check on a row, and the card requests.
 */
public interface IStorageCardModel {

    List<IDisplayableItem> a();

    /** Click on row {@code funcCode}. */
    void a(String funcCode);

    /** Switch on row {@code funcCode}. */
    void a(String funcCode, boolean value);

    /** Check on row {@code funcCode}. */
    void b(String funcCode, boolean value);

    /** Unmounts the card. */
    void b();

    /** Asks for the card's capacity. */
    void c();

    /** Formats the card. */
    void d();

    /** Asks for the card status. */
    void e();
}
