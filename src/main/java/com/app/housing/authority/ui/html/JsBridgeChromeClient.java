/*
 * Keeps the parent's injected-script bridge and forwards WebView file-chooser requests to a
 * listener. Every openFileChooser overload and onShowFileChooser lead to that listener, and
 * without one the requests go nowhere.
 */
package com.app.housing.authority.ui.html;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import web.js.bridge.InjectChromeClient;

@SuppressWarnings({"unused", "deprecation"})
public class JsBridgeChromeClient extends InjectChromeClient {

    private FileChooserListener listener;

    public JsBridgeChromeClient(String apiName, Class defaultProtocolScope) {
        super(apiName, defaultProtocolScope);
    }

    public JsBridgeChromeClient(String apiName, Class defaultProtocolScope, FileChooserListener listener) {
        super(apiName, defaultProtocolScope);
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (listener != null) {
            listener.onShowChooser(webView, filePathCallback, fileChooserParams);
        }
        // Returns true even when no listener is set, telling the WebView the chooser is being
        // handled.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        // An absent accept type becomes an empty string before reaching the listener.
        openFileChooser(uploadFile, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        if (listener != null) {
            listener.onOpenFileChooser(uploadFile, acceptType);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // The capture argument is dropped; only the callback and accept type are forwarded.
        openFileChooser(uploadFile, acceptType);
    }

    // Implemented by Html5Activity, which answers both kinds of request with an image picker
    // dialog.
    public interface FileChooserListener {
        void onOpenFileChooser(ValueCallback<Uri> uploadFile, String acceptType);
        void onShowChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
