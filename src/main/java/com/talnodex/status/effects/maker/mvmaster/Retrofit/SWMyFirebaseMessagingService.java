/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * SwSplash_Activity. onMessageReceived hands the message to sendNotification, which reads the data
 * keys custom and title. It stores a time-based id in notificationId and uses that id both as the
 * PendingIntent request code and as the notification id. On Android O and newer it registers the
 * high-importance channel my_channel_01 before posting. New registration tokens are passed to
 * sendRegistrationToServer.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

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

public class SWMyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseMsgService";
    public MediaPlayer player;
    /**
     * The last notification's id, also its PendingIntent request code, so each notification
     * keeps its own message's extras.
     */
    public int notificationId;

    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        sendNotification(remoteMessage);
    }

    private void sendRegistrationToServer(String token) {
    }

    public void sendNotification(RemoteMessage remoteMessage) {

        if (remoteMessage.getData() != null) {

            // NEW_TASK with CLEAR_TASK clears any existing task, so the splash screen starts fresh
            // rather than on top of an open screen.
            Intent intent = new Intent(this, SwSplash_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("isOrderArrived", true);
            // Map.get returns null when the payload has no custom key, so mOrder may be null in
            // the launched activity.
            intent.putExtra("mOrder", remoteMessage.getData().get("custom"));
            // The cast keeps only the low 32 bits of the millisecond clock, so the id can be
            // negative. Two messages in the same millisecond share an id, and the later notify
            // replaces the earlier notification.
            notificationId = (int) System.currentTimeMillis();

            // FLAG_UPDATE_CURRENT lets a PendingIntent with the same request code take this
            // intent's extras. FLAG_IMMUTABLE satisfies the mutability flag that Android 12 and
            // later require.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "my_channel_01")
                    .setSmallIcon(R.drawable.playconsolelogo)   // notification icon
                    .setContentTitle(getString(R.string.app_name)) // title for notification
                    .setContentText(remoteMessage.getData().get("title"))// message for notification
                    .setContentIntent(PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)); // set intent
            builder.setAutoCancel(true);

            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


            // From Android O on, a notification must name an existing channel. Creating a channel
            // whose id already exists does not reset its importance.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
          /* Create or update. */
                builder.setChannelId("my_channel_01");

                NotificationChannel channel = new NotificationChannel("my_channel_01",
                        "My New Channel",
                        NotificationManager.IMPORTANCE_HIGH);

                channel.setDescription("Channel description");
                mNotificationManager.createNotificationChannel(channel);
            }
            mNotificationManager.notify(notificationId, builder.build());

        }
    }


}
