/*
 * Checks that a Logger writes nothing to the Android log until setEnabled(true). After that, each
 * call lands under LogSink.TAG at its own level, and format calls have their arguments filled in.
 * Robolectric's ShadowLog captures the entries for the asserts.
 */
package logging;

import static org.junit.Assert.*;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class LoggerTest {
    @Test
    public void writesToAndroidLogOnlyOnceEnabled() {
        Logger logger = new Logger(null);
        logger.logError("hidden");
        assertTrue(ShadowLog.getLogsForTag(LogSink.TAG).isEmpty());
        logger.setEnabled(true);
        logger.logWarningFormat("%.1f m", 1.5);
        logger.logDebug("shown");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LogSink.TAG);
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("1.5 m", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(1).type);
    }
}
