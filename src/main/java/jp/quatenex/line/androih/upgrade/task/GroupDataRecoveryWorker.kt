package jp.quatenex.line.androih.upgrade.task

import android.content.Context
import androidx.work.Worker
import backend.BackendServer
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKey
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKeyValueDao
import org.apache.thrift.TException

/** Takes the ids of the user's groups from the server again, for group data an earlier version lost. */
class GroupDataRecoveryWorker(context: Context) : Worker(context) {
    override fun doWork() {
        val groups = try {
            BackendServer.get().account.fetchGroups()
        } catch (e: TException) {
            return
        }
        GeneralKeyValueDao.putString(GeneralKey.GROUP_IDS, groups.joinToString(","))
    }
}
