/*
 * Republishes the generated R.id.online_chat_webview value as a public constant.
 */
package core.common.digest;

import com.ixvonia.mifi_rental.R;

public final class Ids {
    public static final int online_chat_webview = R.id.online_chat_webview;
}
