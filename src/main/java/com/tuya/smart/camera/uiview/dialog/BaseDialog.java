package com.tuya.smart.camera.uiview.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog showing one layout: the subclass sets the layout id and binds the views in
 * {@link #convertView(ViewHolder, BaseDialog)}.
 */
public abstract class BaseDialog extends DialogFragment {

    private int layoutId;

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);
}
