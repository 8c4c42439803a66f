package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

import unnamed.ChimeOption;

/**
 * The chime page: its rows, the doorbell and chime volumes, the chime pairing, and the user's
 * actions on the rows.
 */
public interface ICameraSettingChime {

    /** The value of the last seek on a row. */
    int b();

    /** Writes the doorbell's volume. */
    void a(int volume);

    /** The chime volume. */
    int c();

    /** Writes the chime volume. */
    void b(int volume);

    /** Pairs or removes the chime. */
    void a(ChimeOption option);

    String getDevId();

    /** Routes a click, switch or check on row {@code funcId}. */
    void a(String funcId, ICameraFunc.a action, boolean value);

    /** Routes a seek to {@code value} on row {@code funcId}. */
    void a(String funcId, int value);

    /** The page's rows, built afresh. */
    List<IDisplayableItem> d();
}
