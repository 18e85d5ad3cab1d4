/*
 * Resets the stored call-history badge count by writing the string "0" under the key that
 * MissedCallCountCoroutine parses, then completes with Unit. It captures no state, so create only
 * needs the new continuation.
 */
package jp.quatenex.line.androih.activity.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import setting.SettingStore;

import settingkey.SettingKey;

/**
 * 미수신 통화 수를 0으로 초기화합니다.
 */
@DebugMetadata(c = "jp.quatenex.line.androih.activity.main.MainActivityTabManager$RefreshBadgeTask$CallHistoryTab$resetMissedCallCount$2", f = "MainActivityTabManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ResetMissedCallCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Arity comes from the caller. create always passes 2, matching the two-argument invoke.
    public ResetMissedCallCountCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetMissedCallCountCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetMissedCallCountCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SettingStore store = SettingStore.getInstance();
        SettingKey key = SettingKey.APP_CALLHISTORY_TAB_BADGECOUNT;
        // Stored as text, so the reader's parseInt turns it back into 0.
        store.putString(null, key, String.valueOf(0));
        return Unit.INSTANCE;
    }
}
