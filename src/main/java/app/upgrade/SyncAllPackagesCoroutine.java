/*
 * A coroutine body that requests syncs of owned packages and then subscribed packages through
 * PackageSyncState. create copies the captured state into a new coroutine for the given
 * completion. invoke creates that copy and runs its body immediately.
 */
package app.upgrade;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import packages.PackageType;
import packagesync.PackageSyncState;

@DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV11_21_0$onPostUpgradeApp$1", f = "AppUpgradeTaskV11_21_0.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SyncAllPackagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackageSyncState packageSyncState;

    public SyncAllPackagesCoroutine(final PackageSyncState packageSyncState, final Continuation<? super SyncAllPackagesCoroutine> completion) {
        // Arity 2 matches the two Function2 arguments, the scope and the completion.
        super(2, (Continuation) completion);
        this.packageSyncState = packageSyncState;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SyncAllPackagesCoroutine(this.packageSyncState, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((SyncAllPackagesCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Throws the stored failure if the coroutine was resumed with one, so no sync is requested
        // in that case.
        ResultKt.throwOnFailure(result);
        final PackageSyncState packageSyncState = this.packageSyncState;
        // The two requests run back to back on the same instance with identical false flags; only
        // the package type differs, with owned packages first.
        packageSyncState.requestSync(PackageType.OWNED_PACKAGE, false, false, false);
        packageSyncState.requestSync(PackageType.SUBSCRIBED_PACKAGE, false, false, false);
        return Unit.INSTANCE;
    }
}
