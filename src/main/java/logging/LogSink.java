package logging;

import android.util.Log;

/**
 * Destination for the messages Logger lets through, one method per level.
 */
public interface LogSink {
    /**
     * Tag used for every message written by defaultSink.
     */
    String TAG = "MultiTools";

    void verbose(String msg);

    void debug(String msg);

    void warning(String msg);

    void error(String msg);

    /**
     * Returns a sink that writes every message to android.util.Log under TAG.
     */
    static LogSink defaultSink() {
        // Writes everything it receives. Any filtering by level happens before a message reaches
        // the sink.
        return new LogSink() {
            @Override
            public void verbose(String msg) {
                Log.v(TAG, msg);
            }

            @Override
            public void debug(String msg) {
                Log.d(TAG, msg);
            }

            @Override
            public void warning(String msg) {
                Log.w(TAG, msg);
            }

            @Override
            public void error(String msg) {
                Log.e(TAG, msg);
            }
        };
    }
}
