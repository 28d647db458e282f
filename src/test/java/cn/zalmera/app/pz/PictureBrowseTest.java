/*
 * Puts an appraisal with three picture URLs at the head of the test server's evaluations, then
 * opens the service's page from the shop tab and its appraisals tab. The test taps the appraisal's
 * picture there and checks that the browser opens at item 1, showing "2/3". After moving to the
 * last page, it waits for the counter to read "3/3" and for every pager child to hold a decoded
 * bitmap 64 wide.
 */
package cn.zalmera.app.pz;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.PictureBrowseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** PictureBrowseActivity: an appraisal's pictures, opened at the one tapped on the service page's appraisals. */
@RunWith(RobolectricTestRunner.class)
public class PictureBrowseTest {

    /**
     * An appraisal of service 201 with three pictures, first in the server's list. No screen of the app sends
     * appraisal pictures, so it is put in the server stand-in's list as the server would hold it.
     */
    @SuppressWarnings("unchecked")
    private static void appraisalWithPictures(String content) throws Exception {
        String base = Host.server().serviceUrl().replace("/ypmz/app/appServlet", "/pic/");
        JsonObject appraisal = JsonParser.parseString("{evaluationid:0,goodsid:\"201\",membername:\"小美\",content:\""
                + content + "\",score1:5,score2:5,score3:5,score4:5,avgscore:5,evaluationtime:\"2024-01-01 10:00:00\","
                + "pictures:[{filename:\"" + base + "a.png\"},{filename:\"" + base + "b.png\"},{filename:\"" + base
                + "c.png\"}]}").getAsJsonObject();
        // The store's evaluations list is private, so it is reached by reflection. Adding at index
        // 0 makes this appraisal the first row, and the add is synchronized on the store in case
        // the server thread reads the list at the same time.
        java.lang.reflect.Field list = stubserver.Store.class.getDeclaredField("evaluations");
        list.setAccessible(true);
        synchronized (Host.server().store) {
            ((List<JsonObject>) list.get(Host.server().store)).add(0, appraisal);
        }
    }

    @Test
    public void opensAtTheTappedPictureCountsThePagesAndShowsTheServersPictures() throws Exception {
        appraisalWithPictures("照片三张");
        Activity page = Pz.shopRow("深层补水护理");
        page.findViewById(R.id.goods_appraise_tab).performClick();
        Pz.row(page.getWindow().getDecorView(), "照片三张").findViewById(R.id.img_0).performClick();
        Activity screen = Host.next(page);
        assertEquals(PictureBrowseActivity.class, screen.getClass());
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_picture);
        TextView count = (TextView) screen.findViewById(R.id.tv_position_num);
        // The pager shows item 1 after this tap, and the counter is the current position plus one
        // over the count.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", count.getText().toString());

        pager.setCurrentItem(2);
        assertTrue(Host.idleUntil(() -> "3/3".equals(count.getText().toString())));
        // Passes only when every pager child shows a BitmapDrawable exactly 64 wide. Any other
        // drawable, or an image not yet loaded, keeps the wait going, and an empty pager never
        // passes.
        assertTrue(Host.idleUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                android.graphics.drawable.Drawable shown = ((ImageView) pager.getChildAt(i)).getDrawable();
                if (!(shown instanceof android.graphics.drawable.BitmapDrawable)
                        || ((android.graphics.drawable.BitmapDrawable) shown).getBitmap().getWidth() != 64) {
                    return false;
                }
            }
            return pager.getChildCount() > 0;
        }));
    }
}
