// Stand-in for the Easemob chat SDK: the logged-in account's contacts, sent friend requests and black
// list, kept by the in-memory chat service (EMChatManager).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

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

    /** Sends a friend request; it stays pending, as no other party answers on this device. */
    public void addContact(String username, String reason) throws EaseMobException {
        Account account = account();
        synchronized (account) {
            account.sentRequests.put(username, reason);
        }
    }

    public List<String> getContactUserNames() throws EaseMobException {
        Account account = account();
        synchronized (account) {
            return new ArrayList<String>(account.contacts);
        }
    }

    public List<String> getBlackListUsernamesFromServer() throws EaseMobException {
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
