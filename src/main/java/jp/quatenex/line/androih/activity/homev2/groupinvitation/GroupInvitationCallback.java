package jp.quatenex.line.androih.activity.homev2.groupinvitation;

import java.util.Set;

/**
 * The screen that asked for an invitation, told which members were invited.
 */
public interface GroupInvitationCallback {
    void onMembersInvited(Set<String> memberMids);
}
