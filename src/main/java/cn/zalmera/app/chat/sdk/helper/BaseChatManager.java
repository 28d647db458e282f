/*
 * Holds the process-wide chat state around the Easemob SDK: the stored account, sync flags for
 * contacts and black list with their listeners, and the list of foreground activities. The
 * constructor registers the instance that getInstance returns, and init must run next because the
 * preferences, the notifier and the SDK options are set up there; setUsername and setPassword fail
 * before it. login and register read the password field, so setPassword comes first; register
 * creates the account on a worker thread and then logs in. The sync methods each start a thread
 * and report through the caller's callback on that thread, and logout clears the saved password
 * and flags on success.
 */
package cn.zalmera.app.chat.sdk.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zalmera.app.util.LogUtil;

import com.easemob.EMCallBack;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信聊天基础管理类（单例）：初始化、登录注册、与服务器同步群组/联系人/黑名单、新消息提醒、前台界面栈。
 * The instance is the one the application creates; getInstance returns it.
 */
public class BaseChatManager {

    private static BaseChatManager instance;

    private Context appContext;
    private SharedPreferences preferences;
    private ChatNotifier notifier;

    private String username;
    private String password;

    // 群组、联系人、黑名单是否已与服务器同步
    private boolean loggedIn;
    private boolean contactsLoaded;
    private boolean blackListLoaded;

    private final List<ContactSyncListener> syncContactListeners = new ArrayList<ContactSyncListener>();
    private final List<ContactSyncListener> syncBlackListListeners = new ArrayList<ContactSyncListener>();

    // 当前在前台的界面，为空时新消息以通知栏提醒
    private final List<Activity> activityList = new ArrayList<Activity>();

    public BaseChatManager() {
        // Each construction replaces the static instance; before any construction getInstance
        // returns null.
        instance = this;
    }

    public static BaseChatManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        // Username and password are read back from the private chatinfo preferences, so a restart
        // keeps the last stored account.
        preferences = appContext.getSharedPreferences("chatinfo", Context.MODE_PRIVATE);
        username = preferences.getString("username", null);
        password = preferences.getString("password", null);

        EMChat.getInstance().init(appContext);
        EMChat.getInstance().setDebugMode(false);
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        // 好友请求不自动同意，由“新的朋友”页面处理
        options.setAcceptInvitationAlways(false);
        options.setUseRoster(true);

        notifier = new ChatNotifier(appContext);
    }

    public Context getContext() {
        return appContext;
    }

    public ChatNotifier getNotifier() {
        return notifier;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        // commit writes synchronously, so the value is on disk before the method returns.
        preferences.edit().putString("username", username).commit();
    }

    public void setPassword(String password) {
        this.password = password;
        preferences.edit().putString("password", password).commit();
    }

    /**
     * 用保存的密码登录环信，成功后记住用户名
     */
    public void login(final String username) {
        // Uses the password field as loaded by init or last set by setPassword; the username is
        // saved only on success, after which groups and conversations are loaded into the SDK.
        // Failures are only logged.
        EMChatManager.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                setUsername(username);
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.d("chat login", code + " " + message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * 用保存的密码在环信服务器注册账号，成功后登录
     */
    public void register(final String username) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // This call blocks, hence the thread; login is reached only when the account
                    // was created, and is called from this same worker thread.
                    EMChatManager.getInstance().createAccountOnServer(username, password);
                    login(username);
                } catch (EaseMobException e) {
                    LogUtil.d("chat register", e.getErrorCode() + " " + e.getMessage());
                }
            }
        }).start();
    }

    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMChatManager.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The saved password and sync flags are cleared only when the SDK logout succeeds;
                // on error they stay. callback may be null in every branch.
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    /**
     * 退出后清除密码和同步状态
     */
    protected synchronized void reset() {
        // The stored username is left as it is. The flags are set directly rather than through
        // their setters, so sync listeners get no onSync call here.
        setPassword(null);
        loggedIn = false;
        contactsLoaded = false;
        blackListLoaded = false;
    }

    /**
     * 从服务器获取群组
     */
    public void syncGroups(final EMCallBack callback) {
        // callback is called without a null check and on this worker thread, so it must be
        // non-null and must post to the main thread itself for any UI work.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMGroupManager.getInstance().getGroupsFromServer();
                    callback.onSuccess();
                } catch (EaseMobException e) {
                    callback.onError(e.getErrorCode(), e.toString());
                }
            }
        }).start();
    }

    /**
     * 从服务器获取好友用户名
     */
    public void syncContactList(final EMValueCallBack<List<String>> callback) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The server list goes to onSuccess as it is; on failure the SDK error code
                    // and the exception text go to onError.
                    List<String> usernames = EMContactManager.getInstance().getContactUserNames();
                    callback.onSuccess(usernames);
                } catch (EaseMobException e) {
                    callback.onError(e.getErrorCode(), e.toString());
                }
            }
        }).start();
    }

    /**
     * 从服务器获取黑名单
     */
    public void syncBlackList(final EMValueCallBack<List<String>> callback) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    List<String> usernames = EMContactManager.getInstance().getBlackListUsernamesFromServer();
                    callback.onSuccess(usernames);
                } catch (EaseMobException e) {
                    callback.onError(e.getErrorCode(), e.toString());
                }
            }
        }).start();
    }

    /**
     * 重新加载本地会话，并通知SDK界面已就绪，可以接收消息事件
     */
    public void reloadConversations() {
        EMChatManager.getInstance().loadAllConversations();
        // setAppInited comes after loading, so by the time the SDK is told the app is ready the
        // local conversations are in memory.
        EMChat.getInstance().setAppInited();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isContactsLoaded() {
        return contactsLoaded;
    }

    /**
     * Alias of isContactsLoaded; both read contactsLoaded.
     */
    public boolean isContactsSynced() {
        return contactsLoaded;
    }

    public void setContactsLoaded(boolean loaded) {
        contactsLoaded = loaded;
        // Iterates a copy so a listener can remove itself inside onSync without a
        // ConcurrentModificationException; listeners hear both true and false.
        for (ContactSyncListener listener : new ArrayList<ContactSyncListener>(syncContactListeners)) {
            listener.onSync(loaded);
        }
    }

    public boolean isBlackListLoaded() {
        return blackListLoaded;
    }

    public void setBlackListLoaded(boolean loaded) {
        blackListLoaded = loaded;
        for (ContactSyncListener listener : new ArrayList<ContactSyncListener>(syncBlackListListeners)) {
            listener.onSync(loaded);
        }
    }

    /**
     * Duplicate registrations are ignored, so each listener is called once per change.
     */
    public void addSyncContactListener(ContactSyncListener listener) {
        if (!syncContactListeners.contains(listener)) {
            syncContactListeners.add(listener);
        }
    }

    public void removeSyncContactListener(ContactSyncListener listener) {
        syncContactListeners.remove(listener);
    }

    public void addSyncBlackListListener(ContactSyncListener listener) {
        if (!syncBlackListListeners.contains(listener)) {
            syncBlackListListeners.add(listener);
        }
    }

    public void removeSyncBlackListListener(ContactSyncListener listener) {
        syncBlackListListeners.remove(listener);
    }

    public void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            // The newest activity goes to index 0; an activity already present keeps its place.
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    public boolean hasForegroundActivities() {
        // ChatNotifier reads this to choose between sound only and a status bar notice as well.
        return activityList.size() != 0;
    }
}
