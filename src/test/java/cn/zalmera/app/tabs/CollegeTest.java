package cn.zalmera.app.tabs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.InteractDetailsActivity;
import cn.zalmera.app.activity.SpecificKindActivity;
import cn.zalmera.app.fragment.CollegeFragment;
import cn.zalmera.app.fragment.SpecificKindFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The college page (no screen of the app hosts it yet: held here in a bare screen) and the kind screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class CollegeTest {

    private static FragmentActivity college() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollegeFragment()).commitNow();
        return host;
    }

    /** The college lists the newest articles first under its kind labels; an article opens its page. */
    @Test
    public void theCollegeListsTheNewestArticlesAndOpensOne() {
        FragmentActivity host = college();
        ListView list = (ListView) host.findViewById(R.id.listview_college_interact);
        assertTrue(Host.idleUntil(() -> list.getCount() > 3));
        assertTrue(Host.scrollTo(list, "秋冬补水三步走"));
        list.setSelection(0);
        GridView kinds = (GridView) host.findViewById(R.id.gridview_college_kind);
        assertTrue(Host.idleUntil(() -> kinds.getAdapter() != null && "美容学院\n".equals(Host.text(kinds))));
        list.performItemClick(null, 1, 1);
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(InteractDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(403, article.getIntExtra("articleid", 0));
        assertEquals("今年流行的甲色", article.getStringExtra("name"));
    }

    /** A kind label opens its screen with a tab per sub-kind; each tab lists that sub-kind's articles alone. */
    @Test
    public void aKindShowsEachSubKindsArticles() {
        FragmentActivity host = college();
        GridView kinds = (GridView) host.findViewById(R.id.gridview_college_kind);
        assertTrue(Host.idleUntil(() -> kinds.getAdapter() != null && kinds.getChildCount() == 1));
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        Activity kind = Host.next(host);
        assertEquals(SpecificKindActivity.class, kind.getClass());
        RadioGroup tabs = (RadioGroup) kind.findViewById(R.id.category_group);
        assertEquals("美容学院\n护肤知识\n美甲潮流\n", Host.text(tabs));
        tabs.check(1);
        ViewPager pager = (ViewPager) kind.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        ListView skin = page(kind, 1);
        assertTrue(Host.idleUntil(() -> skin.getAdapter() != null && skin.getCount() == 2));
        assertTrue(Host.text(skin).contains("防晒的误区") && Host.text(skin).contains("秋冬补水三步走"));
        skin.performItemClick(null, 0, 0);
        assertEquals(402, shadowOf(kind).getNextStartedActivity().getIntExtra("articleid", 0));
        pager.setCurrentItem(2);
        ListView nails = page(kind, 2);
        assertTrue(Host.idleUntil(() -> nails.getAdapter() != null && nails.getCount() == 1));
        assertTrue(Host.text(nails).contains("今年流行的甲色"));
    }

    private static ListView page(Activity kind, int typeId) {
        ListView[] list = new ListView[1];
        assertTrue(Host.idleUntil(() -> {
            for (android.support.v4.app.Fragment f : ((FragmentActivity) kind).getSupportFragmentManager().getFragments()) {
                if (f instanceof SpecificKindFragment && f.getArguments().getInt("typeId") == typeId && f.getView() != null) {
                    list[0] = (ListView) f.getView().findViewById(R.id.lv_specific_kind);
                }
            }
            return list[0] != null;
        }));
        return list[0];
    }
}
