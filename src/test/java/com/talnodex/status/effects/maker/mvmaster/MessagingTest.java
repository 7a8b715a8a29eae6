/*
 * Sends two data messages to each of the two messaging service classes and checks the four
 * notifications they post. Each notification must open the splash and carry its message's custom
 * value.
 */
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Each push message becomes a notification that opens the splash with its own order. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    @Test
    public void messagePostsANotificationThatOpensTheSplash() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Only the first service the manifest registers for the messaging event is checked, and it
        // must be SWMyFirebaseMessagingService.
        List<ResolveInfo> registered = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(SWMyFirebaseMessagingService.class.getName(), registered.get(0).serviceInfo.name);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both classes get the same two messages, so each text and order pair must appear twice.
        for (Class<? extends FirebaseMessagingService> service : List.of(SWMyFirebaseMessagingService.class, SMyFirebaseMessagingService.class)) {
            FirebaseMessagingService running = Robolectric.setupService(service);
            for (String[] sent : new String[][] {{"Older effects", "order-6"}, {"New effects are here", "order-7"}}) {
                // The title data becomes the notification's text, not its title, which is always
                // MV Master; the custom value becomes the mOrder extra.
                running.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                        .addData("title", sent[0]).addData("custom", sent[1]).build());
                // The services number notifications by the wall clock, not Robolectric's.
                Thread.sleep(2);
            }
        }
        List<String> opened = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            assertEquals("MV Master", shadowOf(notification).getContentTitle());
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(SwSplash_Activity.class.getName(), open.getComponent().getClassName());
            // The extra must be present and true; false is only the fallback when it is missing.
            assertTrue(open.getBooleanExtra("isOrderArrived", false));
            opened.add(shadowOf(notification).getContentText() + " -> " + open.getStringExtra("mOrder"));
        }
        // The manager's list order is not relied on: sorting the text -> order pairs makes the
        // comparison independent of it.
        Collections.sort(opened);
        assertEquals(List.of("New effects are here -> order-7", "New effects are here -> order-7",
                "Older effects -> order-6", "Older effects -> order-6"), opened);
    }
}
