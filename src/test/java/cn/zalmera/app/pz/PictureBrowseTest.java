package cn.zalmera.app.pz;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.PictureBrowseActivity;
import cn.zalmera.app.beans.Picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** PictureBrowseActivity: an appraisal's pictures, opened at the one tapped (1-based, as AppraiseAdapter sends it). */
@RunWith(RobolectricTestRunner.class)
public class PictureBrowseTest {

    @Test
    public void opensAtTheTappedPictureCountsThePagesAndShowsTheServersPictures() {
        String base = Host.server().serviceUrl().replace("/ypmz/app/appServlet", "/pic/");
        ArrayList<Picture> pictures = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            pictures.add(new Gson().fromJson("{filename:\"" + base + name + ".png\"}", Picture.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureBrowseActivity.class);
        intent.putExtra("position", 2);
        intent.putExtra("picList", pictures);
        PictureBrowseActivity screen = (PictureBrowseActivity) Host.start(intent);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_picture);
        TextView count = (TextView) screen.findViewById(R.id.tv_position_num);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", count.getText().toString());

        pager.setCurrentItem(2);
        assertTrue(Host.idleUntil(() -> "3/3".equals(count.getText().toString())));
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
