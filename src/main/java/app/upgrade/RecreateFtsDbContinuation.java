/*
 * Holds the resumable state of UpgradeV13_3_0Task.recreateFtsDB. On resumption it stores the
 * result, raises a flag bit in stateBits and calls recreateFtsDB again with this object as the
 * continuation.
 */
package app.upgrade;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV13_3_0", f = "AppUpgradeTaskV13_3_0.kt", l = 30, m = "recreateFtsDB", v = 2)
public final class RecreateFtsDbContinuation extends ContinuationImpl {
    public search.SearchDatabase database;
    public Object result;
    public int stateBits;
    public final UpgradeV13_3_0Task task;

    public RecreateFtsDbContinuation(final UpgradeV13_3_0Task task, final ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Integer.MIN_VALUE has only the sign bit set, so the OR leaves every lower bit of
        // stateBits intact.
        this.stateBits |= Integer.MIN_VALUE;
        return this.task.recreateFtsDB(null, this);
    }
}
