/*
 * Sends an intent as a broadcast limited to this app's own package.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

public final class LocalBroadcasts {
    private LocalBroadcasts() {}

    public static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
