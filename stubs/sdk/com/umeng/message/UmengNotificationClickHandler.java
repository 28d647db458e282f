// Stand-in for the Umeng push SDK: what a tap on a push notification does. handleMessage acts on
// the message's "after_open" ("go_app", "go_url", "go_activity", "go_custom"); the defaults open
// the app, the URL or the activity named in the message body.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotificationClickHandler {
    private static String bodyField(UMessage msg, String name) {
        JSONObject body = msg.getRaw() != null ? msg.getRaw().optJSONObject("body") : null;
        return body != null ? body.optString(name, "") : "";
    }

    public void handleMessage(Context context, UMessage msg) {
        String afterOpen = bodyField(msg, "after_open");
        if ("go_url".equals(afterOpen)) {
            openUrl(context, msg);
        } else if ("go_activity".equals(afterOpen)) {
            openActivity(context, msg);
        } else if ("go_custom".equals(afterOpen)) {
            dealWithCustomAction(context, msg);
        } else {
            launchApp(context, msg);
        }
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openUrl(Context context, UMessage msg) {
        String url = bodyField(msg, "url");
        if (url.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openActivity(Context context, UMessage msg) {
        String activity = bodyField(msg, "activity");
        if (activity.length() > 0) {
            Intent intent = new Intent();
            intent.setClassName(context, activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    /**
     * This is empty here, whereas the SDK's handler removes the notification from the tray.
     */
    public void dismissNotification(Context context, UMessage msg) {
    }

    public void autoUpdate(Context context, UMessage msg) {
    }
}
