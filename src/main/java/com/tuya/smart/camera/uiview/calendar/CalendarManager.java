/*
 * Static helpers that cut the year, month and day out of "yyyy-MM-dd" strings by fixed position;
 * the private constructor stops anyone from creating an instance.
 */
package com.tuya.smart.camera.uiview.calendar;

/**
 * The parts of the calendar's date strings, "yyyy-MM-dd".
 */
public final class CalendarManager {

    private CalendarManager() {
    }

    public static int getYear(String date) {
        // Uses fixed offsets 0-4, 5-7 and 8-10 and skips the dashes, so "03" parses to 3. A
        // shorter string throws StringIndexOutOfBoundsException, and a non-digit throws
        // NumberFormatException.
        return Integer.parseInt(date.substring(0, 4));
    }

    public static int getMonth(String date) {
        return Integer.parseInt(date.substring(5, 7));
    }

    public static int getDay(String date) {
        return Integer.parseInt(date.substring(8, 10));
    }
}
