package app.upgrade

import android.content.Context
import app.upgrade.api.UpgradeTask
import database.DatabaseManager
import database.DatabaseType
import version.Version

/**
 * Runs the upgrade tasks once after the app is upgraded. The version they last ran for is kept in
 * SharedPreferences; a fresh install, which has none, only records the app's version.
 */
object UpgradeTaskRunner {
    @JvmStatic
    fun runIfUpgraded(context: Context) {
        val prefs = context.getSharedPreferences("app_upgrade", Context.MODE_PRIVATE)
        val current = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        val last = prefs.getString("last_version", null)
        if (last == current) return
        if (last != null && Version.parse(last) < Version.parse(current)) {
            val tasks = dueTasks(Version.parse(last), Version.parse(current))
            val db = DatabaseManager.getDatabase(DatabaseType.GENERAL)
            tasks.forEach { it.onUpgradeApp(context, db) }
            tasks.forEach { it.onPostUpgradeApp(context) }
            tasks.forEach { it.onCleanupApp(context) }
        }
        prefs.edit().putString("last_version", current).apply()
    }

    /** The tasks of the versions after [from] up to [to] in version order, then those of every upgrade. */
    private fun dueTasks(from: Version, to: Version): List<UpgradeTask> = listOf(
        Version(10, 3, 0) to StickerPreviewUpgradeTask(),
        Version(11, 21, 0) to SearchCacheUpgradeTask(),
        Version(13, 3, 0) to UpgradeV13_3_0Task(),
        Version(14, 0, 0) to UpgradeV14_0_0Task(),
        Version(14, 6, 0) to UpgradeV14_6_0Task(),
        Version(14, 20, 1) to UpgradeV14_20_1Task(),
        Version(15, 0, 0) to UpgradeV15_0_0Task(),
        Version(15, 1, 0) to DeleteVideoAnalysisDbUpgradeTask(),
        Version(15, 14, 0) to UpgradeV15_14_0Task(),
        Version(15, 17, 0) to UpgradeV15_17_0Task(),
        Version(26, 2, 0) to UpgradeV26_2_0Task(),
    ).filter { it.first > from && it.first <= to }.map { it.second } + listOf(
        GroupDataRecoveryUpgradeTask(from),
        TimelineMemberInfoUpgradeTask(),
        ServiceSyncUpgradeTask(),
    )
}
