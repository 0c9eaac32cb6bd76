/*
 * Drives LogPlugin's core_log method channel through the stub Flutter engine and checks both what
 * each call answers and what reaches the day's log file. Each test attaches the plug-in to its own
 * engine. tearDown drops the shared FileLogger so the next test starts a fresh one.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogPluginTest {
    private final FlutterEngine engine = new FlutterEngine();

    @After
    public void tearDown() {
        LogFiles.reset();
    }

    private String send(String method, String tag, String message) {
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("tag", tag);
        if (message != null) {
            arguments.put("message", message);
        }
        // Stays "no reply" if the handler answers neither way, so a missing answer is not confused
        // with a null success.
        String[] reply = {"no reply"};
        engine.getDartExecutor().send("core_log", new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = (String) result;
            }

            @Override
            public void notImplemented() {
                reply[0] = "not implemented";
            }
        });
        // The stub executor calls the handler synchronously, so any answer given during the call
        // is already in place here.
        return reply[0];
    }

    @Test
    public void coreLogChannelLogsAndAnswers() throws Exception {
        new LogPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(engine));

        assertEquals("Android " + Build.VERSION.RELEASE, send("getPlatformVersion", null, null));
        assertEquals("not implemented", send("trace", "dart", "unknown"));
        // A call with no message still succeeds with null but writes no line, as the later check
        // for [silent] confirms.
        assertNull(send("i", "silent", null));
        assertNull(send("d", "dart", "from dart"));

        String content = LogFiles.awaitFileWith("from dart");
        assertTrue(content, content.matches("(?s).* D \\[dart\\]\\[[^]]+\\] from dart.*"));
        assertFalse(content, content.contains("[silent]"));
    }
}
