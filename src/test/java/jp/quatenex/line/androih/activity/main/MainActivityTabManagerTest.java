/*
 * Robolectric tests of the main screen's badges for the calls, wallet and shopping tabs. open
 * stores a missed-call count, enables the wallet and its badge, builds MainActivity and waits for
 * both badges. Each test then changes a setting or the server state. Where the value is read only
 * on start, the test restarts the screen through the kept controller before waiting for the new
 * badge text.
 */
package jp.quatenex.line.androih.activity.main;

import static jp.quatenex.line.androih.activity.main.MainActivityTabManager.TAB_CALLS;
import static jp.quatenex.line.androih.activity.main.MainActivityTabManager.TAB_SHOPPING;
import static jp.quatenex.line.androih.activity.main.MainActivityTabManager.TAB_WALLET;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import backend.BackendServer;
import com.linecorp.wallet.WalletBadgeChecker;
import component.Components;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import setting.SettingStore;
import settingkey.SettingKey;
import tab.TabSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTabManagerTest {
    /**
     * Kept so a test can stop and restart the same activity and have its badges read again.
     */
    private ActivityController<MainActivity> screen;

    /** Opens the main screen with a missed-call count of 3 and a wallet badge, and sees both. */
    private MainActivityTabManager open() throws InterruptedException {
        storeCount("3");
        BackendServer.get().mainTabs.walletEnabled = true;
        Components.get(RuntimeEnvironment.getApplication(), WalletBadgeChecker.FACTORY).badgeStore.setHasBadge(true);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTabManager tabs = screen.get().getTabManager();
        await(tabs, TAB_CALLS, "3");
        await(tabs, TAB_WALLET, "N");
        return tabs;
    }

    private static void storeCount(String count) {
        SettingStore.getInstance().putString(null, SettingKey.APP_CALLHISTORY_TAB_BADGECOUNT, count);
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, idling the main looper each round. It then
     * asserts, so a badge that never appears fails showing its last text.
     */
    private static void await(MainActivityTabManager tabs, String tab, String badge) throws InterruptedException {
        TextView view = tabs.tab(tab).badge.view;
        // contentEquals compares directly with the CharSequence that getText returns.
        for (int i = 0; i < 500 && !badge.contentEquals(view.getText()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(badge, view.getText().toString());
    }

    @Test
    public void mainScreenShowsMissedCallsAndWalletBadge() throws InterruptedException {
        open();
    }

    @Test
    public void nonNumericCountShowsNone() throws InterruptedException {
        MainActivityTabManager tabs = open();
        storeCount("abc");
        // A count that is not a number leaves the calls badge empty once the restart reads it
        // again.
        screen.stop().restart();
        await(tabs, TAB_CALLS, "");
    }

    @Test
    public void openingCallTabResetsCount() throws InterruptedException {
        MainActivityTabManager tabs = open();
        // Clicking the calls tab clears its badge and stores 0 as the count.
        tabs.tab(TAB_CALLS).view.performClick();
        await(tabs, TAB_CALLS, "");
        assertEquals("0", SettingStore.getInstance().getString(null, SettingKey.APP_CALLHISTORY_TAB_BADGECOUNT, null));
    }

    @Test
    public void disabledBadgeReadsNothing() throws InterruptedException {
        MainActivityTabManager tabs = open();
        // Disabled badges show nothing after the restart, even though the count and the wallet
        // badge are still set.
        TabSettings.getInstance().setBadgeDisabled(TAB_CALLS, true);
        TabSettings.getInstance().setBadgeDisabled(TAB_WALLET, true);
        screen.stop().restart();
        await(tabs, TAB_CALLS, "");
        await(tabs, TAB_WALLET, "");
    }

    @Test
    public void commerceTwFalseHidesItsBadge() throws InterruptedException {
        // Set before open so that the shopping badge starts as N.
        BackendServer.get().mainTabs.commerceTwTabBadge.setValue(true);
        MainActivityTabManager tabs = open();
        await(tabs, TAB_SHOPPING, "N");
        // No restart follows, so the screen must react to the value change by itself.
        BackendServer.get().mainTabs.commerceTwTabBadge.setValue(false);
        await(tabs, TAB_SHOPPING, "");
    }
}
