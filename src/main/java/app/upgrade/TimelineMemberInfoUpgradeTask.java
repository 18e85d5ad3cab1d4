/*
 * During the upgrade, unless the custom list member info flag is already set, this step zeroes the
 * timeline's last group sync time and resets the timeline sync manager. The post-upgrade and
 * cleanup hooks do nothing.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import component.ComponentProvider;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKey;
import kvsettings.KeyValueSettings;
import timeline.TimelinePreferences;
import timelinepref.TimelinePrefKey;
import timelinesync.TimelineSyncManager;

public final class TimelineMemberInfoUpgradeTask implements UpgradeTask {
    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {
        KeyValueSettings setting =
            ComponentProvider.get(context, KeyValueSettings.KEY);
        boolean isMembersInfoSetted =
            setting.getBoolean(GeneralKey.TIMELINE_CUSTOM_LIST_MEMBER_INFOS_SETTED);
        // A true flag ends the step here, leaving both the stored sync time and the sync manager
        // untouched.
        if (isMembersInfoSetted) {
            return;
        }

        TimelinePreferences timeLinePref =
                ComponentProvider.get(context, TimelinePreferences.KEY);
        // Writes 0L over the stored last group sync time, discarding the previous timestamp.
        timeLinePref.preferences.putLong(TimelinePrefKey.PREF_KEY_LAST_GROUP_SYNC_TIME, 0L);

        final TimelineSyncManager timelineSyncManager
                = TimelineSyncManager.getInstance(context);
        // The reset runs only after the sync time has been zeroed.
        timelineSyncManager.reset();
    }

    @Override
    public final void onPostUpgradeApp(Context context) {

    }

    @Override
    public final void onCleanupApp(Context context) {   }
}
