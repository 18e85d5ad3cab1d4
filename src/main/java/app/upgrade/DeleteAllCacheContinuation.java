/*
 * Holds the resumable state of UpgradeV14_20_1Task.deleteAllCache. When resumed, it stores the
 * incoming result, flags stateBits and calls deleteAllCache again, passing itself as the
 * continuation.
 */
package app.upgrade;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV14_20_1", f = "AppUpgradeTaskV14_20_1.kt", l = 28, m = "deleteAllCache", v = 2)
public final class DeleteAllCacheContinuation extends ContinuationImpl {
    public com.bumptech.glide.Glide cache;
    public Object result;
    public int stateBits;
    public final UpgradeV14_20_1Task task;

    public DeleteAllCacheContinuation(final UpgradeV14_20_1Task task, final ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so any lower bits already stored
        // in stateBits are kept for the call below.
        this.stateBits |= Integer.MIN_VALUE;
        return this.task.deleteAllCache(null, this);
    }
}
