/*
 * A suspend lambda of arity two whose body calls MutualTrackingRequester.request once and
 * completes with Unit; create makes a fresh instance bound to the given completion, and invoke
 * runs that new instance's body.
 */
package tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Makes the mutual-tracking request once.
 */
public final class MutualTrackingRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutualTrackingRequester requester;

    public MutualTrackingRequestCoroutine(MutualTrackingRequester requester, Continuation<? super MutualTrackingRequestCoroutine> completion) {
        super(2, (Continuation) completion);
        this.requester = requester;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance, so the same requester can run again with a new
        // completion.
        return (Continuation<Unit>) (Continuation) new MutualTrackingRequestCoroutine(this.requester, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MutualTrackingRequestCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the request is made.
        ResultKt.throwOnFailure(result);
        this.requester.request();
        return Unit.INSTANCE;
    }
}
