// Stand-in for the Easemob chat SDK: the logged-in account's contacts, friend requests and black
// list, kept by the in-memory chat service (EMChatManager).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMContactManager {
    private static final EMContactManager instance = new EMContactManager();

    private EMContactListener contactListener;

    public static EMContactManager getInstance() {
        return instance;
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    private Account account() throws EaseMobException {
        Account account = EMChatManager.getInstance().currentAccount();
        if (account == null) {
            throw new EaseMobException(EMChatManager.ERROR_NOT_LOGGED_IN, "not logged in");
        }
        return account;
    }

    /** Sends a friend request; an account of this device gets it when it is logged in and the app is ready. */
    public void addContact(String username, String reason) throws EaseMobException {
        Account account = account();
        synchronized (account) {
            account.sentRequests.put(username, reason);
        }
        Account target = EMChatManager.getInstance().account(username);
        if (target != null) {
            synchronized (target) {
                target.invitations.put(account.username, reason);
            }
        }
    }

    /** Hands the friend requests received and accepted while the logged-in account was away to the contact listener. */
    void deliverInvitations() {
        Account account = EMChatManager.getInstance().currentAccount();
        EMContactListener listener = contactListener;
        if (account == null || listener == null) {
            return;
        }
        Map<String, String> received;
        List<String> agreed;
        synchronized (account) {
            received = new LinkedHashMap<String, String>(account.invitations);
            account.invitations.clear();
            agreed = new ArrayList<String>(account.agreed);
            account.agreed.clear();
        }
        for (Map.Entry<String, String> invitation : received.entrySet()) {
            listener.onContactInvited(invitation.getKey(), invitation.getValue());
        }
        for (String username : agreed) {
            listener.onContactAgreed(username);
        }
        if (!agreed.isEmpty()) {
            listener.onContactAdded(agreed);
        }
    }

    /** Tells the contact listener that the logged-in account has new contacts. */
    void contactsAdded(List<String> usernames) {
        EMContactListener listener = contactListener;
        if (listener != null) {
            listener.onContactAdded(usernames);
        }
    }

    public List<String> getContactUserNames() throws EaseMobException {
        Account account = account();
        synchronized (account) {
            return new ArrayList<String>(account.contacts);
        }
    }

    public List<String> getBlackListUsernamesFromServer() throws EaseMobException {
        // This stub asks no server and returns a copy of the kept list, as getBlackListUsernames
        // does, while the SDK fetches the list from the server.
        Account account = account();
        synchronized (account) {
            return new ArrayList<String>(account.blackList);
        }
    }

    /** The black list kept for the logged-in account (empty when logged out). */
    public List<String> getBlackListUsernames() {
        Account account = EMChatManager.getInstance().currentAccount();
        if (account == null) {
            return new ArrayList<String>();
        }
        synchronized (account) {
            return new ArrayList<String>(account.blackList);
        }
    }

    public void saveBlackList(List<String> usernames) {
        Account account = EMChatManager.getInstance().currentAccount();
        if (account == null) {
            return;
        }
        synchronized (account) {
            account.blackList.clear();
            account.blackList.addAll(usernames);
        }
    }
}
