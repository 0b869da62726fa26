/*
 * Sets one WebView cookie for a URL and flushes the cookie store to storage.
 */
package com.hyx.app.library.util;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieUtils {

    public static void setCookie(Context context, String url, String cookie) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        // Clears cookies for every URL, not just this one.
        if (cookie.isEmpty()) {
            // an empty cookie drops the ones set before
            manager.removeAllCookies(null);
        } else {
            manager.setCookie(url, cookie);
        }
        manager.flush();
    }
}
