/*
 * Copies two values about the user's recently joined square member, the member id and the display
 * name, from the old general key-value store into MemberRepository during the upgrade phase.
 * onUpgradeApp runs the two migrations one after the other through CoroutineRunner.runAndWait.
 * Each migration is a resumable method that keeps its repository and step number in its own
 * continuation. Each reads the repository first and writes the old value under the same key only
 * when that read gives null and the old store has a value. Nothing here deletes the old entry.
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
 * v: 14.0.0. Moves the square's recently joined member of the user from the general key-value
 * table into MemberRepository, unless the repository already has one.
 */
public final class UpgradeV14_0_0Task implements UpgradeTask {
    /**
     * These are keys in MemberRepository; the old values are read under the matching GeneralKey
     * constants.
     */
    public static final String MEMBER_ID = "square_recently_joined_my_member_id";
    public static final String DISPLAY_NAME = "square_recently_joined_my_member_display_name";

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {
        CoroutineRunner.runAndWait((scope, continuation) -> migrateSquareRecentlyJoinedMyMemberId(context, continuation));
        CoroutineRunner.runAndWait((scope, continuation) -> migrateSquareRecentlyJoinedMyMemberDisplayName(context, continuation));
    }

    @Override
    public final void onPostUpgradeApp(Context context) {}

    @Override
    public final void onCleanupApp(Context context) {}

    public final Object migrateSquareRecentlyJoinedMyMemberId(Context context, Continuation<? super Unit> continuation) {
        // Only a continuation of this kind with a negative stateBits (top bit set, marking a
        // resume into this method) is reused.
        MigrateMemberIdContinuation cont = continuation instanceof MigrateMemberIdContinuation c && c.stateBits < 0
                ? c : new MigrateMemberIdContinuation(this, (ContinuationImpl) continuation);
        cont.stateBits &= Integer.MAX_VALUE;
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        MemberRepository repository;
        switch (cont.stateBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                repository = ComponentProvider.get(context, MemberRepository.KEY);
                // Kept so that a resume at step 1 can go on to the write with the same repository.
                cont.memberRepository = repository;
                cont.stateBits = 1;
                // result becomes either the value already stored under MEMBER_ID or the suspension
                // marker; after a resume the value arrives through cont.result.
                result = repository.get(MEMBER_ID, cont);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                repository = cont.memberRepository;
                ResultKt.throwOnFailure(result);
                break;
            // Step 2 is reached only when put suspended; the migration is then finished.
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The old store is read only after the repository lookup has completed.
        String legacy = GeneralKeyValueDao.getString(GeneralKey.SQUARE_RECENTLY_JOINED_MY_MEMBER_ID);
        // Worked cases: repository "m1" with old "m2" keeps "m1"; repository null with old null
        // writes nothing; repository null with old "m2" writes "m2".
        if (result != null || legacy == null) {
            return Unit.INSTANCE;
        }
        cont.stateBits = 2;
        // put's result is returned as is: Unit when it finishes at once, or the suspension marker,
        // in which case the resume enters step 2.
        return repository.put(MEMBER_ID, legacy, cont);
    }

    /**
     * Same steps as the member id migration, using DISPLAY_NAME and its GeneralKey.
     */
    public final Object migrateSquareRecentlyJoinedMyMemberDisplayName(Context context, Continuation<? super Unit> continuation) {
        MigrateDisplayNameContinuation cont = continuation instanceof MigrateDisplayNameContinuation c && c.stateBits < 0
                ? c : new MigrateDisplayNameContinuation(this, (ContinuationImpl) continuation);
        cont.stateBits &= Integer.MAX_VALUE;
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        MemberRepository repository;
        switch (cont.stateBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                repository = ComponentProvider.get(context, MemberRepository.KEY);
                cont.memberRepository = repository;
                cont.stateBits = 1;
                result = repository.get(DISPLAY_NAME, cont);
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
        String legacy = GeneralKeyValueDao.getString(GeneralKey.SQUARE_RECENTLY_JOINED_MY_MEMBER_DISPLAY_NAME);
        if (result != null || legacy == null) {
            return Unit.INSTANCE;
        }
        cont.stateBits = 2;
        return repository.put(DISPLAY_NAME, legacy, cont);
    }
}
