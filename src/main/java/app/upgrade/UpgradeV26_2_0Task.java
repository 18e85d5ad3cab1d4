/*
 * Refreshes the home notification settings from the server in the post-upgrade phase, after every
 * due task's onUpgradeApp has run. syncHomeNotificationSettingsIfLoggedIn checks the account's
 * login state. Only when the account is logged in does it ask NotificationSettingRepository, taken
 * from ComponentProvider, to sync. Its step number is kept in its continuation across a
 * suspension.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import backend.BackendServer;
import component.ComponentProvider;
import coroutines.CoroutineRunner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import notification.NotificationSettingRepository;

/**
 * v: 26.2.0. Takes the home notification settings from the server.
 */
public final class UpgradeV26_2_0Task implements UpgradeTask {

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {}

    @Override
    public final void onPostUpgradeApp(Context context) {
        CoroutineRunner.runAndWait((scope, continuation) -> syncHomeNotificationSettingsIfLoggedIn(context, continuation));
    }

    @Override
    public final void onCleanupApp(Context context) {}

    public final Object syncHomeNotificationSettingsIfLoggedIn(Context context, Continuation<? super Unit> continuation) {
        SyncHomeNotificationContinuation cont = continuation instanceof SyncHomeNotificationContinuation c && c.stateBits < 0
                ? c : new SyncHomeNotificationContinuation(this, (ContinuationImpl) continuation);
        cont.stateBits &= Integer.MAX_VALUE;
        Object result = cont.result;
        switch (cont.stateBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Logged out means no sync. The runner records the new version anyway, so this
                // task does not run again for that version.
                if (!BackendServer.get().account.loggedIn) {
                    return Unit.INSTANCE;
                }
                cont.stateBits = 1;
                // The sync's result is returned as is; a suspension resumes at step 1, which
                // rethrows a failure or returns Unit.
                return ComponentProvider.get(context, NotificationSettingRepository.KEY).syncHomeNotificationSettings(cont);
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
