/*
 * Marks a goods item as a favourite through the UI and an article through the server. It then
 * checks the favourites screen's goods and article tabs and what their rows open. page finds the
 * view of the first fragment of a given type that has one, and listOn waits until that fragment's
 * list has rows.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.InteractDetailsActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.fragment.ShopFragment;
import cn.zalmera.app.fragment.collection.ArticleCollectionFragment;
import cn.zalmera.app.fragment.collection.GoodsCollectionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        // When no fragment of the type has a view yet, the result is null, which listOn's poll
        // treats as not ready.
        return null;
    }

    private static ListView listOn(FragmentActivity activity, Class<? extends Fragment> type) {
        assertTrue(Host.idleUntil(() -> page(activity, type) != null
                && ((ListView) page(activity, type).findViewById(R.id.lv_collection)).getChildCount() > 0));
        return (ListView) page(activity, type).findViewById(R.id.lv_collection);
    }

    /**
     * The member's favourite goods (marked with the goods page's heart, opened from the shop tab) and articles show in
     * their tabs, and a row opens its page. No screen but this list opens an article, so its favourite is set up on the server.
     */
    @Test
    public void favouritesShowInTheirTabsAndOpen() {
        int member = Ac.member();
        MainActivity main = Ac.main();
        ListView shop = (ListView) Ac.page(main, ShopFragment.class).getView().findViewById(R.id.shop_fragment_listview);
        // The shop list is scrolled until the goods' row is on screen.
        assertTrue(Host.idleUntil(() -> shop.getCount() > 0) && Host.scrollTo(shop, "玫瑰保湿精华"));
        for (int i = 0; i < shop.getChildCount(); i++) {
            if (Host.text(shop.getChildAt(i)).contains("玫瑰保湿精华")) {
                // A child index is turned into an adapter position by adding the first visible
                // position.
                shop.performItemClick(shop.getChildAt(i), shop.getFirstVisiblePosition() + i, 0);
            }
        }
        Activity page = Host.next(main);
        assertTrue(Host.idleUntil(() -> Host.text(page.getWindow().getDecorView()).contains("玫瑰保湿精华")));
        // Tapping this bar favourites the goods; the poll then waits until the server lists goods
        // 101 under object type 301.
        page.findViewById(R.id.ll_price_bar).performClick();
        assertTrue(Host.idleUntil(() -> Ac.data("getfavorite", "{memberid:" + member + ", objecttype:301}").toString()
                .contains("\"goodsid\":\"101\"")));
        Ac.call("favorite", "{memberid:" + member + ", objecttype:501, objectid:402}");
        FragmentActivity collection = (FragmentActivity) Ac.my(main, R.id.collection_button);
        ListView goods = listOn(collection, GoodsCollectionFragment.class);
        // Exactly one favourite goods row is shown.
        assertEquals("玫瑰保湿精华\n", Host.text(goods));
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        // The started intent is read rather than followed, so only its target and its goodsid are
        // checked.
        Intent opened = shadowOf(collection).getNextStartedActivity();
        assertEquals(GoodsImgActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("goodsid", 0));

        collection.findViewById(R.id.rl_tab_article).performClick();
        // The article tab is the third page of the pager.
        assertEquals(2, ((ViewPager) collection.findViewById(R.id.vp_fragment)).getCurrentItem());
        // Only the selected tab's text is pink, and the other two stay dark grey.
        for (int tab : new int[]{R.id.tv_tab_goods, R.id.tv_tab_service, R.id.tv_tab_article}) {
            assertEquals(tab == R.id.tv_tab_article ? Color.parseColor("#ff64be") : Color.parseColor("#222222"),
                    ((TextView) collection.findViewById(tab)).getCurrentTextColor());
        }
        ListView articles = listOn(collection, ArticleCollectionFragment.class);
        // The article favourite set up on the server shows up as its title.
        assertEquals("防晒的误区\n", Host.text(articles));
        articles.performItemClick(articles.getChildAt(0), 0, 0);
        opened = shadowOf(collection).getNextStartedActivity();
        assertEquals(InteractDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(402, opened.getIntExtra("articleid", 0));
    }
}
