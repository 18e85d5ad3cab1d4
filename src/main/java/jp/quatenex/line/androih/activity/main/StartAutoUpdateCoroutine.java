/*
 * Checks whether a pending upgrade target saved in SettingStore matches the theme in noticeInfo,
 * and if so starts the update through the checker. The saved id and version are read first, then
 * both entries are overwritten with empty strings whether or not they match. A match updates the
 * checker's state, posts a message carrying the listener, and returns TRUE. Every other path
 * returns FALSE.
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

import themedata.ThemeInfo;

/**
 * 저장된 업그레이드 대상 테마가 현재 테마와 같으면 자동 업데이트를 시작합니다.
 */
@DebugMetadata(c = "jp.quatenex.line.androih.activity.main.ThemeNoticeChecker$startAutoUpdateIfNeeded$2", f = "ThemeNoticeChecker.kt", l = {}, m = "invokeSuspend", v = 2)
public final class StartAutoUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Theme whose id and version are compared against the saved target.
    public final ThemeInfo noticeInfo;

    public final ThemeNoticeChecker checker;

    public final ThemeNoticeChecker.Listener listener;

    public StartAutoUpdateCoroutine(ThemeInfo noticeInfo, ThemeNoticeChecker checker, ThemeNoticeChecker.Listener listener, Continuation<? super StartAutoUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.noticeInfo = noticeInfo;
        this.checker = checker;
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartAutoUpdateCoroutine(this.noticeInfo, this.checker, this.listener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartAutoUpdateCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SettingStore store = SettingStore.getInstance();
        SettingKey idKey = SettingKey.THEME_NEED_UPGRADE_TARGET_ID;
        String targetId = store.getString(null, idKey, null);
        // No saved target (a null or empty id): the method returns FALSE and leaves both settings
        // untouched.
        if (targetId == null) {
            return Boolean.FALSE;
        }
        if (targetId.length() == 0) {
            return Boolean.FALSE;
        }
        SettingStore versionStore = SettingStore.getInstance();
        SettingKey versionKey = SettingKey.THEME_NEED_UPGRADE_TARGET_VERSION;
        // -1 is passed as the fallback value for the version read.
        long targetVersion = versionStore.getLong(versionKey, -1L);
        // The settings are overwritten before the comparison, so a mismatch also discards the
        // target. For example, a matching id with saved version 3 against version 4 returns FALSE,
        // and the next call sees an empty id.
        SettingStore.getInstance().putString(null, idKey, "");
        SettingStore.getInstance().putString(null, versionKey, "");
        if (targetId.equals(this.noticeInfo.id) && targetVersion == this.noticeInfo.getVersion()) {
            // The state update happens before the message is queued with the listener as its object.
            // Delivery happens later on the checker's handler thread, after TRUE is returned.
            this.checker.updateState(this.listener, false);
            this.checker.obtainMessage(ThemeNoticeChecker.MESSAGE_WHAT, this.listener).sendToTarget();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
