package com.tuya.smart.camera.blackpanel.view;

import unnamed.CruiseMode;

/**
 * The cruise mode dialog as its presenter sees it.
 */
public interface ICameraCruiseModeView {

    void updateCruiseMode(CruiseMode mode);

    void onOperateSuccess();

    void onOperateFail();
}
