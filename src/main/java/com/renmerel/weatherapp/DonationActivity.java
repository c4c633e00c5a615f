package com.renmerel.weatherapp;

import android.os.Bundle;

import activity.ComponentActivityBase;

public class DonationActivity extends ComponentActivityBase {
    @Override
    public final void onCreate(Bundle bundle) {
        // The base class setup has to run before the content view is set.
        super.onCreate(bundle);
        setContentView(R.layout.activity_donation);
    }
}
