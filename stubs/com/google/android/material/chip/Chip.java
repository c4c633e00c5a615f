// Stand-in for Material's Chip: forwards check changes to the listener set on it.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;

import app.weather.ThemeSwitchListener;

public class Chip extends CheckBox {
    public OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context) {
        super(context);
        super.setOnCheckedChangeListener(new ThemeSwitchListener(this, 1));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
