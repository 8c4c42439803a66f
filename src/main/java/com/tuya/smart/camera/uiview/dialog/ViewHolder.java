package com.tuya.smart.camera.uiview.dialog;

import android.view.View;

/**
 * The views of a dialog's layout, looked up by id.
 */
public class ViewHolder {

    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public <T extends View> T getView(int viewId) {
        return convertView.findViewById(viewId);
    }
}
