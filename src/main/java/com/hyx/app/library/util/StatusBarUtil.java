/*
 * Resolves a color resource once and paints both a supplied status bar view and the window's
 * system status bar with it.
 */
package com.hyx.app.library.util;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class StatusBarUtil {

    public static void setColor(Activity activity, View statusBarView, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        statusBarView.setBackgroundColor(color);
        activity.getWindow().setStatusBarColor(color);
    }
}
