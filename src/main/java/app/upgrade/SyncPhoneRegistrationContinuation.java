/*
 * Holds the resumable state of UpgradeV15_0_0Task.syncPhoneRegistrationSettingIfLoggedIn. When
 * resumed, it saves the given result, sets a flag bit in stateBits and re-enters that method,
 * passing itself as the continuation.
 */
package app.upgrade;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV15_0_0", f = "AppUpgradeTaskV15_0_0.kt", l = 68, m = "syncPhoneRegistrationSettingIfLoggedIn", v = 2)
public final class SyncPhoneRegistrationContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final UpgradeV15_0_0Task task;

    public SyncPhoneRegistrationContinuation(final UpgradeV15_0_0Task task, final ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets just the sign bit and keeps whatever lower bits
        // stateBits already held.
        this.stateBits |= Integer.MIN_VALUE;
        return this.task.syncPhoneRegistrationSettingIfLoggedIn(null, this);
    }
}
