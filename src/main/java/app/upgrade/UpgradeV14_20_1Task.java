/*
 * Empties the image loader's disk cache in the last phase of an app upgrade. The work sits in
 * onCleanupApp, which UpgradeTaskRunner calls only after every due task's onUpgradeApp and
 * onPostUpgradeApp; the other two hooks do nothing. deleteAllCache gets the Glide instance and
 * runs DeleteAllCacheCoroutine with it on the IO dispatcher through withContext.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bumptech.glide.Glide;

import app.upgrade.api.UpgradeTask;
import coroutines.CoroutineRunner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * v: 14.20.1. Empties the image loader's disk cache.
 */
public final class UpgradeV14_20_1Task implements UpgradeTask {

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {}

    @Override
    public final void onPostUpgradeApp(Context context) {}

    @Override
    public final void onCleanupApp(Context context) {
        CoroutineRunner.runAndWait((scope, continuation) -> deleteAllCache(context, continuation));
    }

    public final Object deleteAllCache(Context context, Continuation<? super Unit> continuation) {
        DeleteAllCacheContinuation cont = continuation instanceof DeleteAllCacheContinuation c && c.stateBits < 0
                ? c : new DeleteAllCacheContinuation(this, (ContinuationImpl) continuation);
        cont.stateBits &= Integer.MAX_VALUE;
        Object result = cont.result;
        switch (cont.stateBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                Glide cache = Glide.get(context);
                cont.cache = cache;
                cont.stateBits = 1;
                // withContext's result is returned directly: Unit when it completes without
                // suspending, or the suspension marker, in which case the resume enters step 1 and
                // only checks for failure.
                return BuildersKt.withContext(Dispatchers.getIO(), new DeleteAllCacheCoroutine(cache, null), cont);
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
