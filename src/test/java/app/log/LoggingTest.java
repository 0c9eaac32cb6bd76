package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        Log2.INSTANCE.logWarn("J1", "to the file");

        String content = LogFiles.awaitFileWith("to the file");
        assertEquals(app.getExternalFilesDir(null) + "/logs/", Logger.instance.getTagPrefix());
        String thread = Thread.currentThread().getName();
        assertTrue(content, content.matches(
                "(?s).*\r\n\\d{8} \\d\\d:\\d\\d:\\d\\d\\.\\d{3} W \\[J1\\]\\[" + thread + "\\] to the file.*"));
        assertEquals("to the file", ShadowLog.getLogsForTag("[J1][" + thread + "]").get(0).msg);
    }
}
