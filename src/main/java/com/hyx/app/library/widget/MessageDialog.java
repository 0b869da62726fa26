/*
 * Wraps an AlertDialog builder set up once in the constructor; the positive button calls the
 * listener, and the optional negative button only dismisses.
 */
package com.hyx.app.library.widget;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final AlertDialog.Builder builder;

    public MessageDialog(Context context, String title, String message, boolean showCancel, OnConfirmListener listener) {
        builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> listener.onConfirm());
        if (showCancel) {
            builder.setNegativeButton("取消", null);
        }
    }

    public void show() {
        // Each call builds and shows a new dialog from the same builder.
        builder.show();
    }
}
