// Stand-in for the Easemob chat SDK: chat settings (whether friend requests are accepted at once, and
// whether the contact roster is used).
package com.easemob.chat;

public class EMChatOptions {
    /**
     * Never read in this stub, so friend requests still reach onContactInvited.
     */
    boolean acceptInvitationAlways = true;
    boolean useRoster;

    public void setAcceptInvitationAlways(boolean accept) {
        acceptInvitationAlways = accept;
    }

    public void setUseRoster(boolean useRoster) {
        this.useRoster = useRoster;
    }
}
