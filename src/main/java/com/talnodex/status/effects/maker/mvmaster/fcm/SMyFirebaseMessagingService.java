/*
 * Turns each incoming Firebase message into a notification that opens SwSplash_Activity.
 * onMessageReceived hands the message to sendNotification. That method copies the payload's
 * "custom" value into the launch intent and shows the "title" value as the notification text. On
 * Android O and later it also creates the notification channel before posting.
 */
package com.talnodex.status.effects.maker.mvmaster.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talnodex.status.effects.maker.mvmaster.R;
import com.talnodex.status.effects.maker.mvmaster.SwSplash_Activity;

public class SMyFirebaseMessagingService extends FirebaseMessagingService {
    public int notificationId;
    public MediaPlayer player;
    public static final String TAG = SMyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every received message goes straight to sendNotification, whatever its payload holds.
        sendNotification(remoteMessage);
    }


    public void sendNotification(RemoteMessage remoteMessage) {

        if (remoteMessage.getData() != null) {
            Intent intent = new Intent(this, SwSplash_Activity.class);
            // CLEAR_TASK replaces any existing task of the app, so tapping the notification
            // restarts from the splash screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The splash activity reads these extras; "mOrder" is null when the payload has no
            // "custom" key, and the text is empty for the same reason when "title" is absent.
            intent.putExtra("isOrderArrived", true);
            intent.putExtra("mOrder", remoteMessage.getData().get("custom"));
            // Each notification gets its own id, used as its request code too, so its
            // PendingIntent keeps its own message's extras.
            this.notificationId = (int) System.currentTimeMillis();
            // FLAG_UPDATE_CURRENT refreshes extras if an intent with the same request code already
            // exists, and FLAG_IMMUTABLE is required when targeting Android 12 and later.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "my_channel_01")
                    .setSmallIcon(R.drawable.playconsolelogo)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(remoteMessage.getData().get("title"))
                    .setContentIntent(PendingIntent.getActivity(this, this.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            builder.setAutoCancel(true);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Re-creating a channel with an existing id only updates its name and description, so
            // doing it on every message still leaves one channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId("my_channel_01");
                NotificationChannel channel = new NotificationChannel("my_channel_01", "My New Channel", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Channel description");
                manager.createNotificationChannel(channel);
            }
            // Posting with the time-based id normally adds a new notification rather than
            // replacing the previous one.
            manager.notify(this.notificationId, builder.build());
        }
    }
}
