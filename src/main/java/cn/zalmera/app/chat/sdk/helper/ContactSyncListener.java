/*
 * Receives the new loaded flag each time BaseChatManager sets the contacts or black list state.
 */
package cn.zalmera.app.chat.sdk.helper;

/**
 * 联系人、黑名单、联系人资料同步结果监听
 */
public interface ContactSyncListener {
    void onSync(boolean success);
}
