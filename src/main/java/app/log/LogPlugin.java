package app.log;

import android.os.Build;

import i.a.d.a.i_2;
import i.a.d.a.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Map;

public final class LogPlugin implements i.a.c.b.h.a, j_2.c_2 {
    @Override
    public void e(i.a.c.b.h.a.b flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        new j_2(flutterPluginBinding.c().h(), "core_log").e(new LogPlugin());
    }

    @Override
    public void k(i.a.c.b.h.a.b binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    @Override
    public void M(i_2 call, j_2.d_2 result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        String str = call.a;
        if (str != null) {
            switch (str.hashCode()) {
                case 97:
                    if (!str.equals("a")) {
                        result.c();
                        return;
                    }
                    break;
                case 100:
                    if (!str.equals("d")) {
                        result.c();
                        return;
                    }
                    break;
                case 101:
                    if (!str.equals("e")) {
                        result.c();
                        return;
                    }
                    break;
                case 105:
                    if (!str.equals("i")) {
                        result.c();
                        return;
                    }
                    break;
                case 118:
                    if (!str.equals("v")) {
                        result.c();
                        return;
                    }
                    break;
                case 119:
                    if (!str.equals("w")) {
                        result.c();
                        return;
                    }
                    break;
                case 1385449135:
                    if (!str.equals("getPlatformVersion")) {
                        result.c();
                        return;
                    }
                    result.b("Android " + Build.VERSION.RELEASE);
                    return;
                default:
                    result.c();
                    return;
            }
            Object obj = call.b;
            if (obj != null) {
                Intrinsics.checkNotNullExpressionValue(str, "call.method");
                logFromArguments(str, obj);
            }
            result.b(null);
            return;
        }
        result.c();
    }

    public final void logFromArguments(String method, Object arguments) {
        Map map;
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
                        LogPlugin.access$logAt(LogPlugin.this, method, (String) tag, (String) message);
                    }
                }
            }
            NullSafeKt.runIfBothNotNull(map.get("tag"), map.get("message"), new LogEntryLambda());
        }
    }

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

    public static final void access$logAt(LogPlugin logPlugin, String level, String tag, String message) {
        logPlugin.logAt(level, tag, message);
    }
}
