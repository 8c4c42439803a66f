package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A plain row: its id, title, value text and check or switch state, and where it stands in its group.
 */
public class NormaItem implements IDisplayableItem {

    public enum LOCATE {
        START, END, SINGLE
    }

    private final String id;
    private final String title;
    private final String value;
    private final boolean checked;
    private LOCATE locate;

    public NormaItem(String id, String title, String value, boolean checked) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public LOCATE getLocate() {
        return locate;
    }

    public void setLocate(LOCATE locate) {
        this.locate = locate;
    }
}
