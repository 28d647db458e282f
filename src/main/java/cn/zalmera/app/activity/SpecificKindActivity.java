/*
 * Reads the kind name from the intent, looks up its sub-kinds in CollegeFragment.typeMap and
 * builds one radio tab per sub-kind, with the first one checked. The tab group listener, the pager
 * adapter and the page listener all receive this activity, so the tabs and the pages both come
 * from the same articleKinds list and the same views.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.CollegeArticleKind;
import cn.zalmera.app.fragment.CollegeFragment;

import java.util.List;

/**
 * Articles of one college kind (extra "type", a top kind name of CollegeFragment.typeMap): a
 * scrolling row of sub-kind tabs over a pager with one SpecificKindFragment per sub-kind.
 */
public class SpecificKindActivity extends FragmentActivity implements View.OnClickListener {
    RadioGroup categoryGroup;
    HorizontalScrollView categoryScrollView;
    ImageView cursorImage;
    ViewPager pager;
    /**
     * Left edge in pixels of the checked tab, where the cursor animation starts.
     */
    int selectedIndex;
    List<CollegeArticleKind> articleKinds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specific_kind);
        // The same string is both the typeMap key and the title text.
        String type = getIntent().getStringExtra("type");
        articleKinds = CollegeFragment.typeMap.get(type);
        ((TextView) findViewById(R.id.title_text)).setText(type);
        findViewById(R.id.back_button).setOnClickListener(this);
        categoryGroup = (RadioGroup) findViewById(R.id.category_group);
        categoryScrollView = (HorizontalScrollView) findViewById(R.id.category_scroll);
        cursorImage = (ImageView) findViewById(R.id.cursor_image);
        pager = (ViewPager) findViewById(R.id.pager);
        // SpecificKindCheckedChangeListener takes the checked id as the tab index.
        for (int i = 0; i < articleKinds.size(); i++) {
            RadioButton button = (RadioButton) getLayoutInflater().inflate(
                    R.layout.item_specific_kind_tab, categoryGroup, false);
            // The ids 0, 1, 2 and so on follow list order, so tab i and page i name the same
            // sub-kind.
            button.setId(i);
            button.setText(articleKinds.get(i).getName());
            // The first tab is checked here, before the listener is attached below, so no listener
            // call fires and startup does not move the pager or the cursor.
            button.setChecked(i == 0);
            categoryGroup.addView(button);
        }
        categoryGroup.setOnCheckedChangeListener(new SpecificKindCheckedChangeListener(this));
        pager.setAdapter(new SpecificKindPagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(new SpecificKindPageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        // back_button is the only view routed here, so any click finishes the activity.
        finish();
    }
}
