/*
 * Callback through which consumers receive DataUpdate values from sensor sources.
 */
package app.sensors;

import data.DataUpdate;

public interface SensorSampleListener {
    void onDataUpdate(DataUpdate data);
}
