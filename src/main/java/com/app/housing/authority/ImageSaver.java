/*
 * Turns an image reference from a web page into a Bitmap and writes it as a PNG to the public
 * Downloads folder, reporting the outcome with toasts. saveBase64Image decodes through
 * decodeBase64Image, names the file from the current time and hands off to saveBitmap. Toasts and
 * the media-scan broadcast go through runOnUiThread, so the whole save can run on a worker thread,
 * as the long-press handler in WebViewHelper does.
 */
package com.app.housing.authority;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 用于保存图片到本地
 */
public class ImageSaver {

    /**
     * base64 图片信息解码为Bitmap；普通图片地址则下载后解码
     */
    public static Bitmap decodeBase64Image(String base64) throws IOException {
        // Anything not starting with data: is opened as a URL and read over the network, so this
        // must not run on the main thread; bytes that are not an image yield null, not an
        // exception.
        if (!base64.startsWith("data:")) {
            try (InputStream in = new URL(base64).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }

        // Keeps the text after the first comma, e.g. data:image/png;base64,XYZ gives XYZ; a string
        // with no comma throws here, and saveBase64Image turns that into a failure toast.
        String data = base64.split(",")[1];
        byte[] imageEncodedBytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageEncodedBytes, 0, imageEncodedBytes.length);
    }

    /**
     * 保存Bitmap到下载目录并通知媒体库
     */
    private static void saveBitmap(Bitmap bitmap, String fileName, Activity activity) {


        File picFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(picFile);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            //通知媒体库刷新
            activity.runOnUiThread(() -> {
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
            });

        } catch (Exception e) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "保存失败" + e.getMessage(), Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    public static void saveBase64Image(String base64, Activity activity) {
        try {
            Bitmap bitmap = decodeBase64Image(base64);

            if (bitmap != null) {
                // Names are 14-digit timestamps down to the second, so two saves in the same
                // second write the same file and the later one replaces the earlier.
                String format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
                saveBitmap(bitmap, format + ".png", activity);
            } else {
                activity.runOnUiThread(() -> Toast.makeText(activity, "保存失败: bitmap == null", Toast.LENGTH_SHORT).show());
            }

        } catch (Exception e) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "保存失败 ：" + e.getMessage(), Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        }
    }
}
