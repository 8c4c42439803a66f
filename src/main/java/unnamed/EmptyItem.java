package unnamed;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

/**
 * A blank row that leads the older settings lists.
 */
public class EmptyItem implements IDisplayableItem {
}
