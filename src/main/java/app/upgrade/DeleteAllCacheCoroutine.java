/*
 * A suspending block that clears Glide's disk cache. create copies the captured Glide instance
 * into a fresh coroutine bound to a new completion. invoke builds that copy and runs it at once.
 * invokeSuspend does the clearing and returns Unit.
 */
package app.upgrade;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV14_20_1$deleteAllCache$2", f = "AppUpgradeTaskV14_20_1.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DeleteAllCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final com.bumptech.glide.Glide cache;

    public DeleteAllCacheCoroutine(final com.bumptech.glide.Glide cache, final Continuation<? super DeleteAllCacheCoroutine> completion) {
        // Arity 2 matches Function2: the scope argument and the completion.
        super(2, (Continuation) completion);
        this.cache = cache;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteAllCacheCoroutine(this.cache, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((DeleteAllCacheCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the disk cache is not touched
        // after an error.
        ResultKt.throwOnFailure(result);
        this.cache.clearDiskCache();
        return Unit.INSTANCE;
    }
}
