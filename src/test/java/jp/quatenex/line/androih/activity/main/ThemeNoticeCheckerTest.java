/*
 * Robolectric tests of ThemeNoticeChecker.startAutoUpdateIfNeeded, taken from a freshly built
 * MainActivity, for a notice of theme-1 at version 5. The notice is checked against the target id
 * and version stored in SettingStore. The listener appends each call to told, so both the order
 * and the timing of calls are checked. A matching target returns true and reports waiting false at
 * once, while startAutoUpdate follows only after the main looper runs.
 */
package jp.quatenex.line.androih.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import setting.SettingStore;
import settingkey.SettingKey;
import themedata.ThemeInfo;

@RunWith(RobolectricTestRunner.class)
public class ThemeNoticeCheckerTest {
    private static final SettingKey ID = SettingKey.THEME_NEED_UPGRADE_TARGET_ID;
    private static final SettingKey VERSION = SettingKey.THEME_NEED_UPGRADE_TARGET_VERSION;

    /**
     * Listener calls in arrival order, recorded as waiting with its flag, or start.
     */
    private final List<String> told = new ArrayList<>();

    private final ThemeNoticeChecker.Listener listener = new ThemeNoticeChecker.Listener() {
        @Override
        public void onStateChanged(boolean waiting) {
            told.add("waiting " + waiting);
        }

        @Override
        public void startAutoUpdate() {
            told.add("start");
        }
    };

    /** Runs the main screen's checker for a notice of theme-1 at version 5. */
    private boolean check() throws InterruptedException {
        ThemeNoticeChecker checker = Robolectric.buildActivity(MainActivity.class).setup().get().getThemeNoticeChecker();
        // runBlocking returns Object, so the suspend call's result is cast to Boolean.
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> checker.startAutoUpdateIfNeeded(new ThemeInfo("theme-1", 5), listener, continuation));
    }

    private static void store(SettingKey key, String value) {
        SettingStore.getInstance().putString(null, key, value);
    }

    private static String stored(SettingKey key) {
        return SettingStore.getInstance().getString(null, key, null);
    }

    @Test
    public void matchingTargetStartsAutoUpdateThroughHandler() throws InterruptedException {
        store(ID, "theme-1");
        store(VERSION, "5");
        assertTrue(check());
        assertEquals(List.of("waiting false"), told);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("waiting false", "start"), told);
        // Both keys are emptied rather than removed, so they read as empty strings, not null.
        assertEquals("", stored(ID));
        assertEquals("", stored(VERSION));
    }

    @Test
    public void otherVersionReturnsFalseAndClears() throws InterruptedException {
        store(ID, "theme-1");
        store(VERSION, "4");
        // Version 4 against the checked 5 returns false, and no listener call comes even after the
        // looper runs.
        assertFalse(check());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), told);
        assertEquals("", stored(ID));
        assertEquals("", stored(VERSION));
    }

    @Test
    public void noTargetReturnsFalseAndLeavesStore() throws InterruptedException {
        store(VERSION, "5");
        assertFalse(check());
        // Without a stored id the check returns false without writing, so the id stays null and
        // the version stays 5.
        assertNull(stored(ID));
        assertEquals("5", stored(VERSION));
    }
}
