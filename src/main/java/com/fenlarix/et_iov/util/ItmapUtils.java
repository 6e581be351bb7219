package com.fenlarix.et_iov.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.fenlarix.et_iov.base.LWZG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picture file helpers of the uploads: decoding a picked picture at reduced size, and saving a
 * picture as PNG in the app's cache folder.
 */
public class ItmapUtils {

    /**
     * Decodes the file path or content: uri, keeping one pixel of every inSampleSize in each
     * direction.
     */
    public static Bitmap getBitmapByPath(String path, int inSampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap bitmap;
        if (path != null && path.startsWith("content://")) {
            try (InputStream in = LWZG.applicationContext.getContentResolver().openInputStream(Uri.parse(path))) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } else {
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }

    public static File saveFile(Bitmap bitmap, String fileName) throws IOException {
        File file = new File(LWZG.applicationContext.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
