/*
 * A coroutine body that asks PackageSyncState to sync owned packages and then subscribed packages.
 * create copies the captured sync state into a coroutine with a new completion, and invoke creates
 * that copy and runs it straight away.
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

/**
 * v: 14.6.0
 */
@DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV14_6_0$onUpgradeApp$1", f = "AppUpgradeTaskV14_6_0.kt", l = {}, m = "invokeSuspend", v = 2)
public final class OnUpgradeV14_6_0Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackageSyncState packageSyncState;

    public OnUpgradeV14_6_0Coroutine(PackageSyncState packageSyncState, Continuation<? super OnUpgradeV14_6_0Coroutine> continuation) {
        // Arity 2 covers the scope argument and the completion of Function2.
        super(2, (Continuation) continuation);
        this.packageSyncState = packageSyncState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnUpgradeV14_6_0Coroutine(this.packageSyncState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OnUpgradeV14_6_0Coroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resumption result before any sync is requested.
        ResultKt.throwOnFailure(result);
        PackageSyncState packageSyncState = this.packageSyncState;
        // Owned packages are requested first. Both calls pass the same three false flags, so the
        // two requests differ only by package type.
        packageSyncState.requestSync(PackageType.OWNED_PACKAGE, false, false, false);
        packageSyncState.requestSync(PackageType.SUBSCRIBED_PACKAGE, false, false, false);
        return Unit.INSTANCE;
    }
}
