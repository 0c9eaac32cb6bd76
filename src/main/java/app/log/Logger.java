/*
 * Provides the process-wide logger where every facade call ends, passing each entry to a pluggable
 * LogSink delegate. The one instance is built in Holder and published through
 * Companion.getInstance. init must run first: it stores the application context and installs a
 * FileLogger if no delegate is set yet. Until init runs, log drops entries and getAppContext
 * throws.
 */
package app.log;

import android.content.Context;

import app.log.pool.FileLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Logger implements LogSink {
    public static final Companion Companion = new Companion(null);
    /**
     * Read from Holder, so instance and Holder.logger are the same object.
     */
    public static final Logger instance = Holder.INSTANCE.getLogger();
    public Context appContext;
    public LogSink delegate;
    /**
     * These nullable settings have chaining setters that return this; log below does not read
     * them.
     */
    public Boolean enabled;
    public Boolean debugMode;
    public String name;
    public String tagPrefix;
    public Integer level;

    public static final Logger access$getInstance$cp() {
        return instance;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Logger getInstance() {
            return Logger.access$getInstance$cp();
        }
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static final Logger logger = new Logger();

        public final Logger getLogger() {
            return logger;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final Logger setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final Logger setTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix;
        return this;
    }

    public final String getTagPrefix() {
        return this.tagPrefix;
    }

    public final Boolean getDebugMode() {
        return this.debugMode;
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Stores the application context rather than the caller's context, which may be
        // shorter-lived.
        this.appContext = context.getApplicationContext();
        // A delegate that is already set is kept, so calling init again does not replace it.
        if (this.delegate == null) {
            this.delegate = new FileLogger();
        }
    }

    @Override
    public void log(int level, String tag, String message, Throwable throwable) {
        LogSink logSink = this.delegate;
        // Without a delegate, that is before init, the entry is dropped.
        if (logSink != null) {
            logSink.log(level, tag, message, throwable);
        }
    }

    public final Context getAppContext() {
        Context context = this.appContext;
        if (context != null) {
            return context;
        }
        // Throws when init has not stored a context; throwNpe always throws, so the next line is
        // never reached.
        Intrinsics.throwNpe();
        throw null;
    }
}
