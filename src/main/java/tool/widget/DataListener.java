/*
 * A SensorSampleListener that can also be handed DisplayParams to apply.
 */
package tool.widget;

import app.sensors.SensorSampleListener;

public interface DataListener extends SensorSampleListener {
    void setDisplayParams(DisplayParams displayParams);
}
