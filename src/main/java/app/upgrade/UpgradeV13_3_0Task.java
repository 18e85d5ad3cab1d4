/*
 * Resets the full-text search store during the upgrade phase by dropping it and creating it again.
 * onUpgradeApp passes recreateFtsDB to CoroutineRunner.runAndWait. That method fetches
 * SearchDatabase through ComponentProvider, drops it on the IO dispatcher and then calls create.
 * The step number kept in the continuation makes sure create runs only after the drop has
 * finished, even across a suspension.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import component.ComponentProvider;
import coroutines.CoroutineRunner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import search.SearchDatabase;

/**
 * v: 13.3.0. Recreates the full-text search table.
 */
public final class UpgradeV13_3_0Task implements UpgradeTask {

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {
        CoroutineRunner.runAndWait((scope, continuation) -> recreateFtsDB(context, continuation));
    }

    @Override
    public final void onPostUpgradeApp(Context context) {}

    @Override
    public final void onCleanupApp(Context context) {}

    public final Object recreateFtsDB(Context context, Continuation<? super Unit> continuation) {
        // A negative stateBits means the top bit is set, which marks a resume into this method;
        // only then is the continuation reused.
        RecreateFtsDbContinuation cont = continuation instanceof RecreateFtsDbContinuation c && c.stateBits < 0
                ? c : new RecreateFtsDbContinuation(this, (ContinuationImpl) continuation);
        cont.stateBits &= Integer.MAX_VALUE;
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SearchDatabase database;
        switch (cont.stateBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                database = ComponentProvider.get(context, SearchDatabase.KEY);
                // Stored so that a resume at step 1, where the local is gone, can still call
                // create on the same database.
                cont.database = database;
                cont.stateBits = 1;
                final SearchDatabase dropped = database;
                if (BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                    dropped.drop();
                    return Unit.INSTANCE;
                }, cont) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                database = cont.database;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths reach this line: directly when the drop did not suspend, or after a resume at
        // step 1. create runs outside the withContext block.
        database.create();
        return Unit.INSTANCE;
    }
}
