/*
 * Application subclass that stores itself in a static field when the process starts. It then
 * configures and starts the shared logger.
 */
package com.ixvonia.mifi_rental;

import android.app.Application;

import app.log.Log2;
import app.log.Logger;

import java.io.File;

public final class MyApplication extends Application {
    
    /**
     * Stays null until onCreate runs, so getInstance returns null before the application is
     * created.
     */
    public static MyApplication instance;
    public static final Companion companion = new Companion();

    public static final MyApplication getInstance() {
        return instance;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger logger = Log2.INSTANCE.getLogger();
        // Logs go to <external files dir>/logs/; with no external storage, to logcat only
        File externalFilesDir = this.getExternalFilesDir(null);
        // For example, a files dir of /x/files gives the prefix /x/files/logs/, ending in a
        // separator so file names can be appended directly.
        logger.setTagPrefix(externalFilesDir == null ? null : new StringBuilder()
                .append(externalFilesDir.getAbsolutePath())
                .append(File.separator).append("logs").append(File.separator).toString());
        logger.setEnabled(true);
        // Runs after the prefix and enabled flag are set, so init sees the final settings.
        logger.init(this);
    }

    /**
     * Static-style accessor that forwards to MyApplication.getInstance.
     */
    public static final class Companion {
        public Companion() {
        }

        public final MyApplication getInstance() {
            return MyApplication.getInstance();
        }
    }
}
