/*
 * An upgrade step that removes the video_analysis.db database without blocking the upgrade
 * callback. onUpgradeApp starts DeleteDatabaseCoroutine on an IO-dispatched scope that the task
 * owns, and the coroutine calls Context.deleteDatabase. The SQLiteDatabase passed in is not used,
 * and the post-upgrade and cleanup hooks do nothing.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Deletes the video_analysis database in the background.
 */
public final class DeleteVideoAnalysisDbUpgradeTask implements UpgradeTask {
    public final CoroutineScope scope;

    public DeleteVideoAnalysisDbUpgradeTask() {
        // The scope is created once per task instance on the IO dispatcher. onUpgradeApp returns
        // as soon as the coroutine is launched, which can be before the file is gone.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {
        // This instance is built with a null completion. launch supplies its own completion and
        // calls create, which copies the Context into a new coroutine.
        DeleteDatabaseCoroutine deleteDatabaseCoroutine = new DeleteDatabaseCoroutine(context, null);
        // An empty extra context with DEFAULT start schedules the body right away on the scope's
        // IO dispatcher.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, deleteDatabaseCoroutine);
    }

    @Override
    public final void onPostUpgradeApp(Context context) {}

    @Override
    public final void onCleanupApp(Context context) {}

    @DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV15_1_0$onUpgradeApp$1", f = "AppUpgradeTaskV15_1_0.kt", l = {}, m = "invokeSuspend", v = 2)
    final class DeleteDatabaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        private final Context context;

        DeleteDatabaseCoroutine(final Context context, final Continuation<? super DeleteDatabaseCoroutine> completion) {
            super(2, (Continuation) completion);
            this.context = context;
        }

        @Override
        public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new DeleteDatabaseCoroutine(context, (Continuation) completion);
        }

        @Override
        public final Object invoke(final Object scope, final Object completion) {
            return ((DeleteDatabaseCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object result) {
            ResultKt.throwOnFailure(result);
            // deleteDatabase returns false when there is no such database, and the result is
            // ignored, so running this step again does not fail.
            context.deleteDatabase("video_analysis.db");
            return Unit.INSTANCE;
        }
    }
}
