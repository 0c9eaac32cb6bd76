package app.log;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;

/** Test helper: today's log file of the Logger's current FileLogger, read once a line shows up. */
public final class LogFiles {
    /**
     * Drops the FileLogger so that the next init, as MyApplication makes it, starts a fresh one. Its writer is
     * interrupted, as all writers wait on one lock and a notify for the fresh one must not wake it instead.
     */
    public static void reset() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("logThread")) {
                // Drops whatever the interrupt makes the writer throw, instead of reporting it.
                thread.setUncaughtExceptionHandler((stopped, interrupted) -> { });
                thread.interrupt();
            }
        }
        // Clearing all three lets the next init choose defaults; restart sets level and debugMode
        // again after this.
        Logger.instance.delegate = null;
        Logger.instance.level = null;
        Logger.instance.debugMode = null;
    }

    /** Starts a fresh FileLogger with the given settings, through the init that MyApplication calls. */
    public static void restart(Integer level, Boolean debugMode) {
        reset();
        Logger.instance.level = level;
        Logger.instance.debugMode = debugMode;
        Logger.instance.init(RuntimeEnvironment.getApplication());
    }

    public static String awaitFileWith(String text) throws Exception {
        // Must match the writer's naming: tag prefix, date as yyyyMMdd in the default locale, then
        // "log.log".
        File file = new File(Logger.instance.getTagPrefix()
                + new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()) + "log.log");
        // Up to 100 polls of 50 ms, about 5 s, as a writer thread appends the lines.
        for (int i = 0; i < 100; i++) {
            if (file.exists()) {
                String content = new String(Files.readAllBytes(file.toPath()));
                // An empty text matches any existing file.
                if (content.contains(text)) {
                    return content;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no line with '" + text + "' in " + file);
    }
}
