/*
 * Copies the message count badge type from the old general key-value store into MemberRepository
 * during the upgrade phase. migrateMessageCountBadgeType reads the repository first. It writes the
 * old value under the same key only when the repository has nothing and the old store has a value,
 * so an existing repository value is kept. The repository and the step number live in the method's
 * continuation across suspensions.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import component.ComponentProvider;
import coroutines.CoroutineRunner;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKey;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKeyValueDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import member.MemberRepository;

/**
 * v: 15.17.0. Moves the message count badge type from the general key-value table into
 * MemberRepository, unless the repository already has one.
 */
public final class UpgradeV15_17_0Task implements UpgradeTask {
    public static final String MESSAGE_COUNT_BADGE_TYPE = "message_count_badge_type";

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {
        CoroutineRunner.runAndWait((scope, continuation) -> migrateMessageCountBadgeType(context, continuation));
    }

    @Override
    public final void onPostUpgradeApp(Context context) {}

    @Override
    public final void onCleanupApp(Context context) {}

    public final Object migrateMessageCountBadgeType(Context context, Continuation<? super Unit> continuation) {
        MigrateMessageCountBadgeContinuation cont = continuation instanceof MigrateMessageCountBadgeContinuation c && c.stateBits < 0
                ? c : new MigrateMessageCountBadgeContinuation(this, (ContinuationImpl) continuation);
        cont.stateBits &= Integer.MAX_VALUE;
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        MemberRepository repository;
        switch (cont.stateBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                repository = ComponentProvider.get(context, MemberRepository.KEY);
                // Kept so that a resume at step 1 still has the repository for the write.
                cont.memberRepository = repository;
                cont.stateBits = 1;
                // result is the value already stored, or the suspension marker; after a resume it
                // arrives through cont.result.
                result = repository.get(MESSAGE_COUNT_BADGE_TYPE, cont);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                repository = cont.memberRepository;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Read after the repository lookup: repository null with old "x" writes "x", while
        // repository "y" stays "y" whatever the old store holds.
        String legacy = GeneralKeyValueDao.getString(GeneralKey.MESSAGE_COUNT_BADGE_TYPE);
        if (result != null || legacy == null) {
            return Unit.INSTANCE;
        }
        cont.stateBits = 2;
        // If put suspends, the resume enters step 2, which only checks for failure and returns.
        return repository.put(MESSAGE_COUNT_BADGE_TYPE, legacy, cont);
    }
}
