package fendedex

import backend.BackendServer
import org.apache.thrift.TException

/**
 * The server's chat announcement API. A refusal comes back as the server's TException.
 */
class AnnouncementService {
    fun getLatestAnnouncements(chatId: String): ArrayList<Announcement> =
        BackendServer.get().announcements.getLatestAnnouncements(chatId).mapTo(ArrayList()) {
            Announcement(chatId, it.seq, it.permission, Announcement.ReadStatus.UNREAD.value, it.text)
        }

    @Throws(TException::class)
    fun removeAnnouncement(seq: Long, chatId: String) {
        BackendServer.get().announcements.removeAnnouncement(seq, chatId)
    }
}
