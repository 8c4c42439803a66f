package com.tuya.smart.camera.whitepanel.view;

/**
 * The bell type screen: the bell type choice, the level with its decrease and increase buttons,
 * and the save button.
 */
public interface ISelectedBellTypeView {

    /** Enables or disables the level controls. */
    void a(boolean enabled);

    /** Enables or disables saving. */
    void b(boolean enabled);

    /** Shows the level. */
    void a(int level);

    /** Enables or disables the increase button. */
    void c(boolean enabled);

    /** Enables or disables the decrease button. */
    void d(boolean enabled);

    /** The selection was saved. */
    void b();

    void showToast(int resId);
}
