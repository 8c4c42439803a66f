package com.tuya.smart.ipc.old.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

import unnamed.BellSoundOption;
import unnamed.ChimeOption;

/**
 * The doorbell ring page's model: the ring (chime) paired with the doorbell. The device's answers
 * come to the handler as 10001 (pairing state changed), 10002 (renamed), 10003 (ring rows changed),
 * 10004 (matching failed: remove the half-made pairing), 10005 (a ring tone was selected, obj its
 * value "1".."4"), 10006 (a ring was paired: send it the ring status).
 */
public interface ICameraDoorBellRingModel {

    /** The pairing state: 1 paired, 0 not, anything else unknown. */
    int b();

    /** The paired ring's rows: name, switch and volume. */
    List<IDisplayableItem> c();

    /** Starts matching a ring. */
    void a(ChimeOption option);

    /** Removes the paired ring. */
    void b(ChimeOption option);

    /** Renames the ring. */
    void a(String name);

    /** The ring's switch; {@code id} is its row's id. */
    void a(String id, boolean on);

    /** The ring's volume; {@code id} is its row's id. */
    void a(String id, int volume);

    /** The ring's status. */
    int d();

    /** Sets the ring's status. */
    void a(int status);

    /** Plays the ring tone on the ring. */
    void a(BellSoundOption option);

    void onDestroy();
}
