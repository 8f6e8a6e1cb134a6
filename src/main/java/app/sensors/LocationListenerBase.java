/*
 * Turns GPS fixes into a SampleSourceBase source. The base calls startUpdates when the first
 * listener arrives and stopUpdates after the last one leaves, and this class maps those calls onto
 * LocationManager registration and removal. Subclasses must still supply onLocationChanged.
 */
package app.sensors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Listens to GPS updates, at least period milliseconds apart, while it has listeners.
 */
public abstract class LocationListenerBase extends SampleSourceBase implements LocationListener {
    private final LocationManager locationManager;
    /**
     * The minimum time in milliseconds between fixes, passed to requestLocationUpdates as minTime.
     */
    private final int period;

    protected LocationListenerBase(Context context, int period) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.period = period;
    }

    /**
     * The annotation only silences lint. The caller must hold location permission before the first
     * listener is added, or requestLocationUpdates throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void startUpdates() {
        // A minDistance of 0f means fixes are never filtered by movement, and the main looper
        // delivers every callback on the UI thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, period, 0f, this, Looper.getMainLooper());
    }

    @Override
    protected void stopUpdates() {
        // This drops the single registration made in startUpdates.
        locationManager.removeUpdates(this);
    }

    /**
     * Provider status and enable or disable events are ignored; only the fixes themselves matter
     * here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
