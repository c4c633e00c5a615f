/*
 * Screen that inflates the radar layout and then starts API key loading, passing a callback bound
 * to this activity along with the value 9.
 */
package com.renmerel.weatherapp;

import app.weather.ApiKeyLoader;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import callbacks.ActivityCallback;

public class RadarActivity extends ComponentActivity {


    public static final int placeholder = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        ApiKeyLoader.loadKeys(new ActivityCallback(this,9));

    }
}
