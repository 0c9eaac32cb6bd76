/*
 * Offers a singleton set of one-call logging methods. Each one checks its arguments and hands them
 * to the shared Logger with an Android log priority and no throwable. The level-specific methods
 * take a tag, while debug and info pass a null tag. log(tag, message) is handled as debug. Whether
 * anything is written depends on the sink that Logger delegates to.
 */
package app.log;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class Log2 {
    /**
     * The single shared instance; the class keeps no state of its own.
     */
    public static final Log2 INSTANCE = new Log2();

    public final Logger getLogger() {
        return Logger.Companion.getInstance();
    }

    public final void debug(String message) {
        // The checks throw on a null argument before anything is forwarded.
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(Log.DEBUG, null, message, null);
    }

    public final void logDebug(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(Log.DEBUG, tag, message, null);
    }

    public final void logWarn(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(Log.WARN, tag, message, null);
    }

    public final void logError(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(Log.ERROR, tag, message, null);
    }

    public final void logVerbose(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(Log.VERBOSE, tag, message, null);
    }

    public final void logAssert(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(Log.ASSERT, tag, message, null);
    }

    /**
     * Uses the same priority as logDebug; the two differ only in name.
     */
    public final void log(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(Log.DEBUG, tag, message, null);
    }

    public final void info(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(Log.INFO, null, message, null);
    }

    public final void logInfo(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(Log.INFO, tag, message, null);
    }
}
