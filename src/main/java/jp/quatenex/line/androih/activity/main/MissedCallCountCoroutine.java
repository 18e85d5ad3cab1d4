/*
 * Reads the call-history tab badge count from SettingStore and returns it boxed as an Integer.
 * invoke builds a fresh instance through create, and invokeSuspend runs with no suspension points.
 * ResetMissedCallCountCoroutine writes the same key back to "0".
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
 * 미수신 통화 수를 불러옵니다.
 */
@DebugMetadata(c = "jp.quatenex.line.androih.activity.main.MainActivityTabManager$RefreshBadgeTask$CallHistoryTab$getMissedCallCount$2", f = "MainActivityTabManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MissedCallCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Call-history tab whose badgeDisabled flag forces a result of 0 without reading settings.
    public final MainActivityTabManager.RefreshBadgeTask.CallHistoryTab owner;

    public MissedCallCountCoroutine(MainActivityTabManager.RefreshBadgeTask.CallHistoryTab owner, Continuation<? super MissedCallCountCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MissedCallCountCoroutine(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MissedCallCountCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.owner.badgeDisabled) {
            return new Integer(0);
        }
        SettingStore store = SettingStore.getInstance();
        SettingKey key = SettingKey.APP_CALLHISTORY_TAB_BADGECOUNT;
        int count;
        // The count is stored as a string. parseInt throws on a null or non-numeric value, and any
        // exception here is mapped to 0. For example, "3" gives 3, while "abc" gives 0.
        try {
            count = Integer.parseInt(store.getString(null, key, null));
        } catch (Exception e) {
            count = 0;
        }
        return new Integer(count);
    }
}
