/*
 * Builds and posts notifications on Android 8.0 and later through two notification channels. The
 * constructor registers both channels with the system NotificationManager, so a notification is
 * posted only after an instance exists. getNotification1 targets the default-importance channel
 * and getNotification2 the high-importance one, and both use the same icons, accent colour and
 * auto-cancel. notify turns a builder into a Notification and posts it under the given id.
 */
package com.dalsalix.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;

import com.dalsalix.R;

class NotificationHelper extends ContextWrapper {

    public static final String PRIMARY_CHANNEL = "default";
    public static final String SECONDARY_CHANNEL = "second";

    private NotificationManager manager;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationHelper(Context ctx) {
        super(ctx);

        // Both channels show the app name in system settings. This one uses default importance and
        // hides its content on a secure lock screen.
        NotificationChannel chan1 = new NotificationChannel(PRIMARY_CHANNEL,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
        chan1.setLightColor(Color.GREEN);
        chan1.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(chan1);

        // High importance lets these notifications pop up on screen, and VISIBILITY_PUBLIC shows
        // their full content on the lock screen.
        NotificationChannel chan2 = new NotificationChannel(SECONDARY_CHANNEL,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        chan2.setLightColor(Color.BLUE);
        chan2.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(chan2);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getNotification1(String title, String body) {
        return new Notification.Builder(getApplicationContext(), PRIMARY_CHANNEL)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(getSmallIcon())
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setLargeIcon(getLargeIcon())
                .setAutoCancel(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getNotification2(String title, String body) {
        return new Notification.Builder(getApplicationContext(), SECONDARY_CHANNEL)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(getSmallIcon())
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setLargeIcon(getLargeIcon())
                .setAutoCancel(true);
    }

    /**
     * Posting again with an id that is already showing replaces that notification instead of
     * adding another.
     */
    public void notify(int id, Notification.Builder notification) {
        getManager().notify(id, notification.build());
    }

    private int getSmallIcon() {
        return R.drawable.ic_notification_quote;
    }

    /**
     * Decodes the launcher bitmap again on every call.
     */
    private Bitmap getLargeIcon() {
        return BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
    }

    /**
     * Looks up the system service once and reuses it after that; the constructor is the first
     * caller.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }
}
