/*
 * Compression runs on the calling thread. Only the upload runs on a new thread, and its outcome is
 * posted back through a Handler.
 */
package cn.zalmera.app.util;

import android.graphics.Bitmap;
import android.os.Handler;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.ResponseCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * 把图片压到200KB以内，以 <uuid>.jpg 传到 ftp 的 dir 目录；结果在调用线程上回调
 */
public class ImageUploader {
    public static void upload(Bitmap bitmap, final UUID uuid, final String dir, final ResponseCallback callback) {
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality drops by 10 each step while the whole-KB size is above 200. For example, 205,000
        // bytes is 200 KB by integer division, so it passes.
        while (baos.toByteArray().length / 1024 > 200) {
            options -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        final ByteArrayInputStream stream = new ByteArrayInputStream(baos.toByteArray());
        // The Handler is bound to the calling thread's Looper, which that thread must have; the
        // callback runs there.
        final Handler handler = new Handler();
        new Thread() {
            @Override
            public void run() {
                // The uuid's string form plus .jpg is the name passed to onSuccess or onError
                // alike.
                final String fileName = uuid + ".jpg";
                final boolean ok = FtpUploader.uploadFile(BaseInfo.ftpurl, BaseInfo.ftpport, BaseInfo.ftpuser,
                        BaseInfo.ftp_password, dir + "/", fileName, stream);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok)
                            callback.onSuccess(fileName);
                        else
                            callback.onError(fileName);
                    }
                });
            }
        }.start();
    }
}
