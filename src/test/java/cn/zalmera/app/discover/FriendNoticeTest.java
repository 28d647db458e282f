/*
 * Runs a two-user chat flow across sign-ins. B finds A nearby and sends a friend request, A
 * accepts it and sees B in 好友 without a new log-in, then A's message shows unread for B. Users
 * switch through Host.logIn, each with a new MainActivity that Places.located puts at the same
 * point. The previous controller is paused, stopped and destroyed before the next user continues.
 */
package cn.zalmera.app.discover;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.activity.ChatActivity;
import cn.zalmera.app.chat.domain.ChatContact;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat service tells the app what changes: a friend accepted shows at once, a message reaches its receiver. */
@RunWith(RobolectricTestRunner.class)
public class FriendNoticeTest {

    private static MainActivity discover(MainActivity main) {
        main.findViewById(R.id.discover).performClick();
        // Waits for the discover tiles; the result is not checked.
        Host.idleUntil(() -> main.findViewById(R.id.ll_friends) != null);
        return main;
    }

    /** Discover tab → 好友: the friends screen, once its list has a row of the chat user (申请与通知 for item_new_friends). */
    private static Activity friends(MainActivity main, String user) {
        main.findViewById(R.id.ll_friends).performClick();
        Activity friends = Host.next(main);
        ListView list = (ListView) friends.findViewById(R.id.list);
        assertTrue(user, Host.idleUntil(() -> row(list, user) >= 0));
        return friends;
    }

    /** The list's row of the chat user, or -1. */
    private static int row(ListView list, String user) {
        // Every item is cast to ChatContact and matched on getUsername.
        for (int i = 0; i < list.getCount(); i++) {
            if (user.equals(((ChatContact) list.getItemAtPosition(i)).getUsername())) {
                return i;
            }
        }
        return -1;
    }

    private static void tap(ListView list, String user) {
        int row = row(list, user);
        // Scrolls first, because performItemClick needs the child view counted from the first
        // visible row, e.g. row 12 with first visible 10 is child 2.
        list.setSelection(row);
        assertTrue(Host.idleUntil(() -> row >= list.getFirstVisiblePosition() && row <= list.getLastVisiblePosition()));
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
    }

    private static String memberId() {
        // B's memberid, read from the memberinfo preferences, serves as B's chat username; -1 when
        // it is absent.
        return String.valueOf(RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", 0).getInt("memberid", -1));
    }

    private static ChatContact newFriends() {
        // The item_new_friends entry, which carries the 申请与通知 unread count; null until the chat
        // manager lists it.
        return ((ChatManager) ChatManager.getInstance()).getContactList().get("item_new_friends");
    }

    /**
     * B finds A nearby and asks to be friends; A accepts under 申请与通知, and her 好友 lists B at once (no new log-in);
     * her message reaches B: unread on B's discover tab and 消息 when B next signs in.
     */
    @Test
    public void anAcceptedFriendShowsAtOnceAndTheirMessageArrives() {
        String a = Host.signUp();
        // Places A once at 31.5, 121.5 so that B can find her there.
        Places.located(31.5, 121.5).pause().stop();
        // Read right after B signs up, while the preferences still hold B's memberid.
        String b = Host.signUp(), bChat = memberId();
        ActivityController<MainActivity> first = Places.located(31.5, 121.5);
        MainActivity main = discover(first.get());
        main.findViewById(R.id.ll_find_someone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        Activity search = Host.next(main);
        Activity nearby = Host.next(search);
        RecyclerView cards = (RecyclerView) nearby.findViewById(R.id.nearby_pager);
        assertTrue(Host.idleUntil(() -> Host.text(cards).contains(a)));
        // Opens the detail of whichever card shows A's name.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (Host.text(cards.getChildAt(i)).contains(a)) {
                cards.getChildAt(i).findViewById(R.id.btn_detail).performClick();
            }
        }
        Activity detail = Host.next(nearby);
        detail.findViewById(R.id.helloBtn).performClick();
        Activity validate = Host.next(detail);
        ((EditText) validate.findViewById(R.id.validateEt)).setText("我是" + b);
        validate.findViewById(R.id.tv_right_text).performClick();
        assertTrue(Host.idleUntil(() -> validate.getString(R.string.send_successful).equals(ShadowToast.getTextOfLatestToast())));
        Host.close(search, nearby, detail, validate);
        // B's screens are torn down before A logs in.
        first.pause().stop().destroy();

        Host.logIn(a, Host.PASSWORD);
        ActivityController<MainActivity> second = Places.located(31.5, 121.5);
        MainActivity mine = discover(second.get());
        // the request arrives once the chat service has synced: 新的朋友 then counts it
        assertTrue(Host.idleUntil(() -> newFriends() != null && newFriends().getUnreadMsgCount() == 1));
        Activity friends = friends(mine, "item_new_friends");
        tap((ListView) friends.findViewById(R.id.list), "item_new_friends");
        Activity requests = Host.next(friends);
        ListView rows = (ListView) requests.findViewById(R.id.list);
        assertTrue(Host.idleUntil(() -> Host.text(rows).contains("我是" + b)));
        // Agrees to the first row, the only request.
        rows.getChildAt(0).findViewById(R.id.btn_invite_agree).performClick();
        assertTrue(Host.idleUntil(() -> "已同意".equals(ShadowToast.getTextOfLatestToast())));
        Host.close(friends, requests);
        // the new friend's row (with no nickname: the app fetches none for a contact added while it runs)
        Activity again = friends(mine, bChat);
        tap((ListView) again.findViewById(R.id.list), bChat);
        // ChatActivity is built from the intent the row tap started, so the test holds its
        // controller and can pause and stop it.
        ActivityController<ChatActivity> talk = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(again).getNextStartedActivity()).setup();
        Activity chat = talk.get();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("周末一起做美容吗");
        chat.findViewById(R.id.btn_send).performClick();
        assertTrue(Host.idleUntil(() -> Host.text(chat.findViewById(R.id.list)).contains("周末一起做美容吗")));
        Host.close(again);
        talk.pause().stop();
        // A's screens are torn down before B logs in.
        second.pause().stop().destroy();

        Host.logIn(b, Host.PASSWORD);
        MainActivity theirs = discover(Places.located(31.5, 121.5).get());
        TextView badge = (TextView) theirs.findViewById(R.id.unread_count);
        // B's discover tab shows one unread message.
        assertTrue(Host.idleUntil(() -> badge.isShown() && "1".equals(badge.getText().toString())));
        theirs.findViewById(R.id.ll_message).performClick();
        Activity messages = Host.next(theirs);
        // The messages screen counts the one friend message.
        assertTrue(Host.text(messages.getWindow().getDecorView()).contains("好友消息(1)"));
    }
}
