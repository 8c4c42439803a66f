package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A blank gap row.
 */
public class SpaceItem implements IDisplayableItem {
}
