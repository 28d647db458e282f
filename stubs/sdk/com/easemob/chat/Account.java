// Stand-in for the Easemob chat SDK: what the in-memory chat service keeps for one account of this
// device: its password, contacts, sent and received friend requests, black list, groups and conversations.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Account {
    final String username;
    final String password;
    final List<String> contacts = new ArrayList<String>();
    final Map<String, String> sentRequests = new LinkedHashMap<String, String>();
    /** Friend requests from other accounts of this device (who → reason), not yet handed to the app. */
    final Map<String, String> invitations = new LinkedHashMap<String, String>();
    /** Accounts that accepted this account's friend requests, not yet told to the app. */
    final List<String> agreed = new ArrayList<String>();
    /** Messages that arrived while this account was not logged in, not yet told to the app. */
    final List<EMMessage> arrived = new ArrayList<EMMessage>();
    final List<String> blackList = new ArrayList<String>();
    final List<EMGroup> groups = new ArrayList<EMGroup>();
    final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();

    Account(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
