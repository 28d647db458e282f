/*
 * Shows a three-page guide in a ViewPager. Each page is inflated from its own layout and gets its
 * own skip-button background.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;

public class SuperViewPagerAdapter extends PagerAdapter {
	
	private Context context;
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are removed by the same view object that instantiateItem returned.
		container.removeView((View) object);
	}
	
	public SuperViewPagerAdapter(Context context) {
		super();
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// Three pages, positions 0 to 2.
		return 3;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		View view = null;
		// The position picks the layout, the button id and its background drawable.
		if (position == 0){
			view = View.inflate(context, R.layout.viewpager_one, null);
			View findViewById = view.findViewById(R.id.btn_guide_one);
			findViewById.setBackgroundResource(R.drawable.uiface_guide_one_btn_skip_bg);
		}
		else if(position == 1){
			view = View.inflate(context, R.layout.viewpager_two, null);
			View findViewById = view.findViewById(R.id.btn_guide_two);
			findViewById.setBackgroundResource(R.drawable.uiface_guide_one_btn_skip_bg_2);
		}
		else if(position == 2){
			view = View.inflate(context, R.layout.viewpager_thr, null);
			View findViewById = view.findViewById(R.id.btn_guide_thr);
			findViewById.setBackgroundResource(R.drawable.uiface_guide_one_btn_skip_bg_3);
		}else if(position == 3){
			view = View.inflate(context, R.layout.viewpager_fou, null);
			View findViewById = view.findViewById(R.id.btn_guide_fou);
			findViewById.setBackgroundResource(R.drawable.uiface_guide_one_btn_skip_bg);
		}
		else if(position == 4){
			view = View.inflate(context, R.layout.viewpager_fiv, null);
			View findViewById = view.findViewById(R.id.btn_guide_fiv);
			findViewById.setBackgroundResource(R.drawable.uiface_guide_one_btn_skip_bg_2);
		}
		// The page is inserted at index 0 of the container and returned as its own key.
		container.addView(view, 0);
		return view;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Keys are the page views themselves, so identity comparison is enough.
		return view == object;
	}
}
