/*
 * Opens the chat activity with the linkUrl system property and prints the URL its WebView loaded.
 * It then attaches LogPlugin, replays each call from the calls property on core_log with each
 * reply printed, and finally prints the day's log file.
 */
package com.ixvonia.mifi_rental;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import app.log.LogFiles;
import app.log.LogPlugin;
import com.ixvonia.mifi_rental.customerService.OnlineChatActivity;
import core.common.digest.Ids;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here, and the core_log plug-in in the Flutter stand-in; asserts nothing.
 * mvn -q test -Dtest=Start -DlinkUrl=https://... -Dcalls="d:tag:message;getPlatformVersion"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        OnlineChatActivity activity = Robolectric.buildActivity(OnlineChatActivity.class,
                new Intent().putExtra("linkUrl", System.getProperty("linkUrl", ""))).setup().get();
        WebView webView = activity.findViewById(Ids.online_chat_webview);
        System.out.println("chat screen loaded: " + shadowOf(webView).getLastLoadedUrl());

        FlutterEngine engine = new FlutterEngine();
        new LogPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(engine));
        // Calls are split on ";" and each call into at most three parts on ":", so a message may
        // itself hold colons. For example, "d:tag:a:b" gives method d, tag "tag" and message
        // "a:b". An empty property still yields one call whose method name is empty.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] parts = call.split(":", 3);
            HashMap<String, Object> arguments = new HashMap<>();
            // A part that is absent leaves its key out of the map rather than mapping it to null.
            if (parts.length > 1) {
                arguments.put("tag", parts[1]);
            }
            if (parts.length > 2) {
                arguments.put("message", parts[2]);
            }
            String[] reply = {"no reply"};
            engine.getDartExecutor().send("core_log", new MethodCall(parts[0], arguments), new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    reply[0] = "success: " + result;
                }

                @Override
                public void notImplemented() {
                    reply[0] = "not implemented";
                }
            });
            System.out.println("core_log " + call + " -> " + reply[0]);
        }
        // The search text given below matches any content, so the wait ends as soon as the file
        // exists. The sleep before it lets the writer append the replayed lines first.
        Thread.sleep(1000);
        System.out.println("log file:" + LogFiles.awaitFileWith(""));
    }
}
