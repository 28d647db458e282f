/*
 * Robolectric tests of finding people nearby through the 找人 filter, and of a salon sending one
 * message to every member its filter finds. Each test seeds members at coordinates through
 * Backend, places the signed-in member or salon owner, then goes from the filter dialog through
 * the search screen to the screen it leads to. The after-test hook closes every screen a test
 * opened.
 */
package cn.zalmera.app.discover;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.discover.activity.CantfindActivity;
import cn.zalmera.app.discover.activity.ExpendCustomerActivity;
import cn.zalmera.app.discover.activity.GroupSendDetailActivity;
import cn.zalmera.app.discover.activity.NearbyActivity;
import cn.zalmera.app.discover.activity.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @After
    public void close() {
        Backend.closeScreens();
    }

    /** Discover tab → 找人 → 女 in the filter dialog → 搜索: the women nearby show (profile sex 1), the men (0) are left out. */
    @Test
    public void findSomeoneShowsTheWomenNearby() {
        // Backend.member returns the new member's id, which the editmember call uses to set sex 1;
        // the man below gets sex 0, and both are within about 200 metres of the searcher.
        Backend.call("editmember", "{memberid:" + Backend.member("邻座小芳", 30.001, 120.001) + ",sex:1}");
        Backend.call("editmember", "{memberid:" + Backend.member("大壮", 30.001, 120.002) + ",sex:0}");
        Backend.me(30.0, 120.0);
        Activity main = Backend.discoverTab();
        main.findViewById(R.id.ll_find_someone).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Choosing 女 before pressing search is what makes the search leave out the man.
        filter.findViewById(R.id.female).performClick();
        filter.findViewById(R.id.textView2).performClick();
        // The filter dialog opens the search screen, and the search screen opens the results
        // screen.
        Activity search = Backend.next(main);
        assertEquals(SearchActivity.class, search.getClass());
        Activity nearby = Backend.next(search);
        assertEquals(NearbyActivity.class, nearby.getClass());
        assertTrue(Host.idleUntil(() -> Host.text(nearby.getWindow().getDecorView()).contains("邻座小芳")));
        // Checked only after the woman has shown, so the results have loaded and the man's absence
        // is not just an empty screen.
        assertFalse(Host.text(nearby.getWindow().getDecorView()).contains("大壮"));
    }

    /** Nobody within the filter's 5 km: the search says so (找不到) instead of showing cards. */
    @Test
    public void aSearchWithNobodyNearbySaysSo() {
        // Half a degree north and east is about 55 km north and 45 km east at latitude 35, far
        // beyond the filter's 5 km.
        Backend.member("远方的人", 35.5, 125.5);
        Backend.me(35.0, 125.0);
        Activity main = Backend.discoverTab();
        main.findViewById(R.id.ll_find_someone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        // No results means the search screen opens CantfindActivity instead of NearbyActivity.
        assertEquals(CantfindActivity.class, Backend.next(Backend.next(main)).getClass());
    }

    /** My tab → 拓客工具 → 筛选 → 搜索 → 群发消息 → 发送: the message goes to each member found, each listed as sent. */
    @Test
    public void aSalonSendsAMessageToEveryoneNearby() {
        // The two customers are about 140 and 280 metres from the salon owner placed below, both
        // inside the default criteria.
        Backend.member("客人一", 41.001, 131.001);
        Backend.member("客人二", 41.002, 131.002);
        Backend.owner(41.0, 131.0);
        Activity tools = Backend.tools();
        assertEquals(ExpendCustomerActivity.class, tools.getClass());
        tools.findViewById(R.id.ll_criteria).performClick();
        // The criteria dialog is sent with its defaults; textView2 is its search button.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        // The criteria screen sits between the tools screen and the group-send screen.
        Activity send = Backend.next(Backend.next(tools));
        assertEquals(GroupSendDetailActivity.class, send.getClass());
        ((EditText) send.findViewById(R.id.et_group_send)).setText("本周护理八折");
        send.findViewById(R.id.tv_right_text).performClick();
        // Each member found gets their own success line, so both names must show before the wait
        // ends.
        assertTrue(Host.idleUntil(() -> Host.text(send.findViewById(R.id.ll_send_result)).contains("成功发送至客人一")
                && Host.text(send.findViewById(R.id.ll_send_result)).contains("成功发送至客人二")));
    }
}
