/*
 * Turns each incoming Firebase push message into a system notification. The title and body come
 * from the message's notification part. An optional "url" data entry decides whether a tap opens
 * that URL or starts LoginActivity. On Android O and later the channel is registered before
 * posting. Every message is posted under the same id.
 */
package com.belrelix.dreamteamgenerator.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.activity.LoginActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // The data payload, without the reserved keys
        String url = remoteMessage.getData().get("url");

        // A fixed id means each new notify call replaces the notification still showing, so at
        // most one notification from this service is visible at a time.
        int notificationId = 0;

        String title = remoteMessage.getNotification().getTitle();
        String msg = remoteMessage.getNotification().getBody();

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent;

        // With a "url" entry, a tap opens it in whatever app handles ACTION_VIEW; without one, it
        // starts LoginActivity.
        if (url != null)
        {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
        }
        else
            intent = new Intent(this, LoginActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; FLAG_IMMUTABLE is required
        // from targetSdk 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // This id must match the channel created below, or on Android O and later the notification
        // is posted to a channel that does not exist.
        String channelId = "MelnoFenMaker";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                MyFirebaseMessagingService.this, channelId);
        builder.setSmallIcon(R.drawable.ic_launcher_background);
        builder.setContentTitle(title);
        builder.setContentText(msg);
        // Dismisses the notification once the user taps it.
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // maximum priority
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // BigTextStyle lets a long body show in full when the notification is expanded, instead of
        // being cut to a single line.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(msg);
        builder.setStyle(style);

        // Notification channels exist only from API 26. Creating one with an id that already
        // exists does not replace it, so calling this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "MelnoFenMakerChannel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        manager.notify(notificationId, builder.build());
    }
}
