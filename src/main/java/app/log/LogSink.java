/*
 * Defines the single method through which a log entry with priority, tag, message and optional
 * throwable is written.
 */
package app.log;

public interface LogSink {
    void log(int level, String tag, String message, Throwable throwable);
}
