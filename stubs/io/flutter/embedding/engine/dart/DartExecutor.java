// Stand-in for the Flutter engine's messenger: carries a call on a channel to the handler registered for it.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class DartExecutor {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * Synchronous here; Flutter's DartExecutor sends to Dart.
     */
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }
}
