/*
 * Keeps the suspended state of TimelineTab.updateLiveShortGnbAnimationView, namely the tab manager
 * and the last resumed result, and calls that method again with itself when resumed.
 */
package jp.quatenex.line.androih.activity.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.activity.main.MainActivityTabManager$RefreshBadgeTask$TimelineTab", f = "MainActivityTabManager.kt", l = {1105}, m = "updateLiveShortGnbAnimationView", v = 2)
public final class UpdateLiveShortGnbContinuation extends ContinuationImpl {

    public MainActivityTabManager tabManager;

    public Object result;

    public int labelFlags;

    // Timeline tab owning the re-entered method; set once in the constructor.
    public final MainActivityTabManager.RefreshBadgeTask.TimelineTab tab;

    public UpdateLiveShortGnbContinuation(MainActivityTabManager.RefreshBadgeTask.TimelineTab timelineTab, ContinuationImpl continuation) {
        super(continuation);
        this.tab = timelineTab;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit leaves the lower label bits unchanged before the method is
        // re-entered with this object.
        this.labelFlags |= Integer.MIN_VALUE;
        return this.tab.updateLiveShortGnbAnimationView(null, null, this);
    }
}
