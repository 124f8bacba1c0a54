/*
 * Receives push messages and turns them into a system notification that opens the navigation
 * drawer screen. onMessageReceived reads the data entry keyed message and the notification body,
 * and passes each non-empty text to showNotification. Every notification is posted with the same
 * id, so a newer one replaces the one already shown. Exceptions in both methods are caught:
 * onMessageReceived logs them and showNotification drops them.
 */
package app.com.englishfor2day.article;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("NEW_TOKEN",token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Log.d(TAG, "Push Message From: " + remoteMessage.getFrom());
            if (remoteMessage.getData().get("message") != null) {
                String message = remoteMessage.getData().get("message");
                showNotification(message);
            }
            // Check if message contains a notification payload.
            if (remoteMessage.getNotification().getBody().length() > 0) {
                showNotification(remoteMessage.getNotification().getBody());
            } else {
                Log.d(TAG, "Push Message From - No body found: " + remoteMessage.getFrom());
            }
        } catch (Exception ex) {
            Log.d(TAG, "Push Message From Exception: " + ex.toString());
        }
    }

    /**
     * Create and show a simple notification containing the received push message.
     *
     * @param message push message received.
     */
    private void showNotification(String message) {

        try {
            //Generating the notification
            NotificationManager notificationManager;
            Notification notify;
            Intent intent = new Intent(this,
                    NavigationDrawerActivity.class);
            // NavigationDrawerActivity copies TabId into LastSelectedTab only when it is above 0,
            // so sending 0 leaves the stored tab as it is.
            intent.putExtra("TabId", 0);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across
            // notifications and refreshes its extras each time.
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            notify = new Notification.Builder(getApplicationContext())
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_notify_article)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setContentIntent(pIntent).setAutoCancel(true).build();
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(1, notify);
        } catch (Exception ex) {
        }
    }
}
