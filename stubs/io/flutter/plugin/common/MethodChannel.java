// Stand-in for the Flutter embedding's method channel, its handler and its reply.
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class MethodChannel {
    private final DartExecutor messenger;
    private final String name;

    public MethodChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * Flutter's Result also declares error(...); this stub's Result has only success and
     * notImplemented.
     */
    public interface Result {
        void success(Object result);

        void notImplemented();
    }
}
