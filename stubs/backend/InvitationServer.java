package backend;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the server's group invitations: the members this user has invited, waiting for
 * their answer.
 */
public final class InvitationServer {
    private final Set<String> invited = new LinkedHashSet<>();

    /** Invites the members not invited yet and answers with them. */
    public synchronized Set<String> invite(Set<String> memberMids) {
        Set<String> added = new LinkedHashSet<>(memberMids);
        added.removeAll(invited);
        invited.addAll(added);
        return added;
    }

    public synchronized Set<String> getInvited() {
        return new LinkedHashSet<>(invited);
    }
}
