package com.belrelix.dreamteamgenerator.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.activity.LoginActivity;

import o.a_2;

import r7.m_2;

import x.k_2;
import x.l_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    /**
     * Posts one notification per call. Tapping it opens the payload's "url" if present, otherwise
     * LoginActivity.
     */
    @Override
    public void d(m_2 remoteMessage)
    {
        // Build the data payload from the message extras once, skipping the reserved keys
        if (remoteMessage.d == null)
        {
            Bundle extras = remoteMessage.c;
            a_2<String, String> data = new a_2<>();
            for (String key : extras.keySet())
            {
                Object value = extras.get(key);
                // Values that are not Strings are dropped from the map.
                if (value instanceof String)
                {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key"))
                    {
                        data.put(key, text);
                    }
                }
            }
            // Stored back on the message so later reads reuse this map.
            remoteMessage.d = data;
        }
        String url = remoteMessage.d.get("url");

        // Fixed id 0, so each new notification replaces the one still shown instead of adding
        // another.
        int notificationId = 0;

        String title = remoteMessage.C().a;
        String msg = remoteMessage.C().b;

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent;

        // With a url, the tap opens whichever app handles that link.
        if (url != null)
        {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
        }
        else
            intent = new Intent(this, LoginActivity.class);

        // If the target activity is already in the task, the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The builder and the channel created below must use the same id. On API 26+ a
        // notification posted to a missing channel is not shown.
        String channelId = "MelnoFenMaker";
        l_2 builder = new l_2(
                MyFirebaseMessagingService.this, channelId);
        builder.r.icon = R.drawable.ic_launcher_background;
        builder.e(title);
        builder.d(msg);
        builder.c(true);
        builder.f = pendingIntent;
        builder.g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // maximum priority
        builder.i = 2;
        k_2 style = new k_2();
        style.b(msg);
        builder.h(style);

        // Runs on every message and must come before notify(). Creating an existing channel again
        // does not change the importance it was first given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "MelnoFenMakerChannel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        manager.notify(notificationId, builder.a());
    }
}
