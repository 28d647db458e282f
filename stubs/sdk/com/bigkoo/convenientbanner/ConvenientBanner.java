// Stand-in for ConvenientBanner: a banner built on ViewPager. setPages makes one page per data item
// with the holder creator; the indicator shows one dot per page (unselected and selected images);
// startTurning moves to the next page (wrapping round) every interval until stopTurning; a tap on a
// page goes to the item click listener.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    private final BannerPager viewPager;
    private final LinearLayout indicator;
    private final List<ImageView> dots = new ArrayList<ImageView>();
    private List<T> data = new ArrayList<T>();
    private CBViewHolderCreator holderCreator;
    private int[] indicatorImages;
    private OnItemClickListener onItemClickListener;
    private long turningTime;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        // Turning here carries on through touches, while the library's banner pauses it when the
        // user touches a page and resumes it on release.
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount());
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelectedDot(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        this.data = data;
        viewPager.setAdapter(new BannerAdapter());
        if (indicatorImages != null) {
            setPageIndicator(indicatorImages);
        }
        return this;
    }

    /** The dot images: [0] for the other pages, [1] for the page shown. */
    public ConvenientBanner setPageIndicator(int[] images) {
        indicatorImages = images;
        indicator.removeAllViews();
        dots.clear();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            indicator.addView(dot);
            dots.add(dot);
        }
        showSelectedDot(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicator.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner startTurning(long turningTime) {
        stopTurning();
        this.turningTime = turningTime;
        turning = true;
        postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    /** Whether the user can swipe between pages. */
    public void setManualPageable(boolean manualPageable) {
        viewPager.manualPageable = manualPageable;
    }

    /** How long a page change scrolls, in milliseconds. */
    public void setScrollDuration(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // This ViewPager keeps its scroller elsewhere; its own duration stays.
        }
    }

    private void showSelectedDot(int position) {
        if (indicatorImages == null) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(indicatorImages[i == position ? 1 : 0]);
        }
    }

    private static class BannerPager extends ViewPager {
        boolean manualPageable = true;

        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return manualPageable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return manualPageable && super.onTouchEvent(ev);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count equals the data size, so swiping stops at the first and last page.
            // The library's banner loops by default; here the automatic turning wraps round only
            // because turnTask uses the modulo.
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, data.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
