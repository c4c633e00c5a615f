// Stand-in for Material's MaterialDatePicker (not served here): its input-mode toggle.
package com.google.android.material.datepicker;

public class MaterialDatePicker {
    public static final int INPUT_MODE_CALENDAR = 0;
    public static final int INPUT_MODE_TEXT = 1;

    public int inputMode = INPUT_MODE_CALENDAR;

    public void toggleInputMode() {
        inputMode = inputMode == INPUT_MODE_TEXT ? INPUT_MODE_CALENDAR : INPUT_MODE_TEXT;
    }
}
