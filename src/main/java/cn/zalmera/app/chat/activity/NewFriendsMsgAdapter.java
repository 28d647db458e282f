/*
 * Renders each ChatMessage notice as its sender plus a line that depends on its type; only friend
 * invites get a visible agree button, wired to an AcceptInviteClickListener.
 */
package cn.zalmera.app.chat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.chat.domain.ChatMessage;
import cn.zalmera.app.chat.domain.GroupNoticeType;

import java.util.List;

/**
 * 一条通知：谁、什么事；好友请求带“同意”按钮
 */
class NewFriendsMsgAdapter extends ArrayAdapter<ChatMessage> {

    /**
     * Held as the concrete activity so the click listener can reach its message cache and its
     * toasts.
     */
    final NewFriendsMsgActivity activity;

    NewFriendsMsgAdapter(NewFriendsMsgActivity activity, List<ChatMessage> messages) {
        super(activity, R.layout.row_invite_msg, messages);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a null convertView is inflated fresh, and otherwise its views are
        // reused and must be reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.row_invite_msg, parent, false);
        }
        ChatMessage message = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_invite_name)).setText(message.getFrom());
        TextView reasonView = (TextView) convertView.findViewById(R.id.tv_invite_reason);
        Button agreeButton = (Button) convertView.findViewById(R.id.btn_invite_agree);
        // Hidden by default so a recycled invite row does not keep its button when it shows
        // another type of notice.
        agreeButton.setVisibility(View.GONE);
        if (message.getType() == GroupNoticeType.BEINVITEED) {
            // A null reason shows as the prefix alone.
            reasonView.setText("请求加你为好友：" + (message.getReason() == null ? "" : message.getReason()));
            agreeButton.setVisibility(View.VISIBLE);
            // A new listener on every bind ties the button to this row's message rather than to
            // the message a recycled row showed before.
            agreeButton.setOnClickListener(new AcceptInviteClickListener(this, message));
        } else if (message.getType() == GroupNoticeType.BEAGREED) {
            reasonView.setText("同意了你的好友请求");
        } else if (message.getType() == GroupNoticeType.BEAPPLYED) {
            reasonView.setText("申请加入群聊：" + message.getGroupName());
        }
        return convertView;
    }
}
