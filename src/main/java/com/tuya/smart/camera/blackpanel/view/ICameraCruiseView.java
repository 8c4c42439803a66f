package com.tuya.smart.camera.blackpanel.view;

/**
 * A cruise dialog as its presenter sees it: told the answer of each cruise write.
 */
public interface ICameraCruiseView {

    void onOperateSuccess();

    void onOperateFail();
}
