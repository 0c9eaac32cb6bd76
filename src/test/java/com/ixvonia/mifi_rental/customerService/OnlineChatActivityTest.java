/*
 * Builds OnlineChatActivity with a linkUrl extra and inspects its WebView through Robolectric
 * shadows, calling the clients the activity installed by hand. The tests cover which links get
 * loaded, swapping between the WebView and an error view in contentLayout, and the file chooser
 * round trip from WebChromeClient to activity result.
 */
package com.ixvonia.mifi_rental.customerService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.log.LogFiles;
import com.ixvonia.mifi_rental.R;
import core.common.digest.Ids;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OnlineChatActivityTest {
    private OnlineChatActivity activity;
    private WebView webView;

    @After
    public void tearDown() {
        LogFiles.reset();
    }

    /**
     * Builds a new activity on each call, so a test that opens twice replaces both activity and
     * webView.
     */
    private ShadowWebView open(String linkUrl) {
        activity = Robolectric.buildActivity(OnlineChatActivity.class,
                new Intent().putExtra("linkUrl", linkUrl)).setup().get();
        webView = activity.findViewById(Ids.online_chat_webview);
        return shadowOf(webView);
    }

    @Test
    public void loadsOnlyWebLinks() {
        assertEquals("https://chat.example/room", open("https://chat.example/room").getLastLoadedUrl());
        // A file: link is not loaded at all, which leaves no last URL.
        assertNull(open("file:///sdcard/page.html").getLastLoadedUrl());
    }

    @Test
    public void errorTitleShowsTheErrorViewAndPageStartTheWebView() {
        ShadowWebView shadow = open("https://chat.example/room");
        // A title such as "404 Not Found" counts as an error. It detaches the WebView and puts a
        // TextView with the error text first in contentLayout, and the next page start puts the
        // WebView back.
        shadow.getWebChromeClient().onReceivedTitle(webView, "404 Not Found");

        assertNull(webView.getParent());
        assertEquals(activity.getString(R.string.online_chat_error),
                ((TextView) activity.contentLayout.getChildAt(0)).getText().toString());

        shadow.getWebViewClient().onPageStarted(webView, "https://chat.example/room", null);
        assertSame(webView, activity.contentLayout.getChildAt(0));
    }

    @Test
    public void onlyMainFrameErrorsShowTheErrorViewAndNoneAllowsMixedContent() {
        ShadowWebView shadow = open("https://chat.example/room");
        // The dynamic proxy answers false to each call, so isForMainFrame reports a subresource.
        // Its error must leave the WebView shown.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        shadow.getWebViewClient().onReceivedError(webView, image, null);
        assertSame(webView, activity.contentLayout.getChildAt(0));

        // The older callback, which carries no request, does bring up the error view.
        shadow.getWebViewClient().onReceivedError(webView, -2, "unreachable", "https://chat.example/room");
        assertNull(webView.getParent());
        assertNotEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void fileChooserHandsThePickedUrisToThePage() {
        WebChromeClient chrome = open("https://chat.example/room").getWebChromeClient();
        ShadowActivity shadowActivity = shadowOf(activity);
        Uri first = Uri.parse("content://files/1");
        Uri second = Uri.parse("content://files/2");
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // There are three rounds: a single URI in getData, two URIs in ClipData, and a cancelled
        // pick with no intent, which should hand the page null.
        Intent[] results = {new Intent().setData(first), picked, null};
        Uri[][] expected = {{first}, {first, second}, null};

        for (int i = 0; i < results.length; i++) {
            Uri[][] received = new Uri[1][];
            chrome.onShowFileChooser(webView, value -> received[0] = value, null);
            ShadowActivity.IntentForResult started = shadowActivity.getNextStartedActivityForResult();
            assertEquals(10000, started.requestCode);
            assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
            assertEquals(Intent.ACTION_GET_CONTENT,
                    ((Intent) started.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

            // Delivering the result back to the activity is what passes the URIs on to the page's
            // callback.
            shadowActivity.receiveResult(started.intent,
                    results[i] == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, results[i]);
            assertArrayEquals(expected[i], received[0]);
        }
    }
}
