package storage;

/**
 * Storage handed to the performance module. Only passed around.
 */
public interface StoreApi {
}
