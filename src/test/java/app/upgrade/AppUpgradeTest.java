/*
 * Robolectric tests of the upgrade run that SplashActivity performs when the last_version stored
 * in app_upgrade is older than the current one. Each test seeds BackendServer account state,
 * databases, cache files, GeneralKeyValueDao keys and preference files. It then records a starting
 * version, launches the splash screen and checks what the upgrade tasks moved, cleared or fetched.
 * The starting version chooses which tasks apply, so the same seeded data gives different results
 * from 10.0.0, 10.18.0, 14.0.0 and 26.1.0.
 */
package app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.AccountServer;
import backend.BackendServer;
import com.bumptech.glide.Glide;
import component.ComponentProvider;
import database.DatabaseManager;
import database.DatabaseType;
import jp.quatenex.line.androih.activity.SplashActivity;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKey;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKeyValueDao;
import jp.quatenex.line.androih.service.ServiceComponent;
import search.SearchDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountServer server = BackendServer.get().account;

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * commit writes synchronously, so the recorded version is in place before setup() creates the
     * activity that reads it.
     */
    private void startUpgradedFrom(String version) {
        prefs("app_upgrade").edit().putString("last_version", version).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds. It then asserts once more, so
     * a timeout fails the test instead of returning quietly.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void upgradeRunsEachTaskOnce() throws Exception {
        server.loggedIn = true;
        server.phoneRegistration = true;
        server.homeNotifications = true;
        server.ownedPackages.add("p1");
        server.subscribedPackages.add("s1");
        server.soundEffects.add("e1");
        server.services.add("news");
        server.groups.add("g1");
        context.openOrCreateDatabase("video_analysis.db", 0, null).close();
        SQLiteDatabase album = DatabaseManager.getDatabase(DatabaseType.ALBUM);
        album.execSQL("CREATE TABLE photo_v5 (id INTEGER)");
        // The search component is fetched before the SEARCH database is opened; the insert below
        // relies on search_index existing by then.
        ComponentProvider.get(context, SearchDatabase.KEY);
        SQLiteDatabase search = DatabaseManager.getDatabase(DatabaseType.SEARCH);
        search.execSQL("INSERT INTO search_index (content) VALUES ('hi')");
        File image = new File(Glide.get(context).getDiskCacheDir(), "a");
        File data = new File(context.getCacheDir(), "data_cache/a");
        data.getParentFile().mkdirs();
        // && stops at the first false, so the second file is created only if the first was. The
        // assertion fails if either file could not be created.
        assertTrue(image.createNewFile() && data.createNewFile());
        GeneralKeyValueDao.putBoolean(GeneralKey.CHATROOM_STICKER_PREVIEW, true);
        GeneralKeyValueDao.putString(GeneralKey.SEARCH_ENTRY_COLLECTION_MENU_CACHE_STORAGE_JSON, "{}");
        GeneralKeyValueDao.putString(GeneralKey.SQUARE_RECENTLY_JOINED_MY_MEMBER_ID, "m1");
        GeneralKeyValueDao.putString(GeneralKey.SQUARE_RECENTLY_JOINED_MY_MEMBER_DISPLAY_NAME, "Ann");
        GeneralKeyValueDao.putString(GeneralKey.MESSAGE_COUNT_BADGE_TYPE, "DOT");
        GeneralKeyValueDao.putString(GeneralKey.HAS_VISITED_FONT_SETTING, "true");
        prefs("timeline").edit().putLong("PREF_KEY_LAST_GROUP_SYNC_TIME", 5).commit();
        prefs("timeline_sync").edit().putLong("revision", 7).commit();

        startUpgradedFrom("10.0.0");

        // The new version is read straight after setup returns, while the database deletion on the
        // next line is awaited rather than read at once.
        assertEquals("26.2.0", prefs("app_upgrade").getString("last_version", null));
        await(() -> !context.getDatabasePath("video_analysis.db").exists());
        assertEquals(0, DatabaseUtils.queryNumEntries(album, "sqlite_master", "name = 'photo_v5'"));
        assertEquals(0, DatabaseUtils.queryNumEntries(search, "search_index"));
        assertEquals("", GeneralKeyValueDao.getString(GeneralKey.SEARCH_ENTRY_COLLECTION_MENU_CACHE_STORAGE_JSON));
        assertEquals("p1", prefs("package_sync").getString("OWNED_PACKAGE", null));
        assertEquals("s1", prefs("package_sync").getString("SUBSCRIBED_PACKAGE", null));
        assertEquals("e1", prefs("sound_effect").getString("SYNC_ALL", null));
        assertTrue(prefs("notification_settings").getLong("LAST_UPGRADE_TIME", 0) > 0);
        assertTrue(prefs("notification_settings").getBoolean("HOME_NOTIFICATION", false));
        assertEquals("true", prefs("settings").getString("phone_registration", null));
        assertFalse(image.exists() || data.exists());
        assertTrue(GeneralKeyValueDao.getBoolean(GeneralKey.MORE_MENU_INFO_NEED_UPDATE));
        assertEquals(List.of("news"), ComponentProvider.get(context, ServiceComponent.KEY).services);
        assertEquals("true", prefs("user_settings").getString("sticker_preview", null));
        // The default passed here is 5, so reading 0 proves the key was rewritten to 0 rather than
        // removed. The revision key below, by contrast, must be gone.
        assertEquals(0, prefs("timeline").getLong("PREF_KEY_LAST_GROUP_SYNC_TIME", 5));
        assertFalse(prefs("timeline_sync").contains("revision"));
        assertEquals("m1", prefs("member").getString(UpgradeV14_0_0Task.MEMBER_ID, null));
        assertEquals("Ann", prefs("member").getString(UpgradeV14_0_0Task.DISPLAY_NAME, null));
        assertEquals("DOT", prefs("member").getString(UpgradeV15_17_0Task.MESSAGE_COUNT_BADGE_TYPE, null));
        assertEquals("true", prefs("settings").getString(UpgradeV15_0_0Task.HAS_VISITED_FONT_SETTING, null));

        // A second launch, with last_version now 26.2.0, must not repeat the tasks: the cache JSON
        // key reset to {} survives it.
        GeneralKeyValueDao.putString(GeneralKey.SEARCH_ENTRY_COLLECTION_MENU_CACHE_STORAGE_JSON, "{}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("{}", GeneralKeyValueDao.getString(GeneralKey.SEARCH_ENTRY_COLLECTION_MENU_CACHE_STORAGE_JSON));
    }

    @Test
    public void recentUpgradeKeepsTheUsersChoicesAndRecoversGroups() {
        server.loggedIn = true;
        server.groups.add("g1");
        prefs("user_settings").edit().putString("sticker_preview", "true").commit();
        GeneralKeyValueDao.putString(GeneralKey.SEARCH_ENTRY_COLLECTION_MENU_CACHE_STORAGE_JSON, "{}");
        // From 26.1.0 the sticker preview choice and the cache JSON stay as set, while the
        // server's groups still reach GROUP_IDS.
        startUpgradedFrom("26.1.0");
        assertEquals("true", prefs("user_settings").getString("sticker_preview", null));
        assertEquals("{}", GeneralKeyValueDao.getString(GeneralKey.SEARCH_ENTRY_COLLECTION_MENU_CACHE_STORAGE_JSON));
        assertEquals("g1", GeneralKeyValueDao.getString(GeneralKey.GROUP_IDS));
    }

    @Test
    public void belowTheRecoveryVersionNothingIsEnqueued() {
        server.loggedIn = true;
        server.groups.add("g1");
        startUpgradedFrom("10.18.0");
        // From 10.18.0 the same logged-in user with group g1 gets no GROUP_IDS value at all.
        assertNull(GeneralKeyValueDao.getString(GeneralKey.GROUP_IDS));
    }

    @Test
    public void setTimelineFlagLeavesTheSyncTime() {
        GeneralKeyValueDao.putBoolean(GeneralKey.TIMELINE_CUSTOM_LIST_MEMBER_INFOS_SETTED, true);
        prefs("timeline").edit().putLong("PREF_KEY_LAST_GROUP_SYNC_TIME", 5).commit();
        startUpgradedFrom("26.1.0");
        // With the flag set, the group sync time stays 5, unlike the first test, where it is reset
        // to 0.
        assertEquals(5, prefs("timeline").getLong("PREF_KEY_LAST_GROUP_SYNC_TIME", 0));
    }

    @Test
    public void notLoggedInSkipsTheSyncs() {
        // server.loggedIn is not set in this test, and neither server-fetched setting is written
        // even though both server flags are true.
        server.phoneRegistration = true;
        server.homeNotifications = true;
        startUpgradedFrom("14.0.0");
        assertFalse(prefs("settings").contains("phone_registration"));
        assertFalse(prefs("notification_settings").contains("HOME_NOTIFICATION"));
    }
}
