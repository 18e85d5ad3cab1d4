package backend

import contactdeletion.DeleteSource
import org.apache.thrift.TException
import org.apache.thrift.transport.TTransportException
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the backend server's contact service: the user's contacts by mid, with their
 * display names, and what was done to them. It refuses a user it does not know, and fails every call while it is unreachable.
 */
class ContactServer {
    class Contact(val displayName: String) {
        @Volatile var blocked = false
        @Volatile var hidden = false
        @Volatile var favorite = false
        @Volatile var deletedBy: DeleteSource? = null
    }

    class InvalidTargetUserException(mid: String) : TException("unknown user $mid")

    private val contacts = ConcurrentHashMap<String, Contact>()

    @Volatile var reachable = true

    fun addContact(mid: String, displayName: String = mid) {
        contacts.putIfAbsent(mid, Contact(displayName))
    }

    fun getContact(mid: String): Contact? = contacts[mid]

    fun getContacts(): Map<String, Contact> = contacts.toMap()

    fun block(mid: String) {
        contact(mid).blocked = true
    }

    fun hide(mid: String) {
        contact(mid).hidden = true
    }

    fun delete(mid: String, source: DeleteSource) {
        contact(mid).deletedBy = source
    }

    fun setFavorite(mid: String, favorite: Boolean) {
        contact(mid).favorite = favorite
    }

    private fun contact(mid: String): Contact {
        if (!reachable) throw TTransportException(TTransportException.NOT_OPEN, "server unreachable")
        return contacts[mid] ?: throw InvalidTargetUserException(mid)
    }
}
