/*
 * An upgrade step in two phases. During the upgrade it blanks the cached search-entry menu JSON.
 * Afterwards it launches a package sync coroutine on an IO scope and asks the sound effect manager
 * for a full sync. The cleanup hook does nothing.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import component.ComponentProvider;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKey;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKeyValueDao;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import packagesync.PackageSyncState;
import soundeffect.SoundEffectManager;
import soundeffectsync.SyncType;

public final class SearchCacheUpgradeTask implements UpgradeTask {
      public final CoroutineScope scope;

      public SearchCacheUpgradeTask() {
          // Created per task instance. Coroutines launched on it run on the IO dispatcher, apart
          // from the caller's thread.
          this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
      }

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {
        // Overwrites the stored JSON with an empty string instead of removing the key. The
        // SQLiteDatabase argument is not used.
        GeneralKeyValueDao.putString(
                GeneralKey.SEARCH_ENTRY_COLLECTION_MENU_CACHE_STORAGE_JSON,
                ""
        );
    }

    @Override
    public final void onPostUpgradeApp(Context context) {
        PackageSyncState packageSyncState = ComponentProvider.get(context, PackageSyncState.KEY);
        SyncAllPackagesCoroutine syncAllCoroutine = new SyncAllPackagesCoroutine(packageSyncState, null);
        // launch returns at once, so the package sync requests run later on the IO dispatcher. The
        // sound effect sync call below is made directly on the calling thread and can start first.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, syncAllCoroutine);

        SoundEffectManager soundEffect = ComponentProvider.get(context, SoundEffectManager.KEY);
        // SYNC_ALL asks the sound effect manager for a sync of every type rather than a partial
        // one.
        soundEffect.sync(SyncType.SYNC_ALL);
    }

    @Override
    public final void onCleanupApp(Context context) {}
}
