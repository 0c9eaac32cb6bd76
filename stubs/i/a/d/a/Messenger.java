// Stand-in for the Flutter engine's binary messenger: carries a call on a channel to the handler registered for it.
package i.a.d.a;

import java.util.HashMap;
import java.util.Map;

public final class Messenger {
    private final Map<String, j_2.c_2> handlers = new HashMap<>();

    void register(String channel, j_2.c_2 handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, i_2 call, j_2.d_2 reply) {
        j_2.c_2 handler = handlers.get(channel);
        if (handler == null) {
            reply.c();
        } else {
            handler.M(call, reply);
        }
    }
}
