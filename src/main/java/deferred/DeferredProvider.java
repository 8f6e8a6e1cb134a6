package deferred;

/**
 * A value that may only become available later.
 */
public interface DeferredProvider<T> {

    /**
     * Returns the value, or null while it is not available yet.
     */
    T get();
}
