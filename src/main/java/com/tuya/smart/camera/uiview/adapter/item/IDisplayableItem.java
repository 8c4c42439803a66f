package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A row of a settings list, shown by the app's list adapter.
 */
public interface IDisplayableItem {
}
