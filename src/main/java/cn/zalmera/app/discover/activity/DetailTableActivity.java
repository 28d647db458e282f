/*
 * Shows a table's details in two tabs that share one container. initViews places the info fragment
 * there, and each tab click hides whatever fragments exist, greys both tabs, then highlights the
 * clicked tab and shows its fragment, creating and adding it on first use. Fragments are kept once
 * created, so switching back shows the same instance rather than building a new one.
 */
package cn.zalmera.app.discover.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.discover.fragment.AroundCommentFragment;
import cn.zalmera.app.discover.fragment.DetailInfoFragment;

public class DetailTableActivity extends BaseBackActivity implements View.OnClickListener {

    private LinearLayout infoTab;
    private TextView infoTabText;
    private View infoIndicator;
    private LinearLayout commentTab;
    private TextView commentTabText;
    private View commentIndicator;

    private FragmentManager fragmentManager;
    private DetailInfoFragment infoFragment;
    private AroundCommentFragment commentFragment;
    /**
     * Used only by initViews. onClick begins a fresh local transaction each time because a
     * committed transaction cannot be committed again.
     */
    private FragmentTransaction transaction;

    /**
     * Only schedules hides on the given transaction; they take effect when the caller commits. The
     * null checks cover the comment fragment before its tab is first clicked.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (infoFragment != null) {
            transaction.hide(infoFragment);
        }

        if (commentFragment != null) {
            transaction.hide(commentFragment);
        }
    }

    private void initTitleBar() {
        infoTab = (LinearLayout) findViewById(R.id.ll_info);
        infoTabText = (TextView) findViewById(R.id.tv_info);
        infoIndicator = findViewById(R.id.v_info);
        commentTab = (LinearLayout) findViewById(R.id.ll_comment);
        commentTabText = (TextView) findViewById(R.id.tv_comment);
        commentIndicator = findViewById(R.id.v_comment);
    }

    private void initContentView() {
        infoTab.setOnClickListener(this);
        commentTab.setOnClickListener(this);

        findViewById(R.id.tv_join).setOnClickListener(new DetailTableJoinClickListener(DetailTableActivity.this));
    }

    /**
     * Sets grey text and a light grey indicator for both tabs; onClick then recolors the selected
     * tab pink.
     */
    private void resetTabColors() {
        infoTabText.setTextColor(Color.parseColor("#999999"));
        commentTabText.setTextColor(Color.parseColor("#999999"));
        infoIndicator.setBackgroundColor(Color.parseColor("#d7d7d7"));
        commentIndicator.setBackgroundColor(Color.parseColor("#d7d7d7"));
    }

    @Override
    protected int getRightIcon() {
        return R.drawable.anim_dialog_red;
    }

    @Override
    protected String getTitleText() {
        return "围桌详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_table;
    }

    /**
     * The info fragment goes into the container before the views are looked up, so it is the one
     * showing at start; replace removes anything already in that container.
     */
    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        infoFragment = new DetailInfoFragment();
        transaction.replace(R.id.container_detail, infoFragment)
                .commit();

        initTitleBar();
        initContentView();
    }

    /**
     * Order matters: hide and reset first, then show or add the clicked tab's fragment on the same
     * transaction, and commit once so the switch happens in one step. An id that matches neither
     * tab still hides both fragments and greys both tabs.
     */
    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        resetTabColors();

        switch (v.getId()) {
            case R.id.ll_info:
                // 详情
                infoTabText.setTextColor(Color.parseColor("#ff64be"));
                infoIndicator.setBackgroundColor(Color.parseColor("#ff64be"));
                if (infoFragment == null) {
                    infoFragment = new DetailInfoFragment();
                    transaction.add(R.id.container_detail, infoFragment);
                } else {
                    transaction.show(infoFragment);
                }
                break;
            case R.id.ll_comment:
                commentTabText.setTextColor(Color.parseColor("#ff64be"));
                commentIndicator.setBackgroundColor(Color.parseColor("#ff64be"));
                if (commentFragment == null) {
                    commentFragment = new AroundCommentFragment();
                    transaction.add(R.id.container_detail, commentFragment);
                } else {
                    transaction.show(commentFragment);
                }
                break;
        }

        transaction.commit();
    }
}
