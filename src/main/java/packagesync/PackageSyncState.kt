package packagesync

import android.content.Context
import backend.BackendServer
import component.ComponentKey
import org.apache.thrift.TException
import packages.PackageType

/** The user's packages of each type as last synced from the server, kept in SharedPreferences. */
class PackageSyncState(context: Context) {
    private val prefs = context.getSharedPreferences("package_sync", Context.MODE_PRIVATE)

    /** Takes the ids of the user's packages of the type from the server; a refusal keeps the last ones. */
    fun requestSync(type: PackageType, force: Boolean, silent: Boolean, withProducts: Boolean) {
        val ids = try {
            BackendServer.get().account.fetchPackages(type)
        } catch (e: TException) {
            return
        }
        prefs.edit().putString(type.name, ids.joinToString(",")).apply()
    }

    class Loader : ComponentKey<PackageSyncState>() {
        override fun create(context: Context) = PackageSyncState(context)
    }

    companion object {
        @JvmField
        val KEY = Loader()
    }
}
