/*
 * Checks that two pushes with different data become two separate notifications. It delivers them
 * by calling onMessageReceived directly on a Robolectric-built service. It then reads the active
 * notifications back, compares their titles as a set and counts their distinct ids. The service
 * posts only on Android O or later, so this passes only when Robolectric runs at that API level or
 * higher.
 */
package com.dalsalix;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.dalsalix.fcm.MessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private static RemoteMessage message(String title, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("body", body);
        return new RemoteMessage(data);
    }

    @Test
    public void eachPushShowsItsOwnNotification() {
        // setupService builds and creates the service so that it has a context to post
        // notifications with.
        MessagingService service = Robolectric.setupService(MessagingService.class);

        service.onMessageReceived(message("Monday", "Start now"));
        service.onMessageReceived(message("Tuesday", "Keep going"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Set<String> titles = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            // Every notification must be on the channel named default.
            assertEquals("default", shown.getNotification().getChannelId());
            titles.add(shown.getNotification().extras.getString(Notification.EXTRA_TITLE));
            ids.add(shown.getId());
        }
        assertEquals(new HashSet<>(Arrays.asList("Monday", "Tuesday")), titles);
        // Two distinct ids show the second push did not replace the first; with equal ids, only
        // one notification would stay active.
        assertEquals(2, ids.size());
    }
}
