/*
 * Builds a notification message the way FCM delivers it, hands it to a freshly set-up messaging
 * service and inspects what Robolectric's notification manager received. The helper checks the
 * channel, title, text and that a tap opens an activity through an immutable pending intent. It
 * then returns the intent that tap would send, and the test checks where that intent leads with
 * and without a url.
 */
package com.belrelix.dreamteamgenerator.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrelix.dreamteamgenerator.activity.LoginActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPendingIntent;

/** A push as FCM hands it to the service (the messaging server is not here): the notification it posts. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** Posts a notification message, with a "url" in its data when one is given; returns its tap's intent. */
    private static Intent receive(String title, String body, String url) {
        Bundle message = new Bundle();
        // gcm.n.e set to 1 marks the bundle as a notification message; the title and body use
        // FCM's gcm.n keys.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", body);
        if (url != null) {
            // A url in the data switches the tap from the login screen to a view intent.
            message.putString("url", url);
        }
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 0; the second receive posts again under that id, so
        // this reads the newer one.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("MelnoFenMaker", posted.getChannelId());
        // The channel must exist as well as be named, since from Android 8 on a notification
        // posted to a missing channel is not shown.
        assertNotNull(manager.getNotificationChannel("MelnoFenMaker"));
        assertEquals(title, posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(body, posted.extras.getString(Notification.EXTRA_TEXT));
        ShadowPendingIntent tap = shadowOf(posted.contentIntent);
        assertTrue(tap.isActivity());
        // Android 12 and up require pending intents to state their mutability, and this one must
        // be immutable.
        assertTrue((tap.getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        return tap.getSavedIntent();
    }

    @Test
    public void aMessagePostsANotificationThatOpensItsUrlOrElseTheLoginScreen() {
        Intent tap = receive("New match", "Teams are out", "https://www.sportsapp.example/match");
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://www.sportsapp.example/match", tap.getDataString());

        tap = receive("Hello", "Make your team", null);
        // Without a url, the tap names the login activity as its explicit component.
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
    }
}
