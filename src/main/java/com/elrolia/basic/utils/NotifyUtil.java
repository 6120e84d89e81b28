/*
 * Creates the high-importance reminder channel when it is missing, then holds one builder for
 * notify_normal_singline to fill in; the constructor has to run first, since the builder is tied
 * to that channel.
 */
package com.elrolia.basic.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/** Builds a notification in cBuilder (channel "mc_remind"); the caller builds and shows it. */
public class NotifyUtil {
    private static final String CHANNEL = "mc_remind";
    /**
     * Public and reused: each call to notify_normal_singline overwrites the earlier settings on
     * this same builder.
     */
    public NotificationCompat.Builder cBuilder;

    public NotifyUtil(Context context, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, so older devices skip this; the lookup limits creation
        // to when the channel is absent.
        if (nm != null && Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "提醒", NotificationManager.IMPORTANCE_HIGH));
        }
        cBuilder = new NotificationCompat.Builder(context, CHANNEL);
    }

    /** One-line notification opening pendingIntent; sound, vibrate and lights as asked. */
    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker, String title,
                                       String content, boolean sound, boolean vibrate, boolean lights) {
        // Starting at 0 means no default effect unless asked; sound and lights alone give
        // DEFAULT_SOUND | DEFAULT_LIGHTS.
        int defaults = 0;
        if (sound) defaults |= Notification.DEFAULT_SOUND;
        if (vibrate) defaults |= Notification.DEFAULT_VIBRATE;
        if (lights) defaults |= Notification.DEFAULT_LIGHTS;
        // Auto-cancel removes the notification once tapped; PRIORITY_MAX matters on devices
        // without channels.
        cBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(defaults);
    }
}
