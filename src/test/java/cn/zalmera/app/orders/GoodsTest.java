/*
 * Robolectric tests of the goods page opened through Shop.goods: toggling a favourite, and buying
 * through the spec dialog. Favourite state is read back from the server with a getfavorite request
 * rather than from the screen. The buy test inspects the Intent the goods page starts instead of
 * opening the checkout.
 */
package cn.zalmera.app.orders;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.GoodsPayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    private static boolean favourite(int memberId) {
        // Queries the member's favourites of object type 301 and searches the raw JSON text for
        // goods 101, whose id is written as a string. The goodsid extra checked below shows that
        // this goods has that id.
        return Shop.data("getfavorite", "{memberid:" + memberId + ", objecttype:301}").toString().contains("\"goodsid\":\"101\"");
    }

    /** The goods page shows the goods; the heart adds it to the member's favourites and takes it out again. */
    @Test
    public void goodsShowsAndFavouriteToggles() {
        int id = Shop.member();
        GoodsImgActivity goods = Shop.goods("玫瑰保湿精华");
        // The first click on ll_price_bar adds the goods to the favourites, and a second click on
        // a page that shows it as a favourite removes it.
        goods.findViewById(R.id.ll_price_bar).performClick();
        assertTrue(Host.idleUntil(() -> favourite(id)));

        Host.close(goods);
        // A new page must show the pressed heart, which proves the state came from the server
        // rather than from the page opened earlier.
        GoodsImgActivity again = Shop.goods("玫瑰保湿精华");
        ImageView heart = (ImageView) again.findViewById(R.id.iv_arrow);
        assertTrue(Host.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.icon_favorite_pressed));
        again.findViewById(R.id.ll_price_bar).performClick();
        assertTrue(Host.idleUntil(() -> !favourite(id)));
    }

    /** Buy: the spec dialog keeps the count within 1..stock and hands the goods and count to the checkout. */
    @Test
    public void buyOpensCheckoutWithTheChosenCount() {
        Shop.member();
        GoodsImgActivity goods = Shop.goods("玫瑰保湿精华");
        goods.findViewById(R.id.btn_buy_now).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        TextView number = (TextView) spec.findViewById(R.id.number);
        // At 1 the minus has no effect, so the count never drops below 1.
        spec.findViewById(R.id.subtraction).performClick();
        assertEquals("1", number.getText().toString());
        // Starting from 1, 101 presses would reach 102, but the count stops at 100. One minus then
        // leaves 99, the number handed on.
        for (int i = 0; i < 101; i++) {
            spec.findViewById(R.id.addition).performClick();
        }
        assertEquals("100", number.getText().toString());
        spec.findViewById(R.id.subtraction).performClick();
        spec.findViewById(R.id.confirm).performClick();
        Intent pay = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("99", pay.getStringExtra("number"));
        // The price extra is 168.0, the unit price as text, not multiplied by the count.
        assertEquals("168.0", pay.getStringExtra("price"));
        assertEquals(101, pay.getIntExtra("goodsid", 0));
    }
}
