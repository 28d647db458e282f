/*
 * Keeps the beauty parlor pager's indicator dots in step with the selected page, and records that
 * page so it can be restored later.
 */
package cn.zalmera.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalmera.app.R;

class BeautyParlorPageChangeListener implements ViewPager.OnPageChangeListener{
    final BeautyParlorImageListener listener;

    BeautyParlorPageChangeListener(BeautyParlorImageListener listener){
        this.listener=listener;
    }

    @Override
    public void onPageSelected(int position) {
        // move the highlighted indicator dot to the selected page
        listener.handler.activity.views.get(listener.handler.activity.pendingOffset).setBackgroundResource(R.drawable.g3);
        listener.handler.activity.views.get(position).setBackgroundResource(R.drawable.g4);
        // pendingOffset names the dot to un-highlight on the next selection, and lastOffset is the
        // page that BeautyParlorDetailHandler's message 1 restores. Both must be valid indices
        // into views.
        listener.handler.activity.pendingOffset=position;
        listener.handler.activity.lastOffset=position;

    }

    @Override
    public void onPageScrolled(int arg0, float arg1,
                               int arg2) {}
    @Override
    public void onPageScrollStateChanged(int arg0) {}
}
