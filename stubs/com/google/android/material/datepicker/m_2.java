// Stand-in for Material's MaterialDatePicker: its input-mode toggle.
package com.google.android.material.datepicker;

public class m_2 {
    public int a; // input mode: 0 calendar, 1 text

    public void O() {
        a = 1 - a;
    }
}
