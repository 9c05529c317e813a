/*
 * Checks how the push service handles incoming Firebase messages. receive() builds a RemoteMessage
 * from a bundle with a sender and a body, creates the service, passes the message in and idles the
 * main looper so any posted toast shows. A notification message yields a toast and a
 * high-importance notification that opens the home screen; a data-only message posts nothing.
 */
package com.nordavia.biochemistrydictionary.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.nordavia.biochemistrydictionary.MainActivity;
import com.nordavia.biochemistrydictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsServiceTest {
    private static NotificationManager receive(boolean payload) {
        Bundle b = new Bundle();
        b.putString("from", "sender");
        b.putString("gcm.n.body", "Enzyme");
        // Setting "gcm.n.e" to "1" marks the message as carrying a notification part; without it
        // the body key alone leaves a data-only message.
        if (payload) b.putString("gcm.n.e", "1");
        Robolectric.buildService(PushNotificationsService.class).create().get().onMessageReceived(new RemoteMessage(b));
        shadowOf(Looper.getMainLooper()).idle();
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void messageShowsToastAndNotification() throws Exception {
        NotificationManager nm = receive(true);
        assertEquals("sender: Enzyme", ShadowToast.getTextOfLatestToast());
        // The notification is posted with id 0 on the channel the service creates.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("My Channel ID", n.getChannelId());
        NotificationChannel c = nm.getNotificationChannel("My Channel ID");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, c.getImportance());
        assertEquals(R.drawable.ic_stat_name, n.getSmallIcon().getResId());
        assertEquals("Word of The Day!", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Enzyme", n.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // PRIORITY_MAX is what older Android versions use in place of channel importance.
        assertEquals(Notification.PRIORITY_MAX, n.priority);
        // From API 26 the channel carries the sound.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), c.getSound());
        // Sending the content intent starts MainActivity, which is recorded on the application's
        // shadow.
        n.contentIntent.send();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        assertEquals(0, shadowOf(receive(false)).size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
