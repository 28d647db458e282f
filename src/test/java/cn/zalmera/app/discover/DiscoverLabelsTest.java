/*
 * Checks that discover buttons do what their labels say by tapping them by text, not by id. The 满减
 * option must give a "满N使用" remark, and a tree-hole post's 发送 and 举报 must send a comment and open
 * a report. Each test signs up a fresh user, walks the screens with the Screens helpers and closes
 * the screens it opened.
 */
package cn.zalmera.app.discover;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.discover.activity.TreeDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buttons on the discover screens do what their labels say. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverLabelsTest {

    /** 拓客工具 → 优惠券 → a tap on the map → the coupon form: the option labelled 满减 makes a "spend at least" coupon. */
    @Test
    public void theCouponLabelledManJianSpendsAtLeast() throws Exception {
        Host.signUp();
        // The coupon tools need a salon, so the new user applies for one first.
        Screens.applyForSalon();
        MainActivity main = Screens.main(R.id.my);
        // The 拓客工具 button only shows once the user has a salon, so this also checks the
        // application took effect.
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.expend_customer_button).isShown()));
        main.findViewById(R.id.expend_customer_button).performClick();
        Activity tools = Host.next(main);
        tools.findViewById(R.id.ll_coupon).performClick();
        Activity cover = Host.next(tools);
        // Gives the map 300 ms of looper time before the tap; the wait's result is not checked.
        Host.idleUntil(() -> false, 300);
        // Taps the phone's own position, which keeps the point in range.
        Backend.tapMap((MapView) cover.findViewById(R.id.bmapview_cover),
                new LatLng(Double.valueOf(BaseInfo.LatTitude), Double.valueOf(BaseInfo.LongTitude)));
        Activity edit = Host.next(cover);
        assertTrue(Host.idleUntil(() -> edit.findViewById(R.id.edit_name) != null));
        Screens.type(edit.getWindow().getDecorView(), R.id.edit_name, "满减券");
        Screens.type(edit.getWindow().getDecorView(), R.id.edit_amount, "100");
        Screens.type(edit.getWindow().getDecorView(), R.id.edit_number, "5");
        // The option is picked by its label, because the test is about which option the text 满减 is
        // on.
        Screens.tapText(edit.getWindow().getDecorView(), "满减");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Host.idleUntil(edit::isFinishing));
        JsonArray chests = Screens.ask("getchestlist", "{shopvendorid:" + BaseInfo.SHOPVENDORID + "}").getAsJsonArray();
        assertEquals(1, chests.size());
        String remark = chests.get(0).getAsJsonObject().get("remark").getAsString();
        // 面额 100 together with 满减 must put "#满100使用#" in the remark.
        assertTrue(remark, remark.contains("#满100使用#"));
        Host.close(main, tools, cover, edit);
    }

    /** 树洞 → read posts → a post: 发送 sends the comment written, 举报 opens the report. */
    @Test
    public void theTreePostSendsAndReportsAsLabelled() {
        Host.signUp();
        MainActivity main = Screens.main(R.id.discover);
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.ll_keep_money) != null && main.findViewById(R.id.ll_keep_money).isShown()));
        main.findViewById(R.id.ll_keep_money).performClick();
        Activity hold = Host.next(main);
        hold.findViewById(R.id.tree_readed_ll).performClick();
        Activity posts = Host.next(hold);
        ListView list = (ListView) posts.findViewById(R.id.list_view);
        assertTrue(Host.idleUntil(() -> list.getChildCount() > 0));
        // Taps the first row through its own title text.
        Screens.tapText(list.getChildAt(0), Screens.text(posts, R.id.tv_discover_item_title));
        Activity post = Host.next(posts);
        assertEquals(TreeDetailActivity.class, post.getClass());
        View root = post.getWindow().getDecorView();

        Screens.type(root, R.id.tree_detail_til, "说得好");
        Screens.tapText(root, "发送");
        assertEquals("发送成功", Screens.toast());
        // An emptied input, together with the toast, shows the comment went out and the box was
        // reset.
        assertEquals("", Screens.text(post, R.id.tree_detail_til));

        // Kept so that a new dialog can be told apart from an earlier one.
        android.app.Dialog before = Screens.dialog();
        Screens.tapText(root, "举报");
        assertTrue(Screens.dialog() != before && Screens.dialog().isShowing());
        Host.close(main, hold, posts, post);
    }
}
