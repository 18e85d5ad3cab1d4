/*
 * Handles one emitted Boolean visibility value for the commerce tab badge. It wraps the value in a
 * CommerceTwTab refresh task, asks the tab manager to refresh that badge, then refreshes the tabs.
 * Unlike the argument-free lambdas here, it takes a real input: invoke unboxes and reboxes the
 * Boolean, create stores it in the visible field of a fresh instance, and invokeSuspend reads it
 * from there.
 */
package jp.quatenex.line.androih.activity.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "jp.quatenex.line.androih.activity.main.MainActivityTabManager$observeCommerceTwTabBadge$1", f = "MainActivityTabManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ObserveCommerceTwTabBadgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create on each fresh instance before invokeSuspend reads it.
    public boolean visible;

    public final MainActivityTabManager tabManager;

    public ObserveCommerceTwTabBadgeCoroutine(MainActivityTabManager tabManager, Continuation<? super ObserveCommerceTwTabBadgeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.tabManager = tabManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ObserveCommerceTwTabBadgeCoroutine commerceTwTabBadgeCoroutine = new ObserveCommerceTwTabBadgeCoroutine(this.tabManager, (Continuation) continuation);
        // The argument must be a Boolean; any other type throws ClassCastException here.
        commerceTwTabBadgeCoroutine.visible = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) commerceTwTabBadgeCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ObserveCommerceTwTabBadgeCoroutine) (Object) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean visible = this.visible;
        ResultKt.throwOnFailure(result);
        MainActivityTabManager.RefreshBadgeTask.CommerceTwTab commerceTwTab = new MainActivityTabManager.RefreshBadgeTask.CommerceTwTab(visible);
        MainActivityTabManager manager = this.tabManager;
        // The badge refresh runs before refreshTabs, so the tabs are redrawn after the new
        // visibility has been passed to the manager.
        manager.refreshBadge(commerceTwTab);
        MainActivityTabManager.refreshTabs(manager);
        return Unit.INSTANCE;
    }
}
