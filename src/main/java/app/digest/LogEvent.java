package app.digest;

import java.util.Map;

public final class LogEvent {
    public Map<String, ? extends Object> attributes;
    public String message;

    public LogEvent(String message, Map<String, ? extends Object> attributes) {
        j.l.b.d_2.c(message, "message");
        this.message = message;
        this.attributes = attributes;
    }

    public LogEvent(String message, Map map, int mask, j.l.b.b marker) {
        this(message, (mask & 2) != 0 ? null : map);
    }

    public final String getMessage() {
        return this.message;
    }

    public final Map<String, Object> getAttributes() {
        return (Map<String, Object>) this.attributes;
    }
}
