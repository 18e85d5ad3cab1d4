/*
 * Posts a plain notification with the given id and text on one notices channel, with the
 * platform's error icon.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import jp.quatenex.line.androih.R;

/**
 * Posts the app's notices to the system's notifications.
 */
public final class Notifier {
    private static final String CHANNEL = "notices";

    private final Context context;

    public Notifier(Context context) {
        this.context = context;
    }

    public void notify(int id, CharSequence text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Runs before every post; creating a channel whose id already exists does not add a second
        // one, so the channel exists before the first notification needs it.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.notification_channel_notices), NotificationManager.IMPORTANCE_DEFAULT));
        // Posting again with the same id replaces the earlier notification instead of adding
        // another.
        manager.notify(id, new Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.stat_notify_error).setContentText(text).build());
    }
}
