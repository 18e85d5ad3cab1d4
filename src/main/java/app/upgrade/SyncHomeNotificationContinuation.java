/*
 * Holds the resumable state of UpgradeV26_2_0Task.syncHomeNotificationSettingsIfLoggedIn. Resuming
 * records the result, sets the sign bit of stateBits and calls that method again with this object
 * as its continuation.
 */
package app.upgrade;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV26_2_0", f = "AppUpgradeTaskV26_2_0.kt", l = 43, m = "syncHomeNotificationSettingsIfLoggedIn", v = 2)
public final class SyncHomeNotificationContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final UpgradeV26_2_0Task task;

    public SyncHomeNotificationContinuation(final UpgradeV26_2_0Task task, final ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit is the only bit the OR touches, so the other bits already in stateBits
        // carry over unchanged.
        this.stateBits |= Integer.MIN_VALUE;
        return this.task.syncHomeNotificationSettingsIfLoggedIn(null, this);
    }
}
