/*
 * Turns group-chat events from the Easemob SDK into app-level notices and chat messages. A join
 * application becomes a ChatMessage with status BEAPPLYED, which is handed to the fragment. An
 * accepted application, and an invitation to a group already in the local group list, each become
 * a synthetic incoming text message that is saved to local chat storage and then passed to the app
 * notifier. The remaining callbacks have empty bodies, so those events are dropped. The fragment
 * is the only shared state: it receives join notices and supplies the resources used for the
 * localized message text.
 */
package cn.zalmera.app.discover.fragment;

import cn.zalmera.app.R;
import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.domain.ChatMessage;
import cn.zalmera.app.chat.domain.GroupNoticeType;
import cn.zalmera.app.util.LogUtil;

import com.easemob.EMGroupChangeListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.UUID;

/**
 * 群聊监听
 */

public class GroupChangeListener implements EMGroupChangeListener
{

    /**
     * Set once in the constructor and never reassigned. It serves as the sink for join notices and
     * as the source of string resources.
     */
    final DisCoverFragment fragment;

    public GroupChangeListener(DisCoverFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onUserRemoved(String groupId, String groupName)
    {
    }//user removed this from sns group(被管理员移除群聊)

    @Override
    public void onGroupDestroy(String groupId, String groupName)
    {
    }//sns group is dismissed(被取消群聊)

    @Override
    public void onApplicationReceived(String groupId, String groupName, String applyer, String reason) {
        // Only the applicant, group and reason come from the SDK. The timestamp is the device
        // clock at the moment the callback runs.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setFrom(applyer);
        chatMessage.setTime(System.currentTimeMillis());
        chatMessage.setGroupId(groupId);
        chatMessage.setGroupName(groupName);
        chatMessage.setReason(reason);
        LogUtil.log(applyer + " 申请加入群聊：" + groupName);

        // Tags the notice as an application received from someone else, so the fragment gets a
        // typed notice rather than a plain message.
        chatMessage.setStatus(GroupNoticeType.BEAPPLYED);

        fragment.setNewGroupNotice(chatMessage);
    }//receive group joining application(收到加入群聊申请)


    @Override
    public void onApplicationAccept(String groupId, String groupName, String accepter)
    {
        String st2 = fragment.getResources().getString(R.string.Agreed_to_your_group_chat_application);
        // createReceiveMessage makes the message appear incoming. Because the sender is the
        // accepter and the receiver is the group id, it lands in that group's conversation.
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        // 设置为群聊消息
        msg.setChatType(EMMessage.ChatType.GroupChat);
        msg.setFrom(accepter);
        msg.setTo(groupId);
        // No server-side message exists for this event, so a random UUID gives each synthetic
        // message its own id. Two callbacks for the same event therefore save two separate
        // messages.
        msg.setMsgId(UUID.randomUUID().toString());
        // The body is the accepter's id, a space, then the localized text. For example, accepter
        // "amy" gives "amy " followed by that string.
        msg.addBody(new TextMessageBody(accepter + " " + st2));
        // 保存同意消息
        EMChatManager.getInstance().saveMessage(msg);

        // Runs after saveMessage, so whatever the notifier triggers can already find the message
        // in local storage.
        ChatManager.getInstance().getNotifier().onNewMessage(msg);
    }

    @Override
    public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason)
    {
    }//Application is declined(申请加入群聊被拒绝)

    @Override
    public void onInvitationReceived(String groupId, String groupName, String inviter, String reason)
    {
        // 只处理本地已存在的群
        boolean hasGroup = false;
        // Linear scan over every locally known group that stops at the first id match. With no
        // match the method returns before creating, saving or announcing anything.
        for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
            if (group.getGroupId().equals(groupId)) {
                hasGroup = true;
                break;
            }
        }
        if (!hasGroup)
            return;
        // From here on it follows the same save-then-notify sequence as onApplicationAccept,
        // except that the inviter is both the sender and the prefix of the body.
        String st3 = fragment.getResources().getString(R.string.Invite_you_to_join_a_group_chat);
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        // 设置为群聊消息
        msg.setChatType(EMMessage.ChatType.GroupChat);
        msg.setFrom(inviter);
        msg.setTo(groupId);
        msg.setMsgId(UUID.randomUUID().toString());
        msg.addBody(new TextMessageBody(inviter + " " + st3));
        // 保存邀请消息
        EMChatManager.getInstance().saveMessage(msg);
        ChatManager.getInstance().getNotifier().onNewMessage(msg);
    }//receive an invitation to join a group(收到邀请进群)

    @Override
    public void onInvitationAccpted(String groupId, String invitee, String reason)
    {
    }//you accept the invitation(同意加入他人群聊)

    @Override
    public void onInvitationDeclined(String groupId, String invitee, String reason)
    {
    }//if the invitation is refused(拒绝加入他人群聊)

}
