/*
 * Exercises the app's Logger through Log2 and through direct log calls, with the logger already
 * started by the test application. Each test waits for its text to appear in the day's file, and
 * some also check logcat as ShadowLog captured it.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.ixvonia.mifi_rental.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    @After
    public void tearDown() {
        LogFiles.reset();
    }

    @Test
    public void appStartsLoggerAndLog2WritesTheDaysFile() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Log2.INSTANCE.logWarn("logging", "to the file");

        String content = LogFiles.awaitFileWith("to the file");
        // With this prefix, the day's file is logs/ followed by the yyyyMMdd date and then
        // log.log, as LogFiles builds the name.
        assertEquals(app.getExternalFilesDir(null) + "/logs/", Logger.instance.getTagPrefix());
        String thread = Thread.currentThread().getName();
        // Each record opens with CRLF, then an eight-digit date, the time to the millisecond, the
        // level letter, and the tag and thread name in brackets.
        assertTrue(content, content.matches(
                "(?s).*\r\n\\d{8} \\d\\d:\\d\\d:\\d\\d\\.\\d{3} W \\[logging\\]\\[" + thread + "\\] to the file.*"));
        assertEquals("to the file", ShadowLog.getLogsForTag("[logging][" + thread + "]").get(0).msg);
    }

    @Test
    public void recordsBelowLevelReachLogcatOnly() throws Exception {
        LogFiles.restart(Log.INFO, null);
        Log2.INSTANCE.logDebug("logging", "below the level");
        Log2.INSTANCE.logInfo("logging", "at the level");

        // The DEBUG record is logged before the INFO one. Once the INFO line is in the file, the
        // DEBUG line would be there too if the level had let it through.
        assertFalse(LogFiles.awaitFileWith("at the level").contains("below the level"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals("below the level")));
    }

    @Test
    public void exceptionStackTraceFollowsTheMessage() throws Exception {
        Logger.instance.log(Log.ERROR, "logging", "failed", new IllegalStateException("boom"));

        String content = LogFiles.awaitFileWith("boom");
        assertTrue(content, content.contains("] failed\njava.lang.IllegalStateException: boom\n\tat app.log.LoggingTest."));
    }

    @Test
    public void withNoTagTheCallersFrameIsTheTag() throws Exception {
        Log2.INSTANCE.debug("named caller");
        new Runnable() {
            @Override
            public void run() {
                Log2.INSTANCE.info("anonymous caller");
            }
        }.run();

        // A tagless call takes its tag from the calling frame. A named method gives package,
        // class, #method, then the file name with the line digits run on. The anonymous Runnable's
        // frame shows as LoggingTest$1#run, without the package.
        String content = LogFiles.awaitFileWith("anonymous caller");
        assertTrue(content, content.matches("(?s).* D \\[app\\.log\\.LoggingTest#withNoTagTheCallersFrameIsTheTag"
                + "/LoggingTest\\.java\\d+\\]\\[[^]]+\\] named caller.*"));
        assertTrue(content, content.matches("(?s).* I \\[LoggingTest\\$1#run/LoggingTest\\.java\\d+\\]\\[[^]]+\\] anonymous caller.*"));
    }

    @Test
    public void assertReachesLogcat() throws Exception {
        Log2.INSTANCE.logAssert("logging", "asserted");

        LogFiles.awaitFileWith("asserted");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.type == Log.ASSERT && item.msg.equals("asserted")));
    }

    @Test
    public void debugModeWritesTheMessageAsRc4Hex() throws Exception {
        LogFiles.restart(null, true);
        // In debug mode a record's message is written as "  [JLog]  : " plus its RC4 hex. This
        // null-message record ends at its bracketed header, followed straight by CRLF.
        Logger.instance.log(Log.INFO, "logging", null, null);
        Log2.INSTANCE.logInfo("logging", "secret");

        String content = LogFiles.awaitFileWith("]  [JLog]  : " + Rc4Cipher.encryptToHex("secret"));
        assertTrue(content, content.matches("(?s).* I \\[logging\\]\\[[^]]+\\]\r\n.*"));
    }
}
