/*
 * Plain holder for one contact as shown in a list: username, nickname, grouping letter, unread
 * count and avatar address. Three setters and one getter are aliases that reach the same fields
 * under a second name, so either spelling reads or writes one value.
 */
package cn.zalmera.app.chat.domain;

/**
 * 联系人
 */
public class ChatContact {

    private String username;
    private String nick;
    // 列表分组字母
    private String header;
    private int unreadMsgCount;
    // 头像地址（服务器的picfile）
    private String avatar;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Writes the header field; the sort letter and the header are the same value here.
     */
    public void setSortLetter(String sortLetter) {
        setHeader(sortLetter);
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public int getUnreadCount() {
        return getUnreadMsgCount();
    }

    public void setUnreadCount(int unreadCount) {
        setUnreadMsgCount(unreadCount);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPicFile(String picFile) {
        setAvatar(picFile);
    }
}
