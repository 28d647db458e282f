/*
 * Mutable holder for one friend or group notice, filled by MessageCache from a database row or by
 * callers before saveMessage. type may stay null when a notice has no status, and then no status
 * is stored.
 */
package cn.zalmera.app.chat.domain;

/**
 * 好友请求和群组申请的通知
 */
public class ChatMessage {

    private String from;
    private long time;
    private String reason;
    private String groupId;
    private String groupName;
    private GroupNoticeType type;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public GroupNoticeType getType() {
        return type;
    }

    public void setType(GroupNoticeType type) {
        this.type = type;
    }

    /**
     * Alias of setType; both write the single type field.
     */
    public void setStatus(GroupNoticeType status) {
        setType(status);
    }
}
