/*
 * Exercises the shop tab's keyword search and its filter drawer against the test server's goods.
 * The search test types a keyword, polls until exactly one result appears, opens it as a goods
 * page, then searches a second keyword that matches nothing and expects the empty view. The filter
 * test ticks one type in the drawer, locates the drawer's filter button by climbing from the
 * checkbox, and follows the results screen through to a goods page.
 */
package cn.zalmera.app.pz;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.SearchActivity;
import cn.zalmera.app.activity.UserFilterResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods search (activity.SearchActivity) and the filter results (UserFilterResultActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aSearchShowsTheMatchingGoodsAndOpensOne() {
        Activity screen = Pz.tap(Pz.main(R.id.shop), R.id.fragment_one_search);
        assertEquals(SearchActivity.class, screen.getClass());
        ListView results = (ListView) screen.findViewById(R.id.search_list);
        EditText keyword = (EditText) screen.findViewById(R.id.search_edit);
        keyword.setText("洁面");
        // The click sits inside the polled condition, so the search is repeated on every poll
        // until the list holds exactly one row.
        assertTrue(Host.idleUntil(() -> {
            screen.findViewById(R.id.search_button).performClick();
            return results.getCount() == 1;
        }));
        // The row's text can arrive after the count, hence a second wait.
        assertTrue(Host.idleUntil(() -> Host.text(results).contains("绿茶洁面乳")));

        results.performItemClick(results.getChildAt(0), 0, 0);
        Activity goods = Host.next(screen);
        assertEquals(GoodsImgActivity.class, goods.getClass());
        // 102 is the goods id the server gives this product; it is passed on as the "goodsid"
        // extra.
        assertEquals(102, goods.getIntent().getIntExtra("goodsid", -1));

        keyword.setText("口红");
        screen.findViewById(R.id.search_button).performClick();
        // Checked right after the click with no wait: a search that matches nothing must empty the
        // list at once.
        assertEquals(0, results.getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_empty).getVisibility());
    }

    /** The shop tab's filter drawer with 精华类 ticked: its results. */
    @Test
    public void aTypeNameTheServerLacksListsAllTheShopsGoods() {
        MainActivity main = Pz.main(R.id.shop);
        main.findViewById(R.id.shop_fragment_scan_image).performClick();
        View panel = main.findViewById(R.id.cb_essence);
        panel.performClick();
        // findViewById searches a view and its descendants, so this climbs from the checkbox to
        // the first ancestor whose subtree holds the filter button.
        while (panel.findViewById(R.id.btn_filter) == null) {
            panel = (View) panel.getParent();
        }
        panel.findViewById(R.id.btn_filter).performClick();
        Activity screen = Host.next(main);
        assertEquals(UserFilterResultActivity.class, screen.getClass());
        ListView goods = (ListView) screen.findViewById(R.id.goods_list);
        assertTrue(Host.idleUntil(() -> goods.getCount() > 0));
        // The expected product may lie below the visible rows, so the list is scrolled until it
        // shows.
        assertTrue(Host.scrollTo(goods, "玫瑰保湿精华"));
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        assertEquals(GoodsImgActivity.class, Host.next(screen).getClass());
    }
}
