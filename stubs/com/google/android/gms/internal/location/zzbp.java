// Stand-in for Play services' fused location client (not served here): the platform's last known fix.
package com.google.android.gms.internal.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbp {
    private final LocationManager manager;

    public zzbp(Activity activity) {
        manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    // Succeeds with the first fix found from GPS, network, fused, passive; or null when there is none.
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            Location fix = null;
            // The first cached fix found in this order is taken from the platform; Play services'
            // client asks its fused location service instead.
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.FUSED_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                if (fix == null) fix = manager.getLastKnownLocation(provider);
            }
            source.setResult(fix);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
