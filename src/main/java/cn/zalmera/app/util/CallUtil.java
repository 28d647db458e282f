/*
 * Starts other apps' screens through intents (the dialer and the image picker) and tells whether
 * an activity is the root of its task. Each method is a single call with no shared state.
 */
package cn.zalmera.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class CallUtil {
    /** 打开拨号界面 */
    public static void dial(Context context, String phoneNo) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
        // The flag is needed when context is not an Activity, which otherwise cannot start one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 从相册选一张图片，结果回到 onActivityResult(requestCode) */
    public static void pickPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** 页面是任务栈里唯一的一个（如从通知打开）时，返回前需先打开主页 */
    public static boolean shouldStartMain(Activity activity) {
        return activity.isTaskRoot();
    }
}
