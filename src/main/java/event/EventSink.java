package event;

import android.content.Context;
import android.content.Intent;

import broadcast.LocalBroadcasts;

/**
 * Hands the app's events to whoever listens for them, as app-local broadcasts.
 */
public final class EventSink {
    private final Context context;

    public EventSink(Context context) {
        this.context = context;
    }

    public void send(Intent event) {
        LocalBroadcasts.send(context, event);
    }
}
