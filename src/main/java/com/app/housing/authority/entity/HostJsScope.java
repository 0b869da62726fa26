/*
 * Static methods that page script calls through the JavaScript bridge that Html5Activity
 * registers. Each method reads a field from the JSON arguments. It then either returns a converted
 * string at once or posts an event on the app-wide RxBus. The foreground Html5Activity picks up
 * that event and answers later through the BridgeCallback carried inside it.
 */
package com.app.housing.authority.entity;

import web.js.bridge.BridgeCallback;

import android.webkit.WebView;

import com.app.housing.authority.navigation.ArgsHolder;
import com.hyx.app.library.util.RxBus;
import com.hyx.app.library.util.StringCodec;

import org.json.JSONObject;

/**
 * JS 方法的命名空间
 */
@SuppressWarnings({"UnusedDeclaration", "unused"})
public class HostJsScope {

    public static String encode(final WebView webView, JSONObject argObject, BridgeCallback callback) {
        // optString yields an empty string, not null, when "param" is absent, so the converter
        // always gets a value.
        return StringCodec.convert(argObject.optString("param"));
    }

    public static String decode(final WebView webView, JSONObject argObject, BridgeCallback callback) {
        return StringCodec.convert(argObject.optString("param"));
    }

    public static void gotoHome(final WebView webView) {
        RxBus.getInstance().post(new ArgsHolder.ReloadSignal());
    }
    //扫码
    public static void scanCode(final WebView webView, JSONObject argObject, BridgeCallback callback){
        // Only the callback travels in the event; the host screen keeps it and replies with the
        // scanned text.
        RxBus.getInstance().post(new ArgsHolder.CallbackHolder(callback));
    }
    //拍照
    public static void takePhoto(final WebView webView, JSONObject argObject, BridgeCallback callback){
        String type = argObject.optString("photoType");
        // photoType later decides whether the reply carries a path, base64 data or both.
        RxBus.getInstance().post(new ArgsHolder.TitledTarget(type,callback));
    }


    public static void saveImage(final WebView webView, JSONObject argObject, BridgeCallback callback){
        String base64Img = argObject.optString("data");
        RxBus.getInstance().post(new ArgsHolder.TitledCallback(base64Img,callback));
    }

    /**
     * html界面返回是否需要刷新上一个界面
     */
    public static void back(final WebView webView, JSONObject args){
        boolean isRefresh = args.optBoolean("isRefresh");
        // Every open Html5Activity receives this; the visible one closes, and a hidden one beneath
        // it reloads only when isRefresh is true.
        RxBus.getInstance().post(new ArgsHolder.FlagHolder(isRefresh));
    }
}
