/*
 * Configures WebViews for the app: settings, a client that serves some requests locally and routes
 * links elsewhere, page events passed to the host activity, downloads and long-press image saving.
 * A single lazily created instance is shared; its constructor fills offlineAssets once from the
 * offline_res asset folder, and both shouldInterceptRequest overloads read that set. Each request
 * is tried first as a local image on external storage, then as a bundled asset by its last path
 * segment, and only then left to the network.
 */
package com.app.housing.authority;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.housing.authority.base.BaseDefaultActivity;
import com.app.housing.authority.navigation.Navigator;
import com.hyx.app.library.util.ToastUtils;
import com.hyx.app.library.widget.MessageDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class WebViewHelper {

    private static WebViewHelper instance;

    private WebViewHelper() {
        loadOfflineAssets();
    }

    /**
     * The first call creates the instance and so scans the offline_res folder; later calls return
     * the same object.
     */
    public static WebViewHelper getInstance() {
        if (instance == null) {
            instance = new WebViewHelper();
        }
        return instance;
    }

    /**
     * Declared below the constructor, but as a field initializer it is assigned before the
     * constructor body runs, so loadOfflineAssets adds to a ready set. It holds bare file names,
     * so lookups compare only the last URL segment.
     */
    private final Set<String> offlineAssets = new HashSet<>();


    /**
     * Queues the download with the system DownloadManager, which fetches in the background and
     * keeps a notification after completion; this method returns once the request is queued.
     */
    private void downloadFile(String url, String contentDisposition, String mimeType) {
        ToastUtils.show("开始下载");
        //创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);   //通知栏显示，下载完成后仍保留
        request.setAllowedOverMetered(true);
        request.setVisibleInDownloadsUi(true);//下载UI显示
        request.setAllowedOverRoaming(true);
        // The saved name is guessed from the Content-Disposition header, the URL and the MIME
        // type.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        Log.d("download", "fileName = " + fileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) MyApp.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);
        Log.d("download", "downloadId = " + downloadId);
    }

    /**
     * Lists only direct children of offline_res; on an IOException the set stays empty and every
     * request goes to the network.
     */
    private void loadOfflineAssets() {
        AssetManager am = MyApp.getInstance().getAssets();
        String[] files;
        try {
            files = am.list("offline_res");
            if (files == null) return;
            Collections.addAll(offlineAssets, files);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Call once per WebView after creating it; it wipes cache and history, applies settings and
     * installs the client and listeners, which all keep references to activity and webView.
     */
    public void configureWebView(final Activity activity, final WebView webView) {
        webView.clearCache(true);
        webView.clearHistory();
        webView.setHorizontalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Remote debugging of page content is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebSettings settings = webView.getSettings();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, http resources inside an https page are blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setDefaultTextEncodingName("UTF-8");
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        // 自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //设置是否支持缩放
        settings.setSupportZoom(true);
        //设置内置的缩放控件(若为false，则该WebView不可缩放)
        settings.setBuiltInZoomControls(true);
        //设置原生的缩放控件,是否显示缩放按钮(setBuiltInZoomControls(true)设置后才有效)
        settings.setDisplayZoomControls(false);
        // 设置WebView是否可以访问文件系统
        settings.setAllowFileAccess(true);
        // 设置WebView能否执行JavaScript脚本打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebView否是从网络上加载图像资源
        settings.setLoadsImagesAutomatically(true);
        // 设置WebView的默认文本编码字符集
        settings.setDefaultTextEncodingName("utf-8");
        // Script loaded from file URLs can't read other files or other origins, even though file
        // access itself is on above.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        //设置缓存模式
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 is 8 MB; with LOAD_NO_CACHE set two lines below, normal loads skip the
        // HTTP cache anyway.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(activity.getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setGeolocationDatabasePath(activity.getApplicationContext().getCacheDir().getAbsolutePath());
        // Replaced by NARROW_COLUMNS a few lines below; the later call sets the final layout.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Default zoom follows screen density: 240 dpi (DENSITY_HIGH) gives FAR, 120 dpi
        // (DENSITY_LOW) gives CLOSE, and any density not listed, such as 480 dpi, keeps MEDIUM.
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;

            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultZoom(zoomDensity);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The WebView's context must be a BaseDefaultActivity; any other context fails
                // this cast with a ClassCastException.
                BaseDefaultActivity baseDefaultActivity = (BaseDefaultActivity) view.getContext();
                baseDefaultActivity.onPageLoadStart();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                BaseDefaultActivity baseDefaultActivity = (BaseDefaultActivity) view.getContext();
                baseDefaultActivity.onPageLoadFinish();

                // 读取页面右上角配置，回传给 local_obj
                String topRightConfigCont = "javascript:window.local_obj.getValueById('TopRightConfigCont',document.getElementById('TopRightConfigCont').value);";
                // Runs script in the page that passes the value of the element with id
                // TopRightConfigCont to window.local_obj.getValueById; if the page has no such
                // element, reading .value throws inside the page and nothing is passed.
                view.loadUrl(topRightConfigCont);

                String topRightConfigUrl = "javascript:window.local_obj.getValueById('TopRightConfigUrl',document.getElementById('TopRightConfigUrl').value);";
                // Same call for TopRightConfigUrl; the two scripts run as separate loads, so
                // either can fail without stopping the other.
                view.loadUrl(topRightConfigUrl);

            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                if (HttpURLConnection.HTTP_NOT_FOUND == errorResponse.getStatusCode()) {
                }

            }

            // 证书校验失败时取消加载
            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                handler.cancel();
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }


            // Called for each resource on API 21 and later; returning a response supplies that
            // resource, while returning the base result lets WebView fetch it.
            @SuppressLint("NewApi")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();
                if (url.contains("http://androidimg")) {
                    String path = url.replace("http://androidimg", "");
                    try {
                        // 只读外部存储中的图片
                        File file = new File(path.trim()).getCanonicalFile();
                        // With external storage at /storage/emulated/0, canonicalizing turns
                        // /storage/emulated/0/../../data/x into /data/x, which is refused, and the
                        // appended separator also refuses /storage/emulated/0x/a.jpg. A refused
                        // path throws, is caught, and the URL falls through to the asset check.
                        if (!file.getPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator)) throw new FileNotFoundException(path);
                        FileInputStream fis = new FileInputStream(file);
                        // Served as image/jpg whatever the file actually holds.
                        return new WebResourceResponse("image/jpg", "UTF-8", fis);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Takes everything after the last slash, query included: .../js/app.js gives
                // app.js, but .../js/app.js?v=2 gives app.js?v=2, which matches no asset and goes
                // to the network.
                int index = url.lastIndexOf("/");
                if (index != -1) {
                    String rawFilename = url.substring(index + 1);
                    if (offlineAssets.contains(rawFilename)) {
                        String mimeType;
                        // Chosen from the extension only: .js and .css get script and stylesheet
                        // types, and any other bundled file, such as an image, is served as
                        // text/html.
                        if (rawFilename.endsWith(".js")) {
                            mimeType = "application/x-javascript";
                        } else if (rawFilename.endsWith(".css")) {
                            mimeType = "text/css";
                        } else {
                            mimeType = "text/html";
                        }
                        try {
                            AssetManager am = MyApp.getInstance().getAssets();
                            InputStream is = am.open("offline_res/" + rawFilename);
                            Log.i("shouldInterceptRequest", "use offline resource for: " + url);
                            return new WebResourceResponse(mimeType, "UTF-8", is);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Log.i("shouldInterceptRequest", "load resource from internet, url: " + url);
                return super.shouldInterceptRequest(view, request);
            }

            // Entry point used on devices below API 21, given just the URL string; it repeats the
            // request overload step for step, so a change to one must be made in both.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                if (url.contains("http://androidimg")) {
                    String path = url.replace("http://androidimg", "");
                    try {
                        // 只读外部存储中的图片
                        File file = new File(path.trim()).getCanonicalFile();
                        if (!file.getPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator)) throw new FileNotFoundException(path);
                        FileInputStream fis = new FileInputStream(file);
                        return new WebResourceResponse("image/jpg", "UTF-8", fis);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                int index = url.lastIndexOf("/");
                if (index != -1) {
                    String rawFilename = url.substring(index + 1);
                    if (offlineAssets.contains(rawFilename)) {
                        String mimeType;
                        if (rawFilename.endsWith(".js")) {
                            mimeType = "application/x-javascript";
                        } else if (rawFilename.endsWith(".css")) {
                            mimeType = "text/css";
                        } else {
                            mimeType = "text/html";
                        }
                        try {
                            AssetManager am = MyApp.getInstance().getAssets();
                            InputStream is = am.open("offline_res/" + rawFilename);
                            Log.i("shouldInterceptRequest", "use offline resource for: " + url);
                            return new WebResourceResponse(mimeType, "UTF-8", is);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Log.i("shouldInterceptRequest", "load resource from internet, url: " + url);
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link the page follows goes to Navigator.startHtml5 with the host activity,
                // and returning true keeps this WebView from loading it itself.
                Navigator.startHtml5(activity, url);

                return true;
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Any response the WebView hands off as a download goes to downloadFile; userAgent
                // and contentLength are not passed on.
                downloadFile(url, contentDisposition, mimetype);
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Stays false unless the press hits an image, so only image presses consume the
                // long click and other presses keep default handling.
                boolean imageFlag = false;
                WebView.HitTestResult result = webView.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    imageFlag = true;

                    // For these hit types the extra is the image source, a data: URI or a URL,
                    // both of which ImageSaver.saveBase64Image accepts.
                    String extra = result.getExtra();

                    MessageDialog messageDialog = new MessageDialog(activity, activity.getString(R.string.notice), activity.getString(R.string.save_pic_to_local), true, () -> {
                        // Runs on a new thread because a URL source is downloaded before saving;
                        // ImageSaver posts its toasts back to the UI thread.
                        new Thread(() ->
                                ImageSaver.saveBase64Image(extra, activity)

                        ).start();
                    });
                    messageDialog.show();
                }

                return imageFlag;
            }
        });

    }
}
