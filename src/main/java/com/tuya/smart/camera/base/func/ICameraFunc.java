package com.tuya.smart.camera.base.func;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * One function of a settings page: its row id, whether it shows, its rows, and what a user action
 * on its rows does to the camera.
 */
public interface ICameraFunc {

    /** The user's action on a row. */
    enum a {
        CLICK, SWITCH, CHECK, SEEK
    }

    /** The row id; an action's id equals it or starts with it. */
    String a();

    /** Whether the func shows its rows. */
    boolean b();

    /** The func's rows, built from the camera's current state. */
    List<IDisplayableItem> a(Context context);

    /** Applies the action on row {@code id} with its switch or check value. */
    void a(String id, a action, boolean value, SafeHandler handler);
}
