/*
 * Shows short toasts through an application context stored by init, which must run before any show
 * call.
 */
package com.hyx.app.library.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(String message) {
        Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
    }
}
