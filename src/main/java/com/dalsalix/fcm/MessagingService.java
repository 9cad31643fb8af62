package com.dalsalix.fcm;

import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives pushed messages and posts each one, with its data's title and body, as a notification
 * of its own on the default channel.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Map<String, String> data = remoteMessage.getData();
            NotificationHelper notificationHelper = new NotificationHelper(this);
            notificationHelper.notify(AutomicIntegerHelper.getID(),
                    notificationHelper.getNotification1(data.get("title"), data.get("body")));
        }
    }
}
