package cn.zalmera.app.discover.activity;

import cn.zalmera.app.chat.domain.ChatContact;

import java.util.Comparator;

class FriendUsernameComparator implements Comparator<ChatContact> {


    FriendUsernameComparator(FriendActivity friendActivity) {
        activity = friendActivity;
    }

    final FriendActivity activity;

    public int compareUsernames(ChatContact c1, ChatContact c2) {
        return c1.getUsername().compareTo(c2.getUsername());
    }

    @Override
    public int compare(ChatContact c1, ChatContact c2) {
        return compareUsernames(c1, c2);
    }
}
