package com.talnodex.status.effects.maker.mvmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talnodex.status.effects.maker.mvmaster.Retrofit.SWMyFirebaseMessagingService;
import com.talnodex.status.effects.maker.mvmaster.fcm.SMyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 10: a push message becomes a notification that opens the splash with the order. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    @Test
    public void messagePostsANotificationThatOpensTheSplash() {
        Context app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> registered = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(SWMyFirebaseMessagingService.class.getName(), registered.get(0).serviceInfo.name);

        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New effects are here").addData("custom", "order-7").build();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Class<? extends FirebaseMessagingService> service : List.of(SWMyFirebaseMessagingService.class, SMyFirebaseMessagingService.class)) {
            Robolectric.setupService(service).onMessageReceived(message);
            List<Notification> posted = shadowOf(manager).getAllNotifications();
            Notification notification = posted.get(posted.size() - 1);
            assertEquals("MV Master", shadowOf(notification).getContentTitle());
            assertEquals("New effects are here", shadowOf(notification).getContentText());
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(SwSplash_Activity.class.getName(), open.getComponent().getClassName());
            assertTrue(open.getBooleanExtra("isOrderArrived", false));
            assertEquals("order-7", open.getStringExtra("mOrder"));
        }
    }
}
