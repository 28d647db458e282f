/*
 * Decodes an image from a content Uri at a reduced size, and cuts a bitmap into a centred circle.
 * The two methods share no state, though a decoded photo can go straight into processBitmap.
 */
package cn.zalmera.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;

import java.io.FileNotFoundException;

public class BitmapUtil2 {
    /**
     * 按 Uri 读取图片，与 BitmapUtil.decodeSampledBitmap 一样缩到 1024 像素以内
     */
    public static Bitmap decodeUri(Context context, Uri uri) {
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            // The first pass reads only the bounds. The stream is opened again below because this
            // one has already been read.
            BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, opt);
            // For example, 3000×2000 gives max(2.93, 1.95) = 2.93, which rounds up to 3.
            opt.inSampleSize = (int) Math.ceil(Math.max(opt.outWidth / 1024.0, opt.outHeight / 1024.0));
            opt.inJustDecodeBounds = false;
            return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, opt);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把头像裁成圆形，用作地图上的位置标注
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the photo only where the circle was painted, so the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // This is a centre crop: 400×300 gives size 300, left 50 and top 0.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }
}
