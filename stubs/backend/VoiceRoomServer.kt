package backend

import org.apache.thrift.TException

/**
 * Stand-in for the server side of the voice rooms held in square chats: each chat's members, one
 * live room per chat with its host, speakers and listeners, the invitations to speak, the room's
 * events, invitation tickets and URLs, and who is subscribed to the events. Each call names its
 * caller, whom the real server knows from the connection, and is refused as that server would.
 */
class VoiceRoomServer {
    class Event(val revision: Long, val type: String, val actor: String, val target: String)

    private class Room(var host: String) {
        val speakers = LinkedHashSet<String>()
        val listeners = LinkedHashSet<String>()
        val invitations = HashMap<String, String>() // invitee -> who invited them to speak
        val events = ArrayList<Event>()
        val subscribers = HashSet<String>()
        val tickets = HashMap<Long, String?>() // ticket -> the one it was issued for, null for anyone

        fun inRoom(mid: String) = mid == host || mid in speakers || mid in listeners
        fun admits(mid: String, ticket: Long) = tickets.containsKey(ticket) && tickets[ticket].let { it == null || it == mid }
        fun event(type: String, actor: String, target: String) {
            events += Event(events.size + 1L, type, actor, target)
        }
        fun leave(mid: String) {
            speakers -= mid
            listeners -= mid
            subscribers -= mid
            invitations -= mid
        }
    }

    private val members = HashMap<String, MutableSet<String>>()
    private val rooms = HashMap<String, Room>()
    private var lastTicket = 0L

    private fun refuse(why: String): Nothing = throw TException(why)
    private fun isMember(chatMid: String, mid: String) = members[chatMid]?.contains(mid) == true
    private fun room(chatMid: String) = rooms[chatMid] ?: refuse("unknown room")
    private fun hostedBy(caller: String, chatMid: String) = room(chatMid).also { if (it.host != caller) refuse("not the host") }

    /** The square chat's membership, kept by the square service. */
    @Synchronized
    fun addMember(chatMid: String, mid: String) {
        members.getOrPut(chatMid) { HashSet() } += mid
    }

    /** Joins the chat's room, starting it with the caller as host when none is live; returns the room's revision. */
    @Synchronized
    fun join(caller: String, chatMid: String, start: Boolean, ticket: Long): Long {
        var room = rooms[chatMid]
        if (room == null && !start) refuse("unknown room")
        if (!isMember(chatMid, caller) && (room == null || !room.admits(caller, ticket))) refuse("not a member")
        if (room == null) {
            room = Room(caller)
            rooms[chatMid] = room
        } else if (!room.inRoom(caller)) {
            room.listeners += caller
        }
        room.subscribers += caller
        room.event("JOINED", caller, caller)
        return room.events.size.toLong()
    }

    @Synchronized
    fun inviteToSpeak(caller: String, chatMid: String, target: String) {
        val room = room(chatMid)
        if (caller != room.host && caller !in room.speakers) refuse("not a speaker")
        if (!room.listeners.remove(target)) refuse("not a listener")
        room.speakers += target
        room.invitations[target] = caller
        room.event("INVITED_TO_SPEAK", caller, target)
    }

    @Synchronized
    fun inviteToListen(caller: String, chatMid: String, target: String) {
        val room = hostedBy(caller, chatMid)
        if (!room.speakers.remove(target)) refuse("not a speaker")
        room.listeners += target
        room.event("INVITED_TO_LISTEN", caller, target)
    }

    /** Gives a participant the role HOST (the caller steps down to speaker), SPEAKER or LISTENER. */
    @Synchronized
    fun inviteToChangeRole(caller: String, chatMid: String, target: String, role: String) {
        val room = hostedBy(caller, chatMid)
        if (target == caller || !room.inRoom(target)) refuse("not in the room")
        if (role != "HOST" && role != "SPEAKER" && role != "LISTENER") refuse("unknown role")
        room.speakers -= target
        room.listeners -= target
        when (role) {
            "HOST" -> {
                room.host = target
                room.speakers += caller
            }
            "SPEAKER" -> room.speakers += target
            else -> room.listeners += target
        }
        room.event("ROLE_CHANGED", caller, target)
    }

    /** The caller stops speaking and listens. */
    @Synchronized
    fun cancelToSpeak(caller: String, chatMid: String) {
        val room = room(chatMid)
        if (!room.speakers.remove(caller)) refuse("not a speaker")
        room.listeners += caller
        room.event("CANCELED_TO_SPEAK", caller, caller)
    }

    /** The caller turns down the inviter's invitation to speak and listens again. */
    @Synchronized
    fun rejectToSpeak(caller: String, chatMid: String, inviter: String) {
        val room = room(chatMid)
        if (room.invitations[caller] != inviter || !room.speakers.remove(caller)) refuse("no invitation")
        room.invitations -= caller
        room.listeners += caller
        room.event("REJECTED_TO_SPEAK", caller, inviter)
    }

    /** The host sends the given speakers back to the listeners. */
    @Synchronized
    fun rejectSpeakers(caller: String, chatMid: String, speakers: List<String>) {
        val room = hostedBy(caller, chatMid)
        for (mid in speakers) {
            if (room.speakers.remove(mid)) {
                room.listeners += mid
                room.event("SPEAKER_REJECTED", caller, mid)
            }
        }
    }

    @Synchronized
    fun kickOut(caller: String, chatMid: String, target: String) {
        val room = hostedBy(caller, chatMid)
        if (target == caller || !room.inRoom(target)) refuse("not in the room")
        room.leave(target)
        room.event("KICKED_OUT", caller, target)
    }

    /** Removes everyone in the room who is not a member of the chat (joined on a ticket); returns them. */
    @Synchronized
    fun kickOutNonMembers(caller: String, chatMid: String): List<String> {
        val room = hostedBy(caller, chatMid)
        val out = (room.speakers + room.listeners).filter { !isMember(chatMid, it) }
        for (mid in out) {
            room.leave(mid)
            room.event("KICKED_OUT", caller, mid)
        }
        return out
    }

    @Synchronized
    fun removeSubscription(caller: String, chatMid: String) {
        if (!room(chatMid).subscribers.remove(caller)) refuse("not subscribed")
    }

    /** At most limit events after the revision fromRevision, for a subscriber. */
    @Synchronized
    fun events(caller: String, chatMid: String, limit: Int, fromRevision: Long): List<Event> {
        val room = room(chatMid)
        if (caller !in room.subscribers) refuse("not subscribed")
        return room.events.filter { it.revision > fromRevision }.take(limit)
    }

    /** A ticket that lets the invitee (anyone when null) into the room without being a member. */
    @Synchronized
    fun ticket(caller: String, chatMid: String, invitee: String?): Long {
        val room = room(chatMid)
        if (!room.inRoom(caller)) refuse("not in the room")
        room.tickets[++lastTicket] = invitee
        return lastTicket
    }

    @Synchronized
    fun invitationUrl(caller: String, chatMid: String): String = "ixlefen://join?chatMid=$chatMid&ticket=" + ticket(caller, chatMid, null)

    /** The host and speakers, for one who holds a ticket to the room. */
    @Synchronized
    fun speakersForNonMember(caller: String, chatMid: String, ticket: Long): List<String> {
        val room = room(chatMid)
        if (!room.admits(caller, ticket)) refuse("invalid ticket")
        return listOf(room.host) + room.speakers
    }

    @Synchronized
    fun squareMembers(caller: String, chatMid: String): List<String> {
        if (!isMember(chatMid, caller)) refuse("not a member")
        return members.getValue(chatMid).sorted()
    }
}
