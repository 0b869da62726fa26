/*
 * Hosts a WebView for a URL passed in through Navigator and exposes HostJsScope to page script
 * through the chrome client. A second small interface lets the page send values back. Bridge calls
 * arrive as RxBus events that every open instance hears; pageVisible, set in onResume and cleared
 * in onPause, lets only the foreground instance act. That instance launches the scanner or image
 * picker and keeps the pending BridgeCallback or file-chooser callback in fields, which
 * onActivityResult answers with JSON or URIs. onDestroy disposes the subscriptions and destroys
 * the WebView.
 */
package com.app.housing.authority.ui.html;

import web.js.bridge.BridgeCallback;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.housing.authority.R;
import com.app.housing.authority.WebViewHelper;
import com.app.housing.authority.base.BaseDefaultActivity;
import com.app.housing.authority.local.UserInfoProvider;
import com.app.housing.authority.entity.HostJsScope;
import com.app.housing.authority.entity.UserInfo;
import com.app.housing.authority.navigation.ArgsHolder;
import com.app.housing.authority.navigation.Navigator;
import com.app.image.picker.ImagePickerDialog;
import com.app.image.picker.bean.ImageItem;
import com.app.library.scanner.activity.CaptureActivity;
import com.hyx.app.library.util.CookieUtils;
import com.hyx.app.library.util.DateUtils;
import com.hyx.app.library.util.ImageUtils;
import com.hyx.app.library.util.RxBus;
import com.runtime.permissions.PermissionRequester;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public class Html5Activity extends BaseDefaultActivity implements JsBridgeChromeClient.FileChooserListener {

    TextView titleView;
    TextView rightTitleView;
    LinearLayout contentLayout;
    private WebView webView;
    private String photoType;
    /**
     * Holds one pending request; a second scan or photo call before a result arrives replaces it,
     * so only the latest is answered.
     */
    private BridgeCallback jsCallback;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Reached from the JavaScript interface thread, so view changes are posted to the UI thread;
     * an empty value changes nothing. The id decides whether the value becomes the visible
     * right-hand label or a URL opened in a new Html5Activity on tap.
     */
    private void updateTopRight(String id, final String value) {
        if (!value.isEmpty()) {
            runOnUiThread(() -> {
                if (TextUtils.equals("TopRightConfigCont", id)) {
                    rightTitleView.setText(value);
                    rightTitleView.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("TopRightConfigUrl", id)) {
                    // Each call replaces the listener, so the last URL received wins.
                    rightTitleView.setOnClickListener(v -> Navigator.startHtml5(Html5Activity.this, value));
                }
            });
        }
    }

    private void initToolbar() {
        View view = findViewById(R.id.imgBack);
        view.setOnClickListener(v -> {
            finish();
        });
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            // The title is shown in tvTitle, filled by onReceivedTitle, not by the action bar.
            ab.setDisplayHomeAsUpEnabled(false);
        }
    }

    public void initViews() {
        titleView = findViewById(R.id.tvTitle);
        rightTitleView = findViewById(R.id.tvRightTitle);
        contentLayout = findViewById(R.id.contentLayout);

        // Built in code and added to contentLayout so onDestroy can detach it before destroying
        // it.
        webView = new WebView(this);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(p);
        contentLayout.addView(webView);

        WebViewHelper.getInstance().configureWebView(this, webView);
        // Registers HostJsScope under the name AndroidApi and routes file-chooser requests to this
        // activity.
        webView.setWebChromeClient(new JsBridgeChromeClient("AndroidApi", HostJsScope.class, this) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });

        // Page script reaches getValueById as window.local_obj, which onPause relies on.
        webView.addJavascriptInterface(new JsInterface(), "local_obj");
    }

    public void registerJsEvents() {
        disposables.add(RxBus.getInstance().toObservable(ArgsHolder.CallbackHolder.class).subscribe(data -> {
            // Only the foreground instance stores the callback and asks for the camera; instances
            // lower in the stack ignore the event.
            if (pageVisible) {
                jsCallback = data.callback;
                new PermissionRequester(Html5Activity.this).request(new String[]{Manifest.permission.CAMERA}).subscribe(permission -> {
                    if (permission.granted) {
                        // The scanner's text comes back in onActivityResult under result code 161.
                        startActivityForResult(new Intent(this, CaptureActivity.class), 100);
                    } else if (permission.shouldShowRationale) {
                        // 相机权限被拒绝，不做处理
                    }
                });
            }
        }));
        disposables.add(RxBus.getInstance().toObservable(ArgsHolder.TitledTarget.class).subscribe(data -> {
            if (pageVisible) {
                // Read in onActivityResult to choose which fields go into the reply.
                photoType = data.title;
                jsCallback = data.callback;
                new ImagePickerDialog(Html5Activity.this).show();
            }
        }));
        disposables.add(RxBus.getInstance().toObservable(ArgsHolder.FlagHolder.class).subscribe(enable -> {
            // The visible page closes itself; a page underneath reloads only when the flag asked
            // for a refresh.
            if (pageVisible) {
                finish();
            } else if (enable.enabled) {
                webView.reload();
            }
        }));

        // Only the hosts are compared, so any URL on the server's host gets the cookie whatever
        // its scheme, port or path; with no stored user, none is set.
        url = Navigator.getStringParam(this);
        UserInfo userInfo = new UserInfoProvider(this).load();

        // 登录凭证只发给服务端自己的页面
        if (userInfo != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getString(R.string.server_url)).getHost())) {
            CookieUtils.setCookie(this, url, "authToken=" + userInfo.getAuthToken());
        }
        webView.loadUrl(url);
    }

    @Override
    public void onOpenFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        // The picked image arrives in onActivityResult; cancelling the dialog releases the
        // callback.
        fileCallback = uploadFile;
        ImagePickerDialog dialog = new ImagePickerDialog(Html5Activity.this);
        dialog.setOnCancelListener(new FileChooserCancelListener());
        dialog.show();
    }

    @Override
    public void onShowChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The WebView expects this callback to be answered once, so both the result and cancel
        // paths call it and clear the field.
        fileCallbackArray = filePathCallback;
        ImagePickerDialog dialog = new ImagePickerDialog(Html5Activity.this);
        dialog.setOnCancelListener(new FileChooserCancelListener());
        dialog.show();
    }

    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbackArray;
    /**
     * True only between onResume and onPause; gates every bus handler.
     */
    private boolean pageVisible;
    private String url;
    /**
     * 相册cancel时的监听
     */
    private class FileChooserCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            // Sending null tells the page nothing was chosen and lets the WebView open a chooser
            // again.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (fileCallbackArray != null) {
                fileCallbackArray.onReceiveValue(null);
                fileCallbackArray = null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelling any launched screen releases pending file callbacks; jsCallback is left
        // untouched.
        if (resultCode == RESULT_CANCELED) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (fileCallbackArray != null) {
                fileCallbackArray.onReceiveValue(null);
                fileCallbackArray = null;
            }

        } else if (resultCode == 1004) {
            // 选择图片返回
            if (data != null && requestCode == 100) {
                // Only the first picked image is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Uri[] paths = {Uri.fromFile(new File(images.get(0).path))};
                // Only one callback is answered, the single-URI one first when both are set.
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(paths[0]);
                    fileCallback = null;
                } else if (fileCallbackArray != null) {
                    fileCallbackArray.onReceiveValue(paths);
                    fileCallbackArray = null;
                }
                try {
                    String path = images.get(0).path;
                    // A timestamp is inserted before the extension, e.g. a/b.jpg becomes
                    // a/b<yyyyMMddHHmmss>.jpg; a path without a dot makes substring throw, which
                    // the catch below absorbs.
                    String name = path.substring(0, path.lastIndexOf(".")) + DateUtils.formatNow("yyyyMMddHHmmss") + path.substring(path.lastIndexOf("."), path.length());
                    // The compressed copy's path, not the original, is what the page receives.
                    String img = ImageUtils.compress(path, name, 300, false);
                    JSONObject args = new JSONObject();
                    // "DATA" sends only base64 data and "ALL" sends path and data; any other
                    // value, empty or null included, sends only the path.
                    if (TextUtils.equals("DATA", photoType)) {
                        args.put("imgData", "data:image/png;base64," + ImageUtils.toBase64(img));
                    } else if (TextUtils.equals("ALL", photoType)) {
                        args.put("imgPath", "http://" + "androidimg" + img);
                        args.put("imgData", "data:image/png;base64," + ImageUtils.toBase64(img));
                    } else {
                        args.put("imgPath", "http://" + "androidimg" + img);
                    }
                    jsCallback.apply(args);
                } catch (Exception e) {
                    // Any failure in compressing, encoding or replying is only logged, and the
                    // page gets no answer.
                    e.printStackTrace();
                }
            }
        } else if (resultCode == 161) {
            Bundle bundle = data.getExtras();
            //扫描到的内容
            String codeStr = bundle.getString("qr_scan_result");
            try {
                JSONObject args = new JSONObject();
                args.put("codeStr", codeStr);
                jsCallback.apply(args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        initToolbar();
        initViews();
        registerJsEvents();
    }

    @Override
    public void onDestroy() {
        // Disposing first stops bus events from touching a WebView that is being destroyed; the
        // view is detached before destroy.
        disposables.clear();
        contentLayout.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and leaves the screen only when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final class JsInterface {
        private String lastValue = "";

        @JavascriptInterface
        public void getValueById(String id, final String value) {
            Log.d("HTML", value);
            lastValue = value;
            updateTopRight(id, value);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisible = false;
        // Asks the page to pass its acount_comment value to getValueById, which logs and stores
        // it; updateTopRight ignores this id.
        webView.loadUrl("javascript:window.local_obj.getValueById('acount_comment',document.getElementById('acount_comment').value);");
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = true;
    }
}
