/*
 * Holds the suspended state of WalletOrMiniTabCommon.runOnMainThread$suspendImpl between its two
 * suspension points. The public fields keep what that method needs after it resumes. invokeSuspend
 * re-enters the method with this object.
 */
package jp.quatenex.line.androih.activity.main;

import badge.BadgeContext;

import com.linecorp.wallet.WalletBadgeChecker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * WalletOrMiniTabCommon.runOnMainThread 의 continuation.
 */
@DebugMetadata(c = "jp.quatenex.line.androih.activity.main.MainActivityTabManager$RefreshBadgeTask$WalletOrMiniTabCommon", f = "MainActivityTabManager.kt", l = {1234, 1238}, m = "runOnMainThread$suspendImpl", v = 2)
public final class RunOnMainThreadContinuation extends ContinuationImpl {
    public MainActivityTabManager.RefreshBadgeTask.WalletOrMiniTabCommon tab;

    public MainActivityTabManager tabManager;

    public WalletBadgeChecker wallet;

    public BadgeContext badgeContext;

    public UtsNameProvider tabState;

    // Latest resumed value, kept here for the re-entered method to read.
    public Object result;

    public int labelFlags;

    public final MainActivityTabManager.RefreshBadgeTask.WalletOrMiniTabCommon tabContinuation;

    public RunOnMainThreadContinuation(MainActivityTabManager.RefreshBadgeTask.WalletOrMiniTabCommon walletOrMiniTab, ContinuationImpl continuation) {
        super(continuation);
        this.tabContinuation = walletOrMiniTab;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering. The bit is ORed in, so the lower
        // label bits stay unchanged.
        this.labelFlags |= Integer.MIN_VALUE;
        return MainActivityTabManager.RefreshBadgeTask.WalletOrMiniTabCommon.runOnMainThread$suspendImpl(this.tabContinuation, null, this);
    }
}
