/*
 * Counts the listeners of a sensor source. Adding the first listener calls startUpdates, and
 * removing the last one calls stopUpdates. Subclasses push each sample to the current listeners
 * through notifyListeners.
 */
package app.sensors;

import java.util.ArrayList;
import java.util.List;

import data.DataUpdate;

/**
 * Keeps the listeners of a source: it is started for the first one and stopped after the last.
 */
public abstract class SampleSourceBase implements SensorSource {
    private final List<SensorSampleListener> listeners = new ArrayList<>();
    /**
     * True from the startUpdates call until the matching stopUpdates call, so neither runs twice
     * in a row.
     */
    private boolean active;

    protected abstract void startUpdates();

    protected abstract void stopUpdates();

    @Override
    public void addListener(SensorSampleListener listener) {
        // A duplicate add is ignored, so a listener receives each sample once and a single remove
        // detaches it.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (!active) {
            startUpdates();
            active = true;
        }
    }

    @Override
    public void removeListener(SensorSampleListener listener) {
        listeners.remove(listener);
        // Removing an unknown listener changes nothing, and stopping happens only when the list
        // has just become empty while the source is running.
        if (active && listeners.isEmpty()) {
            stopUpdates();
            active = false;
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    protected void notifyListeners(DataUpdate data) {
        // Iterating over a copy lets a listener remove itself or add others inside onDataUpdate
        // without a ConcurrentModificationException.
        for (SensorSampleListener listener : new ArrayList<>(listeners)) {
            listener.onDataUpdate(data);
        }
    }
}
