/*
 * Shows a chat page in a WebView loaded from the "linkUrl" intent extra. The content area is the
 * WebView's parent LinearLayout, which switches between the WebView and an inflated error layout.
 * onCreate sets the layout, then initWebView configures settings, loads the URL only for http or
 * https, records the parent as contentLayout and attaches the web clients. The clients show the
 * error layout on main-frame errors or error-like page titles, and restore the WebView whenever a
 * page starts loading. File inputs on the page open a system chooser, and onActivityResult returns
 * the picked URIs to the pending WebView callback.
 */
package com.ixvonia.mifi_rental.customerService;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.base.activity.BaseActivity;

import core.common.digest.Ids;
import app.log.Log2;

import com.ixvonia.mifi_rental.R;

import java.util.HashMap;

public final class OnlineChatActivity extends BaseActivity {
    

    public View customView;
    public LinearLayout contentLayout;
    /**
     * Tags the chooser launch so onActivityResult can recognise its result.
     */
    public final int fileChooserRequestCode = 10000;
    public ValueCallback<Uri> fileCallback;
    /**
     * Pending callback from onShowFileChooser. It is cleared after each delivery so a later result
     * cannot reach a stale request.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Maps view ids to looked-up views. It is created on first use.
     */
    public HashMap viewCache;

    /**
     * Static entry points used by the anonymous web clients to switch the visible view.
     */
    public static final void onWebError(OnlineChatActivity activity) {
        activity.showErrorView();
    }

    public static final void onPageLoadStart(OnlineChatActivity activity) {
        activity.showWebView();
    }

    public View findCachedView(int id) {

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A missing view is stored as null, so the next call looks it up again instead of reusing
        // the miss.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void prepareView() {
        // Inflated without a parent so showErrorView can add it to contentLayout later.
        customView = getLayoutInflater().inflate(R.layout.online_chat_error, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView(Bundle savedInstanceState) {
        String linkUrl = this.getIntent().getStringExtra("linkUrl");
        Log2.INSTANCE.debug("linkurl: " + linkUrl);
        prepareView();
        WebView webView = (WebView) findCachedView(Ids.online_chat_webview);
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAllowFileAccess(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Below API 21 this setting does not exist, so the call is guarded by version.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
    
            settings.setDomStorageEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            // Wide viewport together with overview mode lets pages wider than the screen start
            // zoomed out to fit the width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
    
        // A null extra, or one with any other scheme, leaves the WebView without a page.
        if (linkUrl != null && isWebUrl(linkUrl)) {
            ((WebView) findCachedView(Ids.online_chat_webview)).loadUrl(linkUrl);
        }
    
        webView = (WebView) findCachedView(Ids.online_chat_webview);
        // Captured while the WebView is still attached. After showErrorView removes it, getParent
        // would no longer return this layout.
        contentLayout = (LinearLayout) webView.getParent();
        attachWebClients();
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == fileChooserRequestCode) {
            ValueCallback callback = filePathCallback;
            if (callback == null) {
                return;
            }

            // Stays null on cancel or missing data, and null is still delivered so the WebView
            // learns the request ended.
            Uri[] result = null;
            if ((resultCode == RESULT_OK) && (data != null)) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multi-select results arrive as ClipData, giving one Uri per item.
                if (clipData != null) {
                    result = new Uri[clipData.getItemCount()];
                    int size = clipData.getItemCount();
                    for (int i = 0; i < size; ++i) {
                        ClipData.Item item = clipData.getItemAt(i);
                        result[i] = item.getUri();
                    }
                }

                // When a data string is also present, it replaces the ClipData list with a single
                // Uri.
                if (dataString != null) {
                    result = new Uri[]{Uri.parse(dataString)};
                }
            }

            callback.onReceiveValue(result);
            // Cleared after delivery, because each WebView request accepts one answer.
            filePathCallback = null;
        }
    }

    public final void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"),
                fileChooserRequestCode);
    }

    public final void setFilePathCallback(ValueCallback<Uri[]> callback) {
        this.filePathCallback = callback;
    }

    public final void attachWebClients() {
        WebView webView = (WebView) findCachedView(Ids.online_chat_webview);
        if (webView != null) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    super.onReceivedIcon(view, icon);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Titles of server error pages mean the chat page failed to load
                    if (title.length() > 0
                            && (title.contains("404") || title.contains("System Error"))) {
                        OnlineChatActivity.onWebError(OnlineChatActivity.this);
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                        WebChromeClient.FileChooserParams params) {
                    OnlineChatActivity.this.setFilePathCallback(callback);
                    OnlineChatActivity.this.openFileChooser();
                    // Returning true tells the WebView that the app will answer through the stored
                    // callback.
                    return true;
                }
            });
        }
    
        webView = (WebView) findCachedView(Ids.online_chat_webview);
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Log2.INSTANCE.debug("emailweb onPageFinished--" + url);
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                    Log2.INSTANCE.log("emailweb", "onPageStarted--" + url);
                    super.onPageStarted(view, url, bitmap);
                    // Each new load restores the WebView, so a page that starts after an error
                    // replaces the error layout.
                    OnlineChatActivity.onPageLoadStart(OnlineChatActivity.this);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Older error callback. On API 21 and above it first reapplies mixed-content
                    // compatibility, then logs the failing URL and shows the error layout.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        WebView webView = (WebView) OnlineChatActivity.this.findCachedView(Ids.online_chat_webview);
                        if (webView != null) {
                            WebSettings settings = webView.getSettings();
                            if (settings != null) {
                                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                            }
                        }
                    }
                    Log2.INSTANCE.log("webview", failingUrl);
                    OnlineChatActivity.onWebError(OnlineChatActivity.this);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Only failures of the main page switch views; failed images or scripts inside
                    // it are ignored.
                    if (request.isForMainFrame()) {
                        OnlineChatActivity.onWebError(OnlineChatActivity.this);
                    }
                }
            });
        }
    
    }

    public final void showErrorView() {
        LinearLayout content = contentLayout;
        if (content != null) {
            // Clearing first keeps only one child in the content area, whichever view is added
            // next.
            content.removeAllViews();
        }
    
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        content = contentLayout;
        if (content != null) {
            content.addView(customView, 0, layout);
        }
    }

    public final void showWebView() {
        LinearLayout content = contentLayout;
        if (content != null) {
            content.removeAllViews();
        }
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        content = contentLayout;
        if (content != null) {
            // The WebView comes from the cache because, once removed from the hierarchy,
            // findViewById can no longer find it.
            content.addView(findCachedView(Ids.online_chat_webview), 0, layout);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == fileChooserRequestCode) {
            if (fileCallback != null || filePathCallback != null) {
                // Only the single-Uri fileCallback path uses this value; the array path reads the
                // intent itself.
                Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;

                // A pending array callback takes priority over the single-Uri one.
                if (filePathCallback != null) {
                    handleFileChooserResult(requestCode, resultCode, data);
                } else {
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(result);
                        fileCallback = null;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initWebView, since every view lookup depends on it.
        setContentView(R.layout.online_chat_layout);
        initWebView(savedInstanceState);
    }


}
