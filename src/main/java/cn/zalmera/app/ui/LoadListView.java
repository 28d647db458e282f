/*
 * ListView that loads more rows when scrolled to its end: it adds a progress footer, listens to
 * its own scroll, and when scrolling stops with the last row visible it calls the registered
 * ILoadListener once. isLoading then stays true, blocking further calls, until loadComplete hides
 * the progress bar and clears it.
 */
package cn.zalmera.app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.zalmera.app.R;

public class LoadListView extends ListView implements AbsListView.OnScrollListener {
     View footer;//底布局按钮
     int totalItemCount;//滚动的时候，总数量
     int lastVisibleItem;//滚动的时候，最后一个可见的item
     boolean isLoading;//正在加载
     ILoadListener iLoadListener;

        public LoadListView(Context context) {
            super(context);
            initView(context);
        }
    
        public LoadListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }
    
        public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public LoadListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initView(context);
        }
    
        /**
         * 初始化底布局
         */
        private void initView(Context context) {
            // Inflated without a parent; the false passed to addFooterView makes the footer
            // unselectable, and the footer counts in totalItemCount.
            footer = LayoutInflater.from(context).inflate(R.layout.footer_layou, null);
            this.addFooterView(footer, null, false);
            //默认隐藏进度条
            footer.findViewById(R.id.pb).setVisibility(View.GONE);
            //设置滚动监听
            this.setOnScrollListener(this);
        }

        public boolean isLoading() {
            return isLoading;
        }



        /**
         * The caller must invoke this after its load finishes; otherwise isLoading stays true and
         * no later scroll triggers onLoad.
         */
        public void loadComplete() {
            isLoading = false;
            footer.findViewById(R.id.pb).setVisibility(View.GONE);
        }

        /**
         * 滚动的时候，获取当前可见的item
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            //获取最后一个可见的item
            lastVisibleItem = firstVisibleItem + visibleItemCount;
            // lastVisibleItem is one past the last visible index, so it equals totalItemCount
            // exactly at the bottom: first 10, 5 visible, 15 total.
            this.totalItemCount = totalItemCount;
        }
    
        /**
         * 滚动状态改变时，调用的方法
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // The progress bar is shown on every scroll-state change, even when no load starts; a
            // load needs both the bottom reached and the idle state.
            footer.findViewById(R.id.pb).setVisibility(View.VISIBLE);
            //滚动到底部并停止时加载更多
            if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
                if (isLoading == false) {
                    isLoading = true;
                    // iLoadListener must be set through setInterface before the user can reach the
                    // bottom, as it is called directly here.
                    iLoadListener.onLoad();
                }
            } 
        }
    
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return super.onTouchEvent(ev);
        }
    
        public void setInterface(ILoadListener iLoadListener) {
            this.iLoadListener = iLoadListener;
        }

        public interface ILoadListener {
            public void onLoad();
        }

    }
