package com.hyx.app.library.util;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieUtils {

    public static void setCookie(Context context, String url, String cookie) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(url, cookie);
        manager.flush();
    }
}
