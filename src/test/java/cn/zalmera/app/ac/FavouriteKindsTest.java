/*
 * Marks a goods item and a service as favourites on their own pages, then opens the collection
 * screen from the My tab. list fetches a tab's list from that tab's own fragment and waits until
 * it has rows. Each tab must list only its own kind and open the matching detail page.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.ServiceImgActivity;
import cn.zalmera.app.fragment.collection.GoodsCollectionFragment;
import cn.zalmera.app.fragment.collection.ServiceCollectionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的收藏: goods and services are both favourites of object type 301, each listed under its own tab. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteKindsTest {

    private static ListView list(FragmentActivity collection, Class<? extends android.support.v4.app.Fragment> tab) {
        // The list lives in the tab fragment's view, and its count is polled because the rows
        // arrive after the screen is built.
        ListView list = (ListView) Screens.page(collection, tab).getView().findViewById(R.id.lv_collection);
        assertTrue(Host.idleUntil(() -> list.getCount() > 0));
        return list;
    }

    /** A goods and a service made favourites on their pages: each tab lists its own kind and opens its own page. */
    @Test
    public void eachTabListsItsOwnKind() {
        Host.signUp();
        Activity goods = Screens.fromShop("玫瑰保湿精华");
        // The goods favourite is set by this click; only the service page's click below is
        // followed by a wait, for the success toast.
        goods.findViewById(R.id.ll_price_bar).performClick();
        Activity service = Screens.fromShop("肩颈舒缓按摩");
        service.findViewById(R.id.favorite_btn).performClick();
        assertTrue(Host.idleUntil(() -> "收藏成功".equals(Screens.toast())));

        MainActivity main = Screens.main(R.id.my);
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.collection_button).isShown()));
        main.findViewById(R.id.collection_button).performClick();
        FragmentActivity collection = (FragmentActivity) Host.next(main);
        ListView goodsList = list(collection, GoodsCollectionFragment.class);
        // The whole list text is just the goods name, so the service is not listed under this tab.
        assertEquals("玫瑰保湿精华\n", Host.text(goodsList));
        assertEquals(GoodsImgActivity.class, Screens.tapRow(collection, goodsList, "玫瑰保湿精华").getClass());

        // The tab is switched through its container view.
        collection.findViewById(R.id.rl_tab_service).performClick();
        ListView services = list(collection, ServiceCollectionFragment.class);
        assertEquals("肩颈舒缓按摩\n", Host.text(services));
        Activity opened = Screens.tapRow(collection, services, "肩颈舒缓按摩");
        assertEquals(ServiceImgActivity.class, opened.getClass());
        // The intent must carry that row's own service id, 202, not merely open the right screen.
        assertEquals(202, opened.getIntent().getIntExtra("serviceid", 0));
    }
}
