/*
 * Declares one generic method that delivers results of a requested type to a callback on an
 * executor.
 */
package app.callback;

import java.util.concurrent.Executor;

public interface ResultDispatcher {

    <T> void dispatch(Class<T> type, Executor executor, ResultCallback<? super T> callback);
}
