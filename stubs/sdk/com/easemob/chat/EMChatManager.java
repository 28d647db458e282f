// Stand-in for the Easemob chat SDK: a small in-memory chat service for this device. It keeps the
// accounts made here (createAccountOnServer), who is logged in, and each account's conversations and
// messages. There is no server: a message sent is kept in the sender's conversation and in its
// receiver's, if the receiver is an account of this device, and nothing arrives from outside.
// Callbacks and listeners run on the caller's thread, but for onConnected to a listener added while logged in.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    static final int ERROR_NOT_LOGGED_IN = -1001;
    static final int ERROR_INVALID_USER_OR_PASSWORD = -1005;
    static final int ERROR_USER_ALREADY_EXISTS = -1015;

    private static final EMChatManager instance = new EMChatManager();

    private final EMChatOptions chatOptions = new EMChatOptions();
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners =
            new HashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private Account current;

    public static EMChatManager getInstance() {
        return instance;
    }

    synchronized Account currentAccount() {
        return current;
    }

    synchronized Account account(String username) {
        return accounts.get(username);
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void createAccountOnServer(String username, String password) throws EaseMobException {
        synchronized (this) {
            if (accounts.containsKey(username)) {
                throw new EaseMobException(ERROR_USER_ALREADY_EXISTS, "user already exists: " + username);
            }
            accounts.put(username, new Account(username, password));
        }
    }

    public void login(String username, String password, EMCallBack callback) {
        Account account;
        synchronized (this) {
            account = accounts.get(username);
            if (account != null && !account.password.equals(password)) {
                account = null;
            }
            current = account;
        }
        if (account == null) {
            callback.onError(ERROR_INVALID_USER_OR_PASSWORD, "invalid username or password");
            return;
        }
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListenersCopy()) {
            listener.onConnected();
        }
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // unbindDeviceToken is ignored in this stub, while the SDK unbinds the push token when it
        // is true.
        synchronized (this) {
            current = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** A new start of the app's process: no one logged in on this device, and no listeners. */
    synchronized void restart() {
        current = null;
        connectionListeners.clear();
        eventListeners.clear();
    }

    /** A listener added while logged in hears onConnected once the main thread has done what it is doing (posted to it). */
    public void addConnectionListener(final EMConnectionListener listener) {
        synchronized (this) {
            if (!connectionListeners.contains(listener)) {
                connectionListeners.add(listener);
            }
            if (current == null) {
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onConnected();
            }
        });
    }

    public synchronized void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    private synchronized List<EMConnectionListener> connectionListenersCopy() {
        return new ArrayList<EMConnectionListener>(connectionListeners);
    }

    /**
     * Once the app is ready (EMChat.setAppInited), a listener that starts listening for EventOfflineMessage hears the
     * messages that reached the logged-in account while it was away.
     */
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        List<EMMessage> arrived = new ArrayList<EMMessage>();
        synchronized (this) {
            eventListeners.put(listener, Arrays.asList(events));
            if (EMChat.getInstance().appInited && current != null
                    && Arrays.asList(events).contains(EMNotifierEvent.Event.EventOfflineMessage)) {
                arrived.addAll(current.arrived);
                current.arrived.clear();
            }
        }
        if (!arrived.isEmpty()) {
            listener.onEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventOfflineMessage, arrived));
        }
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    /** The app shows a chat screen again; the stand-in has no pending notices to clear. */
    public void activityResumed() {
    }

    /** Conversations are kept in memory, so they are always loaded. */
    public void loadAllConversations() {
    }

    /** The logged-in account's conversations, by user or group name (empty when logged out). */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return current != null ? current.conversations : new Hashtable<String, EMConversation>();
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Keeps the message in the logged-in account's conversation with its other party. */
    public synchronized void saveMessage(EMMessage message) {
        if (current == null) {
            return;
        }
        String id = message.conversationId();
        EMConversation conversation = current.conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, conversationType(message.chatType));
            current.conversations.put(id, conversation);
        }
        conversation.addMessage(message);
    }

    /** Sends as the logged-in user: the message is kept in the conversation with its receiver, and it reaches the receiver's. */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        boolean sent;
        synchronized (this) {
            sent = current != null;
            if (sent) {
                message.from = current.username;
                saveMessage(message);
                Account receiver = message.chatType == EMMessage.ChatType.Chat ? accounts.get(message.to) : null;
                if (receiver != null && receiver != current) {
                    EMMessage received = EMMessage.createReceiveMessage(message.type);
                    received.from = message.from;
                    received.to = message.to;
                    received.msgId = message.msgId;
                    received.bodies.addAll(message.bodies);
                    EMConversation conversation = receiver.conversations.get(message.from);
                    if (conversation == null) {
                        conversation = new EMConversation(message.from, EMConversation.EMConversationType.Chat);
                        receiver.conversations.put(message.from, conversation);
                    }
                    conversation.addMessage(received);
                    // No EventNewMessage is ever raised here. The copy waits in arrived until the
                    // receiver logs in and registers for EventOfflineMessage, while the SDK
                    // delivers new messages as they come.
                    receiver.arrived.add(received);
                }
            }
        }
        if (sent) {
            callback.onSuccess();
        } else {
            callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
        }
    }

    /** Accepts a friend request: the two users become each other's contacts. */
    public void acceptInvitation(String username) throws EaseMobException {
        Account account = currentAccount();
        if (account == null) {
            throw new EaseMobException(ERROR_NOT_LOGGED_IN, "not logged in");
        }
        synchronized (account) {
            if (!account.contacts.contains(username)) {
                account.contacts.add(username);
            }
        }
        Account inviter = account(username);
        if (inviter != null) {
            synchronized (inviter) {
                inviter.sentRequests.remove(account.username);
                if (!inviter.contacts.contains(account.username)) {
                    inviter.contacts.add(account.username);
                }
                inviter.agreed.add(account.username);
            }
        }
        EMContactManager.getInstance().contactsAdded(Collections.singletonList(username));
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }
}
