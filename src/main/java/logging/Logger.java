/*
 * Forwards log messages to a LogSink at four levels, but only while the enabled flag is true, and
 * it starts false until setEnabled(true) is called. A shared instance is created lazily with
 * double-checked locking and uses the default sink, while the public constructor lets callers pass
 * their own sink. The format variants build their string only after the enabled check, so disabled
 * logging skips the formatting work.
 */
package logging;

import java.util.Locale;

public class Logger
{
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object
     * published by another thread.
     */
    private static volatile Logger instance = null;

    private boolean enabled = false;
    private final LogSink sink;

    private Logger()
    {
        this(null);
    }

    public Logger(LogSink sink)
    {
        // A null argument is replaced by LogSink.defaultSink(), which is how the private
        // no-argument constructor gets its sink.
        this.sink = (sink != null ? sink : LogSink.defaultSink());
    }

    public static Logger getInstance()
    {
        if (instance == null)
        {
            synchronized(Logger.class)
            {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock.
                if (instance == null)
                {
                    instance = new Logger();
                }
            }
        }

        return instance;
    }

    public void logVerbose(String msg)
    {
        if (enabled)
        {
            sink.verbose(msg);
        }
    }

    public void logVerboseFormat(String format, Object... args)
    {
        if (enabled)
        {
            // Locale.ENGLISH fixes number formatting, so "%.1f" with 1.5 gives "1.5" whatever the
            // device locale, not "1,5" as some locales would.
            sink.verbose(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void logDebug(String msg)
    {
        if (enabled)
        {
            sink.debug(msg);
        }
    }

    public void logDebugFormat(String format, Object... args)
    {
        if (enabled)
        {
            sink.debug(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void logWarning(String msg)
    {
        if (enabled)
        {
            sink.warning(msg);
        }
    }

    public void logWarningFormat(String format, Object... args)
    {
        if (enabled)
        {
            sink.warning(String.format(Locale.ENGLISH, format, args));
        }
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void logError(String msg)
    {
        if (enabled)
        {
            sink.error(msg);
        }
    }

    public void logErrorFormat(String format, Object... args)
    {
        if (enabled)
        {
            sink.error(String.format(Locale.ENGLISH, format, args));
        }
    }
}
