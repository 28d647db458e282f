/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with optional page
 * titles.
 */
package cn.zalmera.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;
	private String[] titles;
	
	public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	
	public void setTitles(String[] titles) {
		this.titles = titles;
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
		// Titles are indexed by position with no bounds check, so a set array needs at least as
		// many entries as there are fragments. With no array set, the base class default is used.
		return titles != null ? titles[position] : super.getPageTitle(position);
	}

}
