package cn.zalmera.app.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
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

    /** Discover tab → 找人 → filter dialog → 搜索: the nearby member's card shows. */
    @Test
    public void findSomeoneShowsTheMembersNearby() {
        Backend.member("邻座小芳", 30.001, 120.001);
        Backend.signIn(Backend.member("找人者", 30.0, 120.0), "");
        Activity main = Backend.discoverTab();
        main.findViewById(R.id.ll_find_someone).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.textView2).performClick();
        Activity search = Backend.next(main);
        assertEquals(SearchActivity.class, search.getClass());
        Activity nearby = Backend.next(search);
        assertEquals(NearbyActivity.class, nearby.getClass());
        assertTrue(Host.idleUntil(() -> Host.text(nearby.getWindow().getDecorView()).contains("邻座小芳")));
    }

    /** 女 in the filter: the search finds the women nearby (profile sex 1) and leaves the men (0) out. */
    @Test
    public void theSexFilterKeepsOnlyThatSex() {
        Backend.call("editmember", "{memberid:" + Backend.member("小芸", 34.001, 124.001) + ",sex:1}");
        Backend.call("editmember", "{memberid:" + Backend.member("大壮", 34.001, 124.002) + ",sex:0}");
        Backend.signIn(Backend.member("筛选者", 34.0, 124.0), "");
        Activity main = Backend.discoverTab();
        main.findViewById(R.id.ll_find_someone).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.female).performClick();
        filter.findViewById(R.id.textView2).performClick();
        Activity nearby = Backend.next(Backend.next(main));
        assertTrue(Host.idleUntil(() -> Host.text(nearby.getWindow().getDecorView()).contains("小芸")));
        assertFalse(Host.text(nearby.getWindow().getDecorView()).contains("大壮"));
    }

    /** Nobody within the distance: the search says so (找不到) instead of showing cards. */
    @Test
    public void aSearchWithNobodyNearbySaysSo() {
        Backend.member("远方的人", 35.5, 125.5);
        Backend.signIn(Backend.member("独行者", 35.0, 125.0), "");
        Activity search = Backend.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("dis", 5f));
        assertEquals(CantfindActivity.class, Backend.next(search).getClass());
    }

    /** 拓客工具 → 筛选 → 搜索 → 群发消息 → 发送: the message goes to each member found, each listed as sent. */
    @Test
    public void aSalonSendsAMessageToEveryoneNearby() {
        Backend.member("客人一", 41.001, 131.001);
        Backend.member("客人二", 41.002, 131.002);
        int owner = Backend.member("拓客店主", 41.0, 131.0);
        Backend.signIn(owner, Backend.salon(owner));
        Activity tools = Backend.start(new Intent(RuntimeEnvironment.getApplication(), ExpendCustomerActivity.class));
        tools.findViewById(R.id.ll_criteria).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        Activity send = Backend.next(Backend.next(tools));
        assertEquals(GroupSendDetailActivity.class, send.getClass());
        ((EditText) send.findViewById(R.id.et_group_send)).setText("本周护理八折");
        send.findViewById(R.id.tv_right_text).performClick();
        assertTrue(Host.idleUntil(() -> Host.text(send.findViewById(R.id.ll_send_result)).contains("成功发送至客人一")
                && Host.text(send.findViewById(R.id.ll_send_result)).contains("成功发送至客人二")));
    }
}
