// Stand-in for the Easemob chat SDK: the logged-in account's chat groups, kept by the in-memory chat
// service (EMChatManager).
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();

    private final List<EMGroupChangeListener> groupChangeListeners = new ArrayList<EMGroupChangeListener>();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /** Groups are kept in memory, so they are always loaded. */
    public void loadAllGroups() {
    }

    public List<EMGroup> getAllGroups() {
        Account account = EMChatManager.getInstance().currentAccount();
        if (account == null) {
            return new ArrayList<EMGroup>();
        }
        synchronized (account) {
            return new ArrayList<EMGroup>(account.groups);
        }
    }

    /**
     * Unlike the Easemob SDK, which asks the chat server for the list, this answers with the
     * groups already held in memory, and fails only when no account is logged in.
     */
    public List<EMGroup> getGroupsFromServer() throws EaseMobException {
        Account account = EMChatManager.getInstance().currentAccount();
        if (account == null) {
            throw new EaseMobException(EMChatManager.ERROR_NOT_LOGGED_IN, "not logged in");
        }
        return getAllGroups();
    }

    public synchronized void addGroupChangeListener(EMGroupChangeListener listener) {
        if (!groupChangeListeners.contains(listener)) {
            groupChangeListeners.add(listener);
        }
    }

    public synchronized void removeGroupChangeListener(EMGroupChangeListener listener) {
        groupChangeListeners.remove(listener);
    }
}
