/*
 * Alerts the user to incoming messages. onNewMessage asks BaseChatManager whether any activity is
 * in the foreground: if so it only vibrates and plays the notification sound, otherwise it also
 * posts a status bar notice that opens the app's launch activity. playNotification keeps the time
 * of the last alert in lastNotifyTime and drops alerts closer than one second apart.
 */
package cn.zalmera.app.chat.sdk.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;

/**
 * 新消息提醒：应用在前台时震动并播放提示音，在后台时发通知栏通知。
 */
public class ChatNotifier {

    /**
     * Every notice uses this id, so a new message replaces the previous notice instead of
     * stacking; it is also the PendingIntent request code.
     */
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat";

    private final Context appContext;
    private long lastNotifyTime;

    public ChatNotifier(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 新消息到达
     */
    public synchronized void onNewMessage(EMMessage message) {
        if (BaseChatManager.getInstance().hasForegroundActivities()) {
            playNotification(message);
        } else {
            sendNotification(message);
            playNotification(message);
        }
    }

    /**
     * 震动并播放提示音，一秒内只提示一次，静音模式下不提示
     */
    public void playNotification(EMMessage message) {
        // Example: alerts at 0 ms, 400 ms and 1200 ms; only the first and third pass. The time is
        // stored before the silent check, so an alert suppressed in silent mode still starts the
        // one-second window.
        if (System.currentTimeMillis() - lastNotifyTime < 1000) {
            return;
        }
        lastNotifyTime = System.currentTimeMillis();
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern: start at once, vibrate 180 ms, pause 80 ms, vibrate 120 ms; -1 means no repeat.
        vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
        Ringtone ringtone = RingtoneManager.getRingtone(appContext,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    private void sendNotification(EMMessage message) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; creating the same channel id again on each notice is
        // allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(appContext.getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()))
                .setContentText(message.getFrom() + "发来一条新消息")
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFY_ID, builder.build());
    }
}
