/*
 * A Runnable that, when run, posts a notification with the sticker-expired text and sends
 * eventSink an intent carrying the package id and version.
 */
package app.talravex.handler;

import android.content.Context;
import android.content.Intent;

import event.EventSink;
import jp.quatenex.line.androih.MainApplication;
import jp.quatenex.line.androih.R;
import notification.Notifier;

/**
 * Tells the user they do not own a sticker package: a notification, and an event for whoever
 * offers the package.
 */
public final class StickerOwnershipNotice implements Runnable {
    public final long packageId;
    public final Notifier notifier;
    public final long packageVersion;
    public final EventSink eventSink;

    /**
     * The arguments alternate between the two longs and the two sinks (id, notifier, version,
     * eventSink), so callers must not swap the longs.
     */
    public StickerOwnershipNotice(long packageId, Notifier notifier, long packageVersion, EventSink eventSink) {
        this.packageId = packageId;
        this.notifier = notifier;
        this.packageVersion = packageVersion;
        this.eventSink = eventSink;
    }

    @Override
    public void run() {
        Context context = MainApplication.getContext();
        // The notification id is packageId cast to int, which keeps only its low 32 bits:
        // 4294967297 becomes 1.
        notifier.notify((int) packageId, context.getText(R.string.chathistory_eskdialog_sticker_expired));
        eventSink.send(new Intent("jp.quatenex.line.androih.common.STICKER_NOT_OWNED")
                .putExtra("packageId", packageId).putExtra("packageVersion", packageVersion));
    }
}
