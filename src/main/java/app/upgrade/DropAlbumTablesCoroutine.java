/*
 * A coroutine body that drops four album tables from the ALBUM database. create makes a fresh copy
 * for each completion, invoke runs that copy immediately, and invokeSuspend performs the drops and
 * returns Unit.
 */
package app.upgrade;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseManager;
import database.DatabaseType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV15_14_0$onUpgradeApp$1", f = "AppUpgradeTaskV15_14_0.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DropAlbumTablesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The caller passes the arity. create always uses 2, matching the scope and completion
    // arguments of Function2.
    public DropAlbumTablesCoroutine(final int arity, final Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DropAlbumTablesCoroutine(2, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((DropAlbumTablesCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // Any SQLException from opening the database or from a drop is swallowed. Tables dropped
        // before the failure stay dropped; the later statements are skipped, and the block still
        // returns Unit.
        try {
            SQLiteDatabase db = DatabaseManager.getDatabase(DatabaseType.ALBUM);
            // IF EXISTS turns each statement into a no-op when the table is already gone, so a
            // repeated run does not throw.
            db.execSQL("DROP TABLE IF EXISTS album_fetch_info_v5");
            db.execSQL("DROP TABLE IF EXISTS album_list_info_v5");
            db.execSQL("DROP TABLE IF EXISTS photo_v5");
            db.execSQL("DROP TABLE IF EXISTS album_v5");
        } catch (SQLException e) {}
        return Unit.INSTANCE;
    }
}
