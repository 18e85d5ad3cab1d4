/*
 * Carries two settings changes across an app upgrade, split between two phases. In onUpgradeApp,
 * migrateHasVisitedFontSetting copies the font-setting visited flag from the old general key-value
 * store into SettingsStore, but only when the store has no value and the old store has one. In
 * onPostUpgradeApp, which UpgradeTaskRunner calls after every due task's onUpgradeApp,
 * syncPhoneRegistrationSettingIfLoggedIn asks SettingsStore to sync phone registration for a
 * logged-in account. Each suspending method keeps its step number in its own continuation, and the
 * migration also keeps its SettingsStore there.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import backend.BackendServer;
import component.ComponentProvider;
import coroutines.CoroutineRunner;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKey;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKeyValueDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import settings.SettingsStore;

/**
 * v: 15.0.0. Moves the font setting's visited flag into SettingsStore and takes the phone
 * registration setting from the server.
 */
public final class UpgradeV15_0_0Task implements UpgradeTask {
    /**
     * This is the key in SettingsStore; the old value is read under
     * GeneralKey.HAS_VISITED_FONT_SETTING.
     */
    public static final String HAS_VISITED_FONT_SETTING = "has_visited_font_setting";

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {
        CoroutineRunner.runAndWait((scope, continuation) -> migrateHasVisitedFontSetting(context, continuation));
    }

    @Override
    public final void onPostUpgradeApp(Context context) {
        CoroutineRunner.runAndWait((scope, continuation) -> syncPhoneRegistrationSettingIfLoggedIn(context, continuation));
    }

    @Override
    public final void onCleanupApp(Context context) {}

    public final Object migrateHasVisitedFontSetting(Context context, Continuation<? super Unit> continuation) {
        MigrateFontSettingContinuation cont = continuation instanceof MigrateFontSettingContinuation c && c.stateBits < 0
                ? c : new MigrateFontSettingContinuation(this, (ContinuationImpl) continuation);
        cont.stateBits &= Integer.MAX_VALUE;
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SettingsStore settings;
        switch (cont.stateBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                settings = ComponentProvider.get(context, SettingsStore.KEY);
                // Stored so that a resume at step 1 can still write to the same store.
                cont.settings = settings;
                cont.stateBits = 1;
                result = settings.get(HAS_VISITED_FONT_SETTING, cont);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                settings = cont.settings;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        String legacy = GeneralKeyValueDao.getString(GeneralKey.HAS_VISITED_FONT_SETTING);
        // A stored value always wins. A stored value or a missing old value means nothing is
        // written; only stored null with old "true" leads to writing "true".
        if (result != null || legacy == null) {
            return Unit.INSTANCE;
        }
        cont.stateBits = 2;
        // The old string is written as is; if put suspends, the resume lands in step 2 and
        // returns.
        return settings.put(HAS_VISITED_FONT_SETTING, legacy, cont);
    }

    public final Object syncPhoneRegistrationSettingIfLoggedIn(Context context, Continuation<? super Unit> continuation) {
        SyncPhoneRegistrationContinuation cont = continuation instanceof SyncPhoneRegistrationContinuation c && c.stateBits < 0
                ? c : new SyncPhoneRegistrationContinuation(this, (ContinuationImpl) continuation);
        cont.stateBits &= Integer.MAX_VALUE;
        Object result = cont.result;
        switch (cont.stateBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                // A logged-out account skips the sync. The runner still records the new version
                // afterwards, so this task does not try again on a later start.
                if (!BackendServer.get().account.loggedIn) {
                    return Unit.INSTANCE;
                }
                cont.stateBits = 1;
                // The sync's own result is returned: Unit, or the suspension marker, in which case
                // the resume enters step 1.
                return ComponentProvider.get(context, SettingsStore.KEY).syncPhoneRegistration(cont);
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
