/*
 * Holds the resumable state of UpgradeV14_0_0Task.migrateSquareRecentlyJoinedMyMemberId. Resuming
 * saves the delivered result, sets the top bit of stateBits and calls the method again, handing
 * over this object as the continuation.
 */
package app.upgrade;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV14_0_0", f = "AppUpgradeTaskV14_0_0.kt", l = {46, 56}, m = "migrateSquareRecentlyJoinedMyMemberId", v = 2)
public final class MigrateMemberIdContinuation extends ContinuationImpl {
    public member.MemberRepository memberRepository;
    public Object result;
    public int stateBits;
    public final UpgradeV14_0_0Task task;

    public MigrateMemberIdContinuation(final UpgradeV14_0_0Task task, final ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR with Integer.MIN_VALUE changes only the sign bit, so the lower bits of stateBits
        // stay as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return this.task.migrateSquareRecentlyJoinedMyMemberId(null, this);
    }
}
