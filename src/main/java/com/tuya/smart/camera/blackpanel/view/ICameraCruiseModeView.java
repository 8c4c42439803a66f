package com.tuya.smart.camera.blackpanel.view;

import unnamed.CruiseMode;

/**
 * The cruise mode dialog as its presenter sees it.
 */
public interface ICameraCruiseModeView extends ICameraCruiseView {

    void updateCruiseMode(CruiseMode mode);
}
