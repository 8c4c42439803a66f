/*
 * Compound view with two hour and minute NumberPicker pairs, one for the start time and one for
 * the end time. All four wheels share one change callback, which reads every wheel and reports
 * both times as zero-padded "HH:mm" to the OnTimePickerChangeListener. setStartEndTime parses
 * "HH:mm" strings onto the wheels and sets the layout orientation. A NumberPicker's programmatic
 * setValue does not fire onValueChange, so setting the times from code sends the listener nothing.
 */
package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.tuya.smart.uispecs.component.timepicker.OnTimePickerChangeListener;

import java.util.Locale;

/**
 * Picks a start and an end time of day: an hour and a minute wheel for each. Each change the user
 * makes is told to the listener as "HH:mm" start and end.
 */
public class SETimerPicker extends LinearLayout {

    private final NumberPicker startHour;
    private final NumberPicker startMinute;
    private final NumberPicker endHour;
    private final NumberPicker endMinute;
    private OnTimePickerChangeListener listener;

    public SETimerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hours span 0 to 23 and minutes 0 to 59, because wheel() fixes every minimum at 0.
        startHour = wheel(23);
        startMinute = wheel(59);
        endHour = wheel(23);
        endMinute = wheel(59);
        // Each pair is a LinearLayout with its default horizontal orientation, so hour and minute
        // always sit side by side; only the outer view's orientation changes.
        addView(pair(startHour, startMinute));
        addView(pair(endHour, endMinute));
    }

    private NumberPicker wheel(int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The listener is read when the change happens, so one set later still takes
                // effect; while it is null, changes are dropped.
                if (listener != null) {
                    listener.onTimeChanged(format(startHour, startMinute), format(endHour, endMinute));
                }
            }
        });
        return picker;
    }

    private LinearLayout pair(NumberPicker hour, NumberPicker minute) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.addView(hour);
        layout.addView(minute);
        return layout;
    }

    private static String format(NumberPicker hour, NumberPicker minute) {
        // Locale.US keeps the digits ASCII, and %02d pads them, so hour 7 and minute 5 give
        // "07:05".
        return String.format(Locale.US, "%02d:%02d", hour.getValue(), minute.getValue());
    }

    /** Shows the two "HH:mm" times, start above end in portrait and side by side in landscape. */
    public void setStartEndTime(boolean portrait, String start, String end) {
        setOrientation(portrait ? VERTICAL : HORIZONTAL);
        set(startHour, startMinute, start);
        set(endHour, endMinute, end);
    }

    private static void set(NumberPicker hour, NumberPicker minute, String time) {
        // Expects "HH:mm". A string without a colon makes parts[1] throw
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] parts = time.split(":");
        hour.setValue(Integer.parseInt(parts[0]));
        minute.setValue(Integer.parseInt(parts[1]));
    }

    public void setOnTimePickerChangeListener(OnTimePickerChangeListener listener) {
        this.listener = listener;
    }
}
