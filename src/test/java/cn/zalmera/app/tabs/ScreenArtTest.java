/*
 * Checks by rendering that text and icons stand out from the backgrounds they sit on. NATIVE
 * graphics mode makes Robolectric draw real pixels, so colour can read a drawable's middle pixel.
 * The tests compare that pixel, or a text colour, with the app's pink and with white. claim taps
 * the shop's first ticket card and returns the dialog that the tap opened.
 */
package cn.zalmera.app.tabs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.GoodsPayActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.fragment.ShopFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** What the screens show where layouts and placeholder art were written here: labels that fit, art that shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenArtTest {
    /**
     * Opaque pink as an ARGB int with alpha ff, so it compares directly with getPixel and
     * getCurrentTextColor results.
     */
    private static final int PINK = Color.parseColor("#ff64be");

    /** The colour the image view's picture draws in its middle. */
    private static int colour(ImageView view) {
        Drawable picture = view.getDrawable();
        // The bitmap takes the drawable's intrinsic size, for example 48 by 48. A drawable with no
        // intrinsic size reports -1, and createBitmap then throws.
        Bitmap drawn = Bitmap.createBitmap(picture.getIntrinsicWidth(), picture.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // Without bounds the drawable draws into an empty rectangle, and the bitmap would stay
        // transparent.
        picture.setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
        picture.draw(new Canvas(drawn));
        // The middle pixel, (24, 24) for a 48 by 48 picture, is taken as the icon's colour.
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    private static Dialog claim(ShopFragment shop) {
        Dialog before = Screens.dialog();
        shop.getView().findViewById(R.id.shop_ticket_linear_rect1).performClick();
        // Waiting for a dialog other than before keeps a second claim from taking the first
        // claim's dialog, which is still the latest one, as its own.
        assertTrue(Host.idleUntil(() -> Screens.dialog() != before && Screens.dialog().isShowing()));
        return Screens.dialog();
    }

    /** The shop tab's ticket dialog says "claimed" only for the claim that claimed it. */
    @Test
    public void theTicketDialogSaysClaimedOnlyOnce() {
        Host.signUp();
        ShopFragment shop = Screens.page(Screens.main(R.id.shop), ShopFragment.class);
        // Waiting for the first card's title makes the tap land on a filled card.
        assertTrue(Host.idleUntil(() -> Host.text(shop.getView()).contains("通用劵")));
        String first = Host.text(claim(shop).getWindow().getDecorView());
        assertTrue(first, first.contains("恭喜您成功领取20元现金券！"));
        String again = Host.text(claim(shop).getWindow().getDecorView());
        assertTrue(again, again.contains("您已领取过现金券啦！"));
        assertFalse(again, again.contains("领取成功"));
    }

    /** The Nearby tab's city and title show on its pink band. */
    @Test
    public void theNearbyCityShowsOnTheBand() {
        Host.signUp();
        MainActivity main = Screens.nearby(23.1261, 113.2691, "广州市");
        TextView city = (TextView) main.findViewById(R.id.tv_periphery_city);
        assertTrue(Host.idleUntil(() -> "广州市".equals(city.getText().toString())));
        assertNotEquals(PINK, city.getCurrentTextColor());
        // The band is taken as the city's parent and the title as the band's second child, so this
        // follows the layout's order.
        View band = (View) city.getParent();
        TextView title = (TextView) ((android.view.ViewGroup) band).getChildAt(1);
        // A width above zero shows the title was laid out beside the city and not squeezed out.
        assertTrue(title.getWidth() > 0);
        assertNotEquals(PINK, title.getCurrentTextColor());
    }

    /** The back buttons of 我的积分 and 个人资料 show on their pink bars and on white; the checkout's unticked points box shows on white. */
    @Test
    public void backButtonsAndTheUntickedBoxShow() {
        Host.signUp();
        MainActivity main = Screens.main(R.id.my);
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.integral_layout).isShown()));
        main.findViewById(R.id.integral_layout).performClick();
        Activity points = Host.next(main);
        main.findViewById(R.id.profile_avatar_circle_image).performClick();
        Activity profile = Host.next(main);
        for (ImageView back : new ImageView[]{(ImageView) points.findViewById(R.id.back), (ImageView) profile.findViewById(R.id.iv_back)}) {
            assertNotEquals(PINK, colour(back));
            assertNotEquals(Color.WHITE, colour(back));
        }

        GoodsPayActivity pay = Screens.checkout();
        assertNotEquals(Color.WHITE, colour((ImageView) pay.findViewById(R.id.check_box)));
        pay.findViewById(R.id.check_box).performClick();
        assertEquals(Color.parseColor("#ff64be"), colour((ImageView) pay.findViewById(R.id.check_box)));
    }
}
