/*
 * A one-shot coroutine body that clears the wallet badge by calling setHasBadge(false) on the
 * checker's badge store and then completes with Unit. create copies the captured checker into a
 * fresh instance bound to the caller's continuation, and invoke runs that fresh instance at once,
 * so each launch works on its own object.
 */
package jp.quatenex.line.androih.activity.main;

import com.linecorp.wallet.WalletBadgeChecker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "jp.quatenex.line.androih.activity.main.MainActivityTabManager$RefreshBadgeTask$WalletOrMiniTabCommon$clearBadgeIfRequired$2", f = "MainActivityTabManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ClearBadgeIfRequiredCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Captured wallet checker; only its badgeStore is used here.
    public final WalletBadgeChecker wallet;

    public ClearBadgeIfRequiredCoroutine(WalletBadgeChecker wallet, Continuation<? super ClearBadgeIfRequiredCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.wallet = wallet;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearBadgeIfRequiredCoroutine(this.wallet, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearBadgeIfRequiredCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so the store is not written in that
        // case.
        ResultKt.throwOnFailure(result);
        this.wallet.badgeStore.setHasBadge(false);
        return Unit.INSTANCE;
    }
}
