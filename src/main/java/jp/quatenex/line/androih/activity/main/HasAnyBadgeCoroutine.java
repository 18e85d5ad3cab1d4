/*
 * Decides whether the wallet-or-mini tab should show a badge and returns the answer as a Boolean.
 * invoke builds a fresh instance through create and runs invokeSuspend straight through, with no
 * suspension points. A tab with badgeDisabled set always yields false. Otherwise the stored badge
 * flag counts only when one of three gates passes, tried in order: wallet config enabled, then
 * region-and-setting eligibility, then the checker's isTarget.
 */
package jp.quatenex.line.androih.activity.main;

import android.content.Context;

import appconfig.AppConfigComponent;

import badgestore.BadgeStore;

import com.linecorp.wallet.WalletBadgeChecker;
import com.linecorp.wallet.WalletTabFragment;

import component.Components;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "jp.quatenex.line.androih.activity.main.MainActivityTabManager$RefreshBadgeTask$WalletOrMiniTabCommon$hasAnyBadge$2", f = "MainActivityTabManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class HasAnyBadgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the badgeDisabled switch that skips every other check.
    public final MainActivityTabManager.RefreshBadgeTask.WalletOrMiniTabCommon tab;

    public final WalletBadgeChecker wallet;

    public HasAnyBadgeCoroutine(MainActivityTabManager.RefreshBadgeTask.WalletOrMiniTabCommon tab, WalletBadgeChecker wallet, Continuation<? super HasAnyBadgeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.tab = tab;
        this.wallet = wallet;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HasAnyBadgeCoroutine(this.tab, this.wallet, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HasAnyBadgeCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int badgeCount;
        boolean hasBadge = false;
        // Disabled tab: no config, profile, settings or store lookups are made.
        if (this.tab.badgeDisabled) {
            badgeCount = 0;
        } else {
            WalletBadgeChecker checker = this.wallet;
            Context context = checker.context;
            BadgeStore badgeStore = checker.badgeStore;
            // The first gate that passes decides, and later gates are not evaluated. Every passing
            // gate gives the same outcome: 1 when badgeStore.hasBadge() is true, else 0.
            if (Components.get(context, AppConfigComponent.FACTORY).getConfig().getWalletConfig().isEnabled()) {
                if (badgeStore.hasBadge()) {
                    badgeCount = 1;
                } else {
                    badgeCount = 0;
                }
            } else if (WalletTabFragment.Eligibility.isEligible(checker.profileProvider.getProfile().region, checker.settingsProvider.get().getWalletSetting())) {
                if (badgeStore.hasBadge()) {
                    badgeCount = 1;
                } else {
                    badgeCount = 0;
                }
            } else if (checker.isTarget()) {
                if (badgeStore.hasBadge()) {
                    badgeCount = 1;
                } else {
                    badgeCount = 0;
                }
            } else {
                // No gate passed, so a stored badge flag is ignored.
                badgeCount = 0;
            }
        }
        // badgeCount is only ever 0 or 1. Example: config disabled, region eligible and hasBadge
        // true gives 1, which returns TRUE.
        if (badgeCount > 0) {
            hasBadge = true;
        }
        return Boolean.valueOf(hasBadge);
    }
}
