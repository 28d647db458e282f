/*
 * Hosts two message tabs in a ViewPager, friend messages first and system messages second, with
 * the TabLayout following the pager. initTitleBar returns the total unread count from the EaseMob
 * chat manager.
 */
package cn.zalmera.app.discover.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.discover.fragment.FriendMessageFragment;
import cn.zalmera.app.discover.fragment.SystemMessageFragment;

import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：好友消息和系统消息两页
 */
public class MessageActivity extends BaseBackActivity {

    @Override
    protected String getTitleText() {
        return "消息";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_message;
    }

    @Override
    protected void initViews() {
        // List order is tab order: index 0 holds friend messages and index 1 holds system
        // messages.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new FriendMessageFragment());
        fragments.add(new SystemMessageFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter must be set before setupWithViewPager below, so the tabs are built from its
        // pages.
        viewPager.setAdapter(new MessagePagerAdapter(this, getSupportFragmentManager(), fragments));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    /**
     * 好友未读消息数，显示在第一页的标题上
     */
    final int initTitleBar() {
        return EMChatManager.getInstance().getUnreadMsgsCount();
    }
}
