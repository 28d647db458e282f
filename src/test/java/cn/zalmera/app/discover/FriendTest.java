/*
 * Robolectric tests of the friend flow from the discover tab, run through the app's own screens
 * against the test backend: a friend request sent from a nearby member's card and accepted by its
 * receiver, a message sent to a friend, and a blacklisted friend kept out of the friend list. Each
 * test seeds members and positions through Backend, opens the discover tab, then moves screen by
 * screen with Backend.next, which returns the screen the given one started. Results that arrive
 * asynchronously are awaited with Host.idleUntil. The hello helper, shared by two tests, ends on
 * the request screen.
 */
package cn.zalmera.app.discover;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMContactManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.chat.activity.ChatActivity;
import cn.zalmera.app.chat.activity.NewFriendsMsgActivity;
import cn.zalmera.app.discover.activity.ValidateFriendActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    @After
    public void close() {
        // Runs after each test, including one whose assertion failed, so screens left open by one
        // test are gone before the next starts.
        Backend.closeScreens();
    }

    /** A nearby card → 详细资料 → 打招呼 → 发送: the other member, signed in on the phone later, finds the request under
     * 新的朋友 and accepts it. */
    @Test
    public void aFriendRequestFromANearbyCardIsAccepted() throws Exception {
        String receiver = Host.signUp();
        // The receiver is placed 0.001 degrees north and east of the sender, about 150 metres
        // away, so its card is the nearest one, which hello taps.
        Backend.locate(31.001, 121.001);
        // The sender's member id is kept because the receiver's contact list, checked at the end,
        // holds member ids as strings.
        int sender = Backend.me(31.0, 121.0);
        Activity validate = hello(Backend.discoverTab(), receiver);
        ((EditText) validate.findViewById(R.id.validateEt)).setText("我是阿强");
        // tv_right_text sends the request; the send_successful toast is what the test waits for as
        // proof that it went out.
        validate.findViewById(R.id.tv_right_text).performClick();
        assertTrue(Host.idleUntil(() -> validate.getString(R.string.send_successful).equals(ShadowToast.getTextOfLatestToast())));

        // the sender's screens close (the log-in that follows closes every main screen), and the sender logs out
        Backend.closeScreens();
        // Logging out before logging in as the receiver means the contact data read below belongs
        // to the receiver, not the sender.
        Host.logOut();
        Host.logIn(receiver, Host.PASSWORD);
        Activity main = Backend.discoverTab();
        // the request arrives once the chat service has synced: 新的朋友 then counts it
        assertTrue(Host.idleUntil(() -> newFriends() != null && newFriends().getUnreadMsgCount() == 1));
        main.findViewById(R.id.ll_friends).performClick();
        Activity friends = Backend.next(main);
        ListView list = (ListView) friends.findViewById(R.id.list);
        assertTrue(Host.idleUntil(() -> list.getCount() > 0));
        // Row 0 is taken to be the 新的朋友 entry; the next assertion on the screen's class catches it
        // if not.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity requests = Backend.next(friends);
        assertEquals(NewFriendsMsgActivity.class, requests.getClass());
        ListView rows = (ListView) requests.findViewById(R.id.list);
        // The row joins a fixed prompt with the text typed on the request screen.
        assertTrue(Host.idleUntil(() -> Host.text(rows).contains("请求加你为好友：我是阿强")));
        // Row 0 is the only request here; once it is agreed, the sender's id must be among the
        // receiver's contact user names.
        rows.getChildAt(0).findViewById(R.id.btn_invite_agree).performClick();
        assertTrue(EMContactManager.getInstance().getContactUserNames().contains(String.valueOf(sender)));
    }

    /** A contact in 好友 → the conversation → 发送: the message shows in it. */
    @Test
    public void aMessageSentToAFriendShowsInTheConversation() {
        int friend = Backend.member("小丽", 32.0, 122.0);
        // Both members are made friends on the backend before any screen opens, so the friend list
        // loads them on first show.
        Backend.friends(friend, Backend.me(32.0, 122.0));
        Activity main = Backend.discoverTab();
        main.findViewById(R.id.ll_friends).performClick();
        Activity friends = Backend.next(main);
        ListView list = (ListView) friends.findViewById(R.id.list);
        assertTrue(Host.idleUntil(() -> Host.text(list).contains("小丽")));
        // The row is searched for rather than assumed, because 新的朋友 and other entries can come
        // first; the wait above guarantees that some row shows 小丽, so the scan ends.
        int row = 0;
        while (!Host.text(list.getChildAt(row)).contains("小丽")) {
            row++;
        }
        list.performItemClick(list.getChildAt(row), row, row);
        Activity chat = Backend.next(friends);
        assertEquals(ChatActivity.class, chat.getClass());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("周末一起做美容吗");
        chat.findViewById(R.id.btn_send).performClick();
        // The message is shown only when the conversation's own list contains it, which is awaited
        // because sending is asynchronous.
        assertTrue(Host.idleUntil(() -> Host.text(chat.findViewById(R.id.list)).contains("周末一起做美容吗")));
    }

    /** A friend on the black list: left out of 好友, and a new request to them from their nearby card says they are
     * blacklisted. */
    @Test
    public void aBlacklistedFriendIsLeftOutAndCannotBeAskedAgain() {
        int kept = Backend.member("好友甲", 36.01, 126.01);
        // 拉黑乙 is about 90 metres from the member and 好友甲 about 1.4 km, so 拉黑乙 is the first card
        // hello taps, and hello's name check confirms it.
        int blocked = Backend.member("拉黑乙", 36.0, 126.001);
        int me = Backend.me(36.0, 126.0);
        Backend.friends(kept, me);
        Backend.friends(blocked, me);
        // The black list is saved after both friendships exist, so the only difference between the
        // two friends is the black list.
        EMContactManager.getInstance().saveBlackList(java.util.Collections.singletonList(String.valueOf(blocked)));
        Activity main = Backend.discoverTab();
        main.findViewById(R.id.ll_friends).performClick();
        Activity friends = Backend.next(main);
        ListView list = (ListView) friends.findViewById(R.id.list);
        assertTrue(Host.idleUntil(() -> Host.text(list).contains("好友甲")));
        // Exactly two rows, 新的朋友 and 好友甲, shows that 拉黑乙 is left out of the list rather than
        // merely not yet drawn.
        assertEquals(2, list.getCount()); // 新的朋友 and 好友甲
        assertFalse(Host.text(list).contains("拉黑乙"));
        Activity validate = hello(main, "拉黑乙");
        validate.findViewById(R.id.tv_right_text).performClick();
        // No greeting is typed; the refusal reaches the next screen as its "msg" extra rather than
        // as a toast.
        assertEquals("此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可", Backend.next(validate).getIntent().getStringExtra("msg"));
    }

    /** Discover tab → 找人 → 搜索 → the nearest card → 详细资料 (the member's name shows) → 打招呼: the request screen. */
    private static Activity hello(Activity main, String name) {
        main.findViewById(R.id.ll_find_someone).performClick();
        // textView2 is the filter dialog's search button, pressed here with the dialog's default
        // filter.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        // The search screen opens first and then starts the screen with the cards, hence two
        // steps.
        Activity nearby = Backend.next(Backend.next(main));
        RecyclerView cards = (RecyclerView) nearby.findViewById(R.id.nearby_pager);
        assertTrue(Host.idleUntil(() -> cards.getChildCount() > 0));
        // The first card is the nearest member, since callers place that member closest.
        cards.getChildAt(0).findViewById(R.id.btn_detail).performClick();
        Activity detail = Backend.next(nearby);
        // Checking the name on the detail screen makes a wrong first card fail here instead of at
        // a later step.
        assertTrue(Host.text(detail.getWindow().getDecorView()).contains(name));
        detail.findViewById(R.id.helloBtn).performClick();
        Activity validate = Backend.next(detail);
        assertEquals(ValidateFriendActivity.class, validate.getClass());
        return validate;
    }

    /**
     * Looks up the 新的朋友 entry under the key item_new_friends in the chat manager's contact list;
     * it is null until that entry exists, which is why callers check for null before reading it.
     */
    private static ChatContact newFriends() {
        return ((ChatManager) ChatManager.getInstance()).getContactList().get("item_new_friends");
    }
}
