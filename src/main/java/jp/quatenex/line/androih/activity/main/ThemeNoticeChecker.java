package jp.quatenex.line.androih.activity.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import themedata.ThemeInfo;

/**
 * Checks a theme notice against the stored pending theme upgrade. When they match, the listener's
 * auto-update of the theme is started on this handler's thread.
 */
public final class ThemeNoticeChecker extends Handler {
    public static final int MESSAGE_WHAT = 1;

    public interface Listener {
        /** Whether the theme notice still waits on the user. */
        void onStateChanged(boolean waiting);

        /** Starts the theme's auto-update. */
        void startAutoUpdate();
    }

    public ThemeNoticeChecker(Looper looper) {
        super(looper);
    }

    /** Returns TRUE when the notice's theme is the pending upgrade's, whose auto-update then starts. */
    public Object startAutoUpdateIfNeeded(ThemeInfo noticeInfo, Listener listener, Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new StartAutoUpdateCoroutine(noticeInfo, this, listener, null), continuation);
    }

    public void updateState(Listener listener, boolean waiting) {
        listener.onStateChanged(waiting);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == MESSAGE_WHAT) {
            ((Listener) message.obj).startAutoUpdate();
        }
    }
}
