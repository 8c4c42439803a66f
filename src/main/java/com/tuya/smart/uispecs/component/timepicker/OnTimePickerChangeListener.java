package com.tuya.smart.uispecs.component.timepicker;

/**
 * Told each change of a start/end time picker, both times as "HH:mm".
 */
public interface OnTimePickerChangeListener {

    void onTimeChanged(String start, String end);
}
