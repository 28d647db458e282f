/*
 * Image helpers. decodeSampledBitmap reads a file downsampled by a factor derived from 1024 px.
 * uploadBitmap JPEG-compresses a bitmap to about 200 KB and hands the bytes to an FtpUploadThread,
 * returning before the upload ends.
 */
package cn.zalmera.app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.UUID;

public class BitmapUtil {
    public static Bitmap decodeSampledBitmap(String imagePath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();

        // The first decode only fills outWidth and outHeight, without allocating pixels.
        opt.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, opt);

        // Example: 3000 x 2000 gives max(2.93, 1.95), which rounds up to 3. An image within 1024
        // px on both sides gives 1.
        int scale = (int) Math.ceil(Math.max(opt.outWidth*1.0 / 1024.0, opt.outHeight*1.0 / 1024.0));

        opt.inSampleSize = scale;

        opt.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(imagePath, opt);
    }

    public static synchronized void uploadBitmap(Bitmap bitmap, Activity activity, UUID fileName) {
        int options = 100;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        LogUtil.error(bitmap==null);

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // 压缩到200KB以内
        while (baos.toByteArray().length / 1024 > 200) {
            // Quality drops by 10 per pass until the size in whole KB (integer division) is at
            // most 200, so up to 200 KB plus 1023 bytes passes. Example: 100, then 90, then 80.
            options -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        LogUtil.info(baos.toByteArray().length / 1024);

        InputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        // synchronized covers only the compression; the upload runs on its own thread after this
        // method returns.
        Thread t = new FtpUploadThread(fileName, isBm);
        t.start();
    }
}
