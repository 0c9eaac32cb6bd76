/*
 * Holds a log message that may not be null, together with an optional map of attributes.
 */
package app.digest;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogEvent {
    public Map<String, ? extends Object> attributes;
    public String message;

    public LogEvent(String message, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.attributes = attributes;
    }

    /**
     * When bit 2 of mask is set, the caller omitted attributes and they become null; otherwise map
     * is passed through.
     */
    public LogEvent(String message, Map map, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : map);
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Returns the stored map itself, only cast to a wider value type.
     */
    public final Map<String, Object> getAttributes() {
        return (Map<String, Object>) this.attributes;
    }
}
