/*
 * Calls the messaging service directly with RemoteMessage objects built in the test, and reads
 * what it posts from Robolectric's notification manager shadow. A data "message" or a notification
 * body each post notification id 1, whose tap intent opens the drawer activity with TabId 0. A
 * message with neither posts nothing. A new token is written to the log under the tag NEW_TOKEN.
 */
package app.com.englishfor2day.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own service and
     * starts with no notifications.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void dataMessagePostsANotificationThatOpensTheHomeTab() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("message", "New lesson today");
        service.onMessageReceived(new RemoteMessage("sender", data, null));

        // The service posts under id 1; the title is fixed and the text is the data's "message"
        // value.
        Notification notification = notifications.getNotification(1);
        assertEquals("English for Today", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New lesson today", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the Intent wrapped in the PendingIntent, so its target and extras
        // can be checked.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NavigationDrawerActivity.class.getName(), tap.getComponent().getClassName());
        // TabId is stored as an Integer, so it is compared through getSerializableExtra with
        // Integer.valueOf(0).
        assertEquals(Integer.valueOf(0), tap.getSerializableExtra("TabId"));
    }

    @Test
    public void notificationBodyPostsOneAndAnEmptyMessageNone() {
        service.onMessageReceived(new RemoteMessage("sender", Collections.<String, String>emptyMap(), null));
        // Empty data and no notification body: nothing is posted.
        assertEquals(0, notifications.size());

        // The third argument carries the notification body, which becomes the text when there is
        // no data message.
        service.onMessageReceived(new RemoteMessage("sender", Collections.<String, String>emptyMap(), "Quiz results"));
        assertEquals("Quiz results", notifications.getNotification(1).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void newTokenIsLogged() {
        service.onNewToken("token-1");
        assertEquals("token-1", ShadowLog.getLogsForTag("NEW_TOKEN").get(0).msg);
    }
}
