package app.log;

import kotlin.jvm.internal.Intrinsics;

public final class Log2 {
    public static final Log2 INSTANCE = new Log2();

    public final Logger getLogger() {
        return Logger.Companion.getInstance();
    }

    public final void debug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(3, null, message, null);
    }

    public final void logDebug(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(3, tag, message, null);
    }

    public final void logWarn(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(5, tag, message, null);
    }

    public final void logError(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(6, tag, message, null);
    }

    public final void logVerbose(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(2, tag, message, null);
    }

    public final void logAssert(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(7, tag, message, null);
    }

    public final void log(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(3, tag, message, null);
    }

    public final void info(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(4, null, message, null);
    }

    public final void logInfo(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Companion.getInstance().log(4, tag, message, null);
    }
}
