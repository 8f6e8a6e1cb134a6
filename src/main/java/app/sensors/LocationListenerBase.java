package app.sensors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import data.DataUpdate;

/**
 * Listens to GPS updates, at least period milliseconds apart, while it has listeners.
 */
public abstract class LocationListenerBase implements LocationListener, SensorSource {
    private final LocationManager locationManager;
    private final int period;
    private final List<SensorSampleListener> listeners = new ArrayList<>();
    private boolean active;

    protected LocationListenerBase(Context context, int period) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.period = period;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void addListener(SensorSampleListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (!active) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, period, 0f, this, Looper.getMainLooper());
            active = true;
        }
    }

    @Override
    public void removeListener(SensorSampleListener listener) {
        listeners.remove(listener);
        if (active && listeners.isEmpty()) {
            locationManager.removeUpdates(this);
            active = false;
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    protected void notifyListeners(DataUpdate data) {
        for (SensorSampleListener listener : new ArrayList<>(listeners)) {
            listener.onDataUpdate(data);
        }
    }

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
