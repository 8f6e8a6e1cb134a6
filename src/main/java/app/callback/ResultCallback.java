package app.callback;

/**
 * Receives one result of type T.
 */
public interface ResultCallback<T> {

    /**
     * Called with each result; nothing in this interface rules out a null result.
     */
    void onResult(T result);
}
