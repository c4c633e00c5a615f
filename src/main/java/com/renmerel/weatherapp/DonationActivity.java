/*
 * Screen that, on creation, only inflates the donation layout and defines no other behavior.
 */
package com.renmerel.weatherapp;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class DonationActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_donation);
    }
}
