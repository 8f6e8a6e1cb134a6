package processor;

import androidx.lifecycle.LiveData;

import app.sensors.SensorSampleListener;
import app.sensors.SensorSource;
import data.DataUpdate;

/**
 * A tool's readings as LiveData: the source runs while the data is observed, unless stopped.
 */
public final class ToolProcessor extends LiveData<DataUpdate> implements SensorSampleListener {
    private final SensorSource source;
    /**
     * Set by stop and cleared by start. While it is set, gaining an observer does not start the
     * source.
     */
    private boolean stopped;

    public ToolProcessor(SensorSource source) {
        this.source = source;
    }

    @Override
    public void onDataUpdate(DataUpdate data) {
        // LiveData.setValue must run on the main thread, so the source has to deliver there.
        setValue(data);
    }

    @Override
    protected void onActive() {
        if (!stopped) {
            source.addListener(this);
        }
    }

    @Override
    protected void onInactive() {
        source.removeListener(this);
    }

    /**
     * True while no readings come in, so that start has something to do.
     */
    public boolean isReady() {
        return !source.isActive();
    }

    public void start() {
        stopped = false;
        // Without an observer, onActive adds the listener later instead.
        if (hasActiveObservers()) {
            source.addListener(this);
        }
    }

    public void stop() {
        stopped = true;
        source.removeListener(this);
    }
}
