/*
 * Lets consumers subscribe or unsubscribe for updates, and query whether the source is active.
 */
package app.sensors;

public interface SensorSource {
    void addListener(SensorSampleListener listener);

    void removeListener(SensorSampleListener listener);

    boolean isActive();
}
