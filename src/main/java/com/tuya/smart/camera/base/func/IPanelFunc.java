package com.tuya.smart.camera.base.func;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.bean.ControlFuncBean;

/**
 * One button of a control board: its state, its bean for the view, the suffix of the actions it
 * handles, and the message it posts for the panel on an action.
 */
public interface IPanelFunc {

    /** Sets the button's state. */
    void a(ControlFuncBean.STATUS status);

    /** The button's bean with its current state. */
    ControlFuncBean c();

    /** The suffix of the actions this func handles. */
    String d();

    /** Posts the message the panel acts on for the action. */
    void a(String action, SafeHandler handler);
}
