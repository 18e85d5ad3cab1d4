package backend

import org.apache.thrift.TException
import packages.PackageType

/**
 * Stand-in for the account side of the app's backend server: whether the user is logged in, the
 * user's settings, packages, sound effects, services and groups that the app syncs, and the events
 * the app reports. It refuses a user who is not logged in.
 */
class AccountServer {
    companion object {
        /** The mid of the account this app signs in with. */
        const val MID = "self"
    }

    @JvmField var loggedIn = false
    @JvmField var phoneRegistration = false
    @JvmField var homeNotifications = false
    @JvmField var upgradeActionEnabled = false
    @JvmField val ownedPackages = mutableListOf<String>()
    @JvmField val subscribedPackages = mutableListOf<String>()
    @JvmField val soundEffects = mutableListOf<String>()
    @JvmField val services = mutableListOf<String>()
    @JvmField val groups = mutableListOf<String>()
    @JvmField val events = mutableListOf<String>()

    private fun <T> answer(value: T): T = if (loggedIn) value else throw TException("not logged in")

    fun fetchPhoneRegistration() = answer(phoneRegistration)

    fun fetchHomeNotifications() = answer(homeNotifications)

    fun fetchPackages(type: PackageType) =
        answer(if (type == PackageType.OWNED_PACKAGE) ownedPackages else subscribedPackages).toList()

    fun fetchSoundEffects() = answer(soundEffects).toList()

    fun fetchServices() = answer(services).toList()

    fun fetchGroups() = answer(groups).toList()

    @Synchronized
    fun report(event: String) {
        events += event
    }
}
