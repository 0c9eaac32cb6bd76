/*
 * Bridges log calls from Dart to the native Logger over the "core_log" method channel.
 * onMethodCall accepts the one-letter level names a, d, e, i, v and w, plus getPlatformVersion.
 * For a level name it passes the call's arguments to logFromArguments, which takes the "tag" and
 * "message" entries from a HashMap. When both are strings, logAt routes them to the matching Log2
 * method. Every accepted level call is answered with success(null), even when nothing is logged.
 * Unknown or null method names get notImplemented.
 */
package app.log;

import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Map;

public final class LogPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        // The handler is a new LogPlugin rather than this instance; the class has no fields, so
        // nothing is shared between the two.
        new MethodChannel(flutterPluginBinding.getFlutterEngine().getDartExecutor(), "core_log").setMethodCallHandler(new LogPlugin());
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        String str = call.method;
        if (str != null) {
            // A case is chosen by hashCode and then confirmed with equals. A one-character
            // string's hash is its character code, so 97 is "a" and 119 is "w". A hash match with
            // a different string falls through to notImplemented.
            switch (str.hashCode()) {
                case 97:
                    if (!str.equals("a")) {
                        result.notImplemented();
                        return;
                    }
                    // Level names break out of the switch to the shared logging path below, while
                    // getPlatformVersion replies and returns directly.
                    break;
                case 100:
                    if (!str.equals("d")) {
                        result.notImplemented();
                        return;
                    }
                    break;
                case 101:
                    if (!str.equals("e")) {
                        result.notImplemented();
                        return;
                    }
                    break;
                case 105:
                    if (!str.equals("i")) {
                        result.notImplemented();
                        return;
                    }
                    break;
                case 118:
                    if (!str.equals("v")) {
                        result.notImplemented();
                        return;
                    }
                    break;
                case 119:
                    if (!str.equals("w")) {
                        result.notImplemented();
                        return;
                    }
                    break;
                case 1385449135:
                    if (!str.equals("getPlatformVersion")) {
                        result.notImplemented();
                        return;
                    }
                    // Replies with the device's Android release string, for example "Android 13".
                    result.success("Android " + Build.VERSION.RELEASE);
                    return;
                default:
                    result.notImplemented();
                    return;
            }
            Object obj = call.arguments;
            // Null arguments skip logging, but the call is still answered with success.
            if (obj != null) {
                Intrinsics.checkNotNullExpressionValue(str, "call.method");
                logFromArguments(str, obj);
            }
            // Dart receives null as the result of every level call.
            result.success(null);
            return;
        }
        result.notImplemented();
    }

    public final void logFromArguments(String method, Object arguments) {
        Map map;
        // Only a HashMap is accepted; any other argument type is ignored without error.
        if (arguments instanceof HashMap) {
            map = (HashMap) arguments;
        } else {
            map = null;
        }
        if (map != null) {
            // Logs the entry only when both tag and message are strings.
            final class LogEntryLambda extends Lambda<Unit> implements Function2<Object, Object, Unit> {
                public LogEntryLambda() {
                    super(2);
                }

                @Override
                public Unit invoke(Object tag, Object message) {
                    logEntry(tag, message);
                    return Unit.INSTANCE;
                }

                public final void logEntry(Object tag, Object message) {
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (tag instanceof String && message instanceof String) {
                        // Calls logAt through the static accessor, with the channel method name as
                        // the level.
                        LogPlugin.access$logAt(LogPlugin.this, method, (String) tag, (String) message);
                    }
                }
            }
            // The lambda runs only if both entries exist. For example, method "w" with {tag:
            // "Net", message: "slow"} reaches Log2.logWarn("Net", "slow"). A missing message or a
            // non-string tag logs nothing.
            NullSafeKt.runIfBothNotNull(map.get("tag"), map.get("message"), new LogEntryLambda());
        }
    }

    /**
     * Maps a level letter to the Log2 method of the same priority. Unknown letters, including
     * strings whose hash collides with a letter, return without logging.
     */
    public final void logAt(String level, String tag, String message) {
        switch (level.hashCode()) {
            case 97:
                if (level.equals("a")) {
                    Log2.INSTANCE.logAssert(tag, message);
                    return;
                }
                return;
            case 100:
                if (level.equals("d")) {
                    Log2.INSTANCE.logDebug(tag, message);
                    return;
                }
                return;
            case 101:
                if (level.equals("e")) {
                    Log2.INSTANCE.logError(tag, message);
                    return;
                }
                return;
            case 105:
                if (level.equals("i")) {
                    Log2.INSTANCE.logInfo(tag, message);
                    return;
                }
                return;
            case 118:
                if (level.equals("v")) {
                    Log2.INSTANCE.logVerbose(tag, message);
                    return;
                }
                return;
            case 119:
                if (level.equals("w")) {
                    Log2.INSTANCE.logWarn(tag, message);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Static accessor that lets the local lambda class reach logAt.
     */
    public static final void access$logAt(LogPlugin logPlugin, String level, String tag, String message) {
        logPlugin.logAt(level, tag, message);
    }
}
