/*
 * Keeps the suspended state of SquareTab.updateGnbBadge, namely the tab manager and the last
 * resumed result, and re-enters that method when resumed.
 */
package jp.quatenex.line.androih.activity.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * SquareTab.updateGnbBadge 의 continuation.
 */
@DebugMetadata(c = "jp.quatenex.line.androih.activity.main.MainActivityTabManager$RefreshBadgeTask$SquareTab", f = "MainActivityTabManager.kt", l = {1035}, m = "updateGnbBadge", v = 2)
public final class UpdateGnbBadgeContinuation extends ContinuationImpl {

    public MainActivityTabManager tabManager;

    public Object result;

    public int labelFlags;

    // Tab whose updateGnbBadge is re-entered; fixed at construction.
    public final MainActivityTabManager.RefreshBadgeTask.SquareTab tab;

    public UpdateGnbBadgeContinuation(MainActivityTabManager.RefreshBadgeTask.SquareTab squareTab, ContinuationImpl continuation) {
        super(continuation);
        this.tab = squareTab;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is ORed into the label so its lower bits stay intact. The method is then
        // re-entered with placeholder null and zero arguments plus this object.
        this.labelFlags |= Integer.MIN_VALUE;
        return this.tab.updateGnbBadge(null, null, 0, this);
    }
}
