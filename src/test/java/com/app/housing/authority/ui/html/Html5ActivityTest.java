/*
 * Robolectric tests of the web page screen, which shows the URL from its PARCELABLE extra in a
 * WebView. Page-side calls are simulated through the WebChromeClient's prompt hook, and answers
 * are read back from the javascript callback URL the activity loads next. Picker, scanner and file
 * chooser flows are completed by answering the started activity's result by hand. Other checks
 * cover the cookie, title, top-right button, back handling, WebView settings, request
 * interception, downloads and long-press saving.
 */
package com.app.housing.authority.ui.html;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.housing.authority.AppTest;
import com.app.housing.authority.MyApp;
import com.app.housing.authority.R;
import com.app.housing.authority.entity.UserInfo;
import com.app.housing.authority.local.UserInfoProvider;
import com.app.housing.authority.ui.main.MainActivity;
import com.app.image.picker.ImageGridActivity;
import com.app.image.picker.bean.ImageItem;
import com.app.library.scanner.activity.CaptureActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class Html5ActivityTest extends AppTest {

    private static final String URL = "http://203.0.113.10:80/poseidon-server/plat/housingSecurity/policy.html";
    /**
     * Prefix of the JavaScript URL the activity loads to answer a bridge call with callback id 1.
     */
    private static final String CALLBACK = "javascript:window['AndroidApi'].callback(1,";

    private static ActivityController<Html5Activity> open(String url) {
        Intent intent = new Intent(MyApp.getInstance(), Html5Activity.class).putExtra("PARCELABLE", url);
        return Robolectric.buildActivity(Html5Activity.class, intent).setup();
    }

    private static WebView web(Html5Activity page) {
        // The WebView is taken as the first child of contentLayout rather than found by id.
        return (WebView) ((LinearLayout) page.findViewById(R.id.contentLayout)).getChildAt(0);
    }

    private static WebChromeClient chrome(WebView web) {
        return shadowOf(web).getWebChromeClient();
    }

    /** A call from the page through the bridge's prompt protocol; returns what the prompt answers. */
    private static String js(WebView web, String method, String args) {
        // The confirm handler does nothing; the answer is read back through getStringResult.
        JsPromptResult result = new JsPromptResult(r -> {
        });
        // The message is jsbridge: followed by JSON naming the method, its args and callback id 1,
        // as a page would send through prompt.
        chrome(web).onJsPrompt(web, URL, "jsbridge:{\"method\":\"" + method + "\",\"args\":" + args + ",\"callbackId\":1}", "", result);
        idle();
        return result.getStringResult();
    }

    private static JSONObject callback(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(CALLBACK));
        // Drops the prefix and the last two characters, leaving the JSON argument; for
        // callback(1,{"codeStr":"X"}); that is {"codeStr":"X"}.
        return new JSONObject(url.substring(CALLBACK.length(), url.length() - 2));
    }

    private static File picture() throws Exception {
        // Writes a real 8×8 JPEG to external storage so file-based picture code has something to
        // read.
        File file = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the picker dialog's button and answers the picker it opens with the given file. */
    private static void pick(Html5Activity page, File file) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker dialog's first content child is the button that opens the image grid.
        click(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
        Intent data = new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(new ImageItem(file.getPath()))));
        // Delivers result code 1004 with a one-item extra_result_items list, the form from which
        // the activity reads a picked image.
        shadowOf(page).receiveResult(started.intent, 1004, data);
    }

    private static void pressBack(Html5Activity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void opensItsUrlWithTheTokenCookieTitleAndTopRightButton() throws Exception {
        // Storing a user with authToken t1 must make the page carry it as a cookie for the page's
        // own host only.
        new UserInfoProvider(MyApp.getInstance()).save(new Gson().fromJson("{\"authToken\":\"t1\"}", UserInfo.class));
        Html5Activity page = open(URL).get();
        WebView web = web(page);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertEquals("authToken=t1", CookieManager.getInstance().getCookie(URL));
        open("http://example.org/p.html");
        assertNull(CookieManager.getInstance().getCookie("http://example.org/p.html"));
        chrome(web).onReceivedTitle(web, "保障房政策");
        assertEquals("保障房政策", text(page.getWindow().getDecorView(), R.id.tvTitle));

        // The page's local_obj interface configures the top-right button: empty content hides it,
        // while content plus a URL shows it and opens that URL in a new page.
        Html5Activity.JsInterface local = (Html5Activity.JsInterface) shadowOf(web).getJavascriptInterface("local_obj");
        TextView right = page.findViewById(R.id.tvRightTitle);
        local.getValueById("TopRightConfigCont", "");
        idle();
        assertFalse(right.isShown());
        local.getValueById("TopRightConfigCont", "办事指南");
        local.getValueById("TopRightConfigUrl", URL + "?guide");
        idle();
        assertEquals("办事指南", right.getText().toString());
        click(right);
        Html5Activity guide = next(page, Html5Activity.class);
        assertEquals(URL + "?guide", shadowOf(web(guide)).getLastLoadedUrl());
        click(guide, R.id.imgBack);
        assertTrue(guide.isFinishing());

        // Back steps through the WebView history while it can, and finishes the activity once it
        // cannot.
        shadowOf(web).setCanGoBack(true);
        pressBack(page);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void linksOpenANewPageAndAnSslErrorCancelsTheLoad() {
        Html5Activity page = open(URL).get();
        WebView web = web(page);
        // Returning true means the current WebView does not load the link itself; a new
        // Html5Activity opens it instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URL + "?next"));
        assertEquals(URL + "?next", shadowOf(web(next(page, Html5Activity.class))).getLastLoadedUrl());
        boolean[] cancelled = {false};
        // Given an SSL error, the load must be cancelled rather than continued.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void bridgeEncodesDecodesGoesHomeAndGoesBack() {
        startMain();
        // A paused page underneath lets back with isRefresh be checked on the page it returns to.
        ActivityController<Html5Activity> under = open(URL).pause();
        WebView underWeb = web(under.get());
        Html5Activity page = open(URL + "?top").get();
        WebView web = web(page);
        assertEquals("\\u4e2d\\u6587", js(web, "encode", "{\"param\":\"中文\"}"));
        assertEquals("中文", js(web, "decode", "{\"param\":\"\\\\u4e2d\\\\u6587\"}"));
        js(web, "gotoHome", "{}");
        next(main, MainActivity.class);

        // back finishes the top page and reloads the one below exactly once; after that page is
        // destroyed, another back must not reload it.
        js(web, "back", "{\"isRefresh\":true}");
        assertTrue(page.isFinishing());
        assertFalse(under.get().isFinishing());
        assertEquals(1, shadowOf(underWeb).getReloadInvocations());
        under.stop().destroy();
        js(web, "back", "{\"isRefresh\":true}");
        assertEquals(1, shadowOf(underWeb).getReloadInvocations());
    }

    @Test
    public void scanCodeAsksForTheCameraAndHandsTheTextToThePage() throws Exception {
        // Granting the camera up front lets scanCode go straight to the capture screen without a
        // permission prompt.
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        Html5Activity page = open(URL).get();
        WebView web = web(page);
        js(web, "scanCode", "{}");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // Result code 161 with qr_scan_result is handed to the page as codeStr through the
        // callback URL.
        shadowOf(page).receiveResult(started.intent, 161, new Intent().putExtra("qr_scan_result", "HT-2026-001"));
        assertEquals("HT-2026-001", callback(web).getString("codeStr"));
    }

    @Test
    public void takePhotoHandsThePictureBackByPhotoType() throws Exception {
        Html5Activity page = open(URL).get();
        WebView web = web(page);
        File file = picture();
        // photoType decides the callback keys: DATA gives imgData, ALL gives both, PATH gives
        // imgPath; keys are sorted before joining, so their order does not matter.
        String[][] expected = {{"DATA", "imgData"}, {"ALL", "imgData,imgPath"}, {"PATH", "imgPath"}};
        for (String[] type : expected) {
            js(web, "takePhoto", "{\"photoType\":\"" + type[0] + "\"}");
            pick(page, file);
            JSONObject result = callback(web);
            ArrayList<String> keys = new ArrayList<>();
            result.keys().forEachRemaining(keys::add);
            Collections.sort(keys);
            assertEquals(type[1], String.join(",", keys));
            // The defaults equal the prefixes, so an absent key passes, while a present one must
            // be a PNG data URL or an androidimg URL.
            assertTrue(result.optString("imgData", "data:image/png;base64,").startsWith("data:image/png;base64,"));
            assertTrue(result.optString("imgPath", "http://androidimg/").startsWith("http://androidimg/"));
        }
    }

    @Test
    public void saveImageWritesThePictureToDownloadsOrSaysItFailed() throws Exception {
        startMain();
        WebView web = web(open(URL).get());
        // The four PNG signature bytes make a minimal base64 data URL.
        String png = Base64.encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Base64.NO_WRAP);
        js(web, "saveImage", "{\"data\":\"data:image/png;base64," + png + "\"}");
        waitFor(() -> "保存成功".equals(lastToast()));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Exactly one file must land in the public Downloads folder; data that is not a data URL
        // must give a failure toast.
        assertEquals(1, downloads.listFiles().length);
        js(web, "saveImage", "{\"data\":\"no picture\"}");
        waitFor(() -> lastToast().startsWith("保存失败"));
    }

    @Test
    public void fileChooserHandsTheChosenFileOrNullToThePage() throws Exception {
        Html5Activity page = open(URL).get();
        WebView web = web(page);
        // The array starts at Uri.EMPTY, so a null afterwards proves the callback ran with null
        // when the dialog was cancelled.
        Uri[][] chosen = {{Uri.EMPTY}};
        chrome(web).onShowFileChooser(web, value -> chosen[0] = value, null);
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertNull(chosen[0]);
        chrome(web).onShowFileChooser(web, value -> chosen[0] = value, null);
        File file = picture();
        pick(page, file);
        // Picking a file hands the page a one-element array holding that file's Uri.
        assertArrayEquals(new Uri[]{Uri.fromFile(file)}, chosen[0]);
    }

    @Test
    public void helperServesOfflineAssetsAndLocalImagesDownloadsAndSavesLongPressedImages() throws Exception {
        startMain();
        WebView web = web(open(URL).get());
        // Requests for /res/ assets on the server host are answered locally, with a CSS MIME type
        // for the stylesheet.
        WebResourceResponse css = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "http://203.0.113.10/res/common.css");
        assertEquals("text/css", css.getMimeType());
        assertTrue(new String(css.getData().readAllBytes(), "UTF-8").startsWith("body {"));
        File file = picture();
        // An androidimg URL followed by a file path serves that file, but a file in the app's
        // private files directory gets null, leaving the WebView to load it itself.
        WebResourceResponse image = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "http://androidimg" + file.getPath());
        assertEquals(file.length(), image.getData().readAllBytes().length);
        File secret = new File(MyApp.getInstance().getFilesDir(), "secret");
        secret.createNewFile();
        assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "http://androidimg" + secret.getPath()));
        WebSettings settings = web.getSettings();
        // File URLs may not reach other origins or files, and HTTPS pages may never load HTTP
        // content.
        assertFalse(settings.getAllowUniversalAccessFromFileURLs() || settings.getAllowFileAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());

        // A download link queues one DownloadManager request, saved under Download with the URL's
        // file name.
        shadowOf(web).getDownloadListener().onDownloadStart(URL + "/guide.pdf", "", "", "application/pdf", 10);
        DownloadManager downloads = (DownloadManager) MyApp.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath().endsWith("Download/guide.pdf"));

        String png = Base64.encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Base64.NO_WRAP);
        // Long-pressing an image offers a save dialog, whose positive button saves data URLs and
        // file URLs alike.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "data:image/png;base64," + png));
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "保存成功".equals(lastToast()));
        // Clearing toasts keeps the first success toast from satisfying the second wait.
        ShadowToast.reset();
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, Uri.fromFile(file).toString()));
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "保存成功".equals(lastToast()));
    }
}
