/*
 * Looks up a contact by username in ChatManager's contact list and shows its avatar through
 * Picasso, or the default avatar when there is none.
 */
package cn.zalmera.app.chat.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.domain.ChatContact;

import com.squareup.picasso.Picasso;

/**
 * 按用户名加载联系人头像
 */
public class AvatarLoader {

    public static void load(Context context, String username, ImageView imageView) {
        ChatContact contact = ((ChatManager) ChatManager.getInstance()).getContactList().get(username);
        if (contact != null && !TextUtils.isEmpty(contact.getAvatar())) {
            Picasso.with(context).load(contact.getAvatar()).placeholder(R.drawable.default_avatar).into(imageView);
        } else {
            // For an unknown user or an empty avatar the default is set directly, which also
            // replaces whatever a reused view showed.
            imageView.setImageResource(R.drawable.default_avatar);
        }
    }
}
