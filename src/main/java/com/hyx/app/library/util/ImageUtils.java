/*
 * Image file helpers: one re-encodes a picture as JPEG, lowering quality until it fits a size
 * limit, and the other reads a whole file into a single-line Base64 string.
 */
package com.hyx.app.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static String compress(String srcPath, String destPath, int maxKb, boolean deleteSrc) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops in steps of 10 from 100 and stops at 10 even if the output is still too
        // large; with maxKb = 200 the bytes must fit in 204800.
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        try (FileOutputStream fos = new FileOutputStream(destPath)) {
            out.writeTo(fos);
        }
        if (deleteSrc) {
            // Source deletion happens only after the output file is written.
            new File(srcPath).delete();
        }
        return destPath;
    }

    public static String toBase64(String path) throws IOException {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
