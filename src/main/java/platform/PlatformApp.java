package platform;

/**
 * The app instance the performance module is set up for. Only passed around.
 */
public interface PlatformApp {
}
