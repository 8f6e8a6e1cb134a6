package appstate;

/**
 * App state handed to the performance module through a DeferredProvider. Only passed around.
 */
public interface AppState {
}
