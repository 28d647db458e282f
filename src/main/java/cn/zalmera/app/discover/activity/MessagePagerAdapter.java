/*
 * Pager adapter that serves fragments from the list given at construction, so the page count and
 * order follow that list. The first page's title embeds what MessageActivity.initTitleBar returns,
 * and that method is called on each title request. Every other position gets a fixed title ending
 * in "(5)".
 */
package cn.zalmera.app.discover.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class MessagePagerAdapter extends FragmentPagerAdapter{
	
	final MessageActivity activity;
	
	private List<Fragment> fragments;
	
	public MessagePagerAdapter(MessageActivity activity, FragmentManager fm, List list){
		super(fm);
		this.activity = activity;
		this.fragments = list;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return position == 0 ? "好友消息("+activity.initTitleBar()+")":"系统消息(5)";
	}
}
