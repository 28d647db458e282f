// Stand-in for recyclerviewpager: a RecyclerView that pages. When a scroll settles it snaps the
// child nearest the centre into the centre; that child's adapter position becomes the current
// position, and a change of position goes to the page listeners.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewPager extends RecyclerView {
    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> pageListeners = new ArrayList<OnPageChangedListener>();
    private int currentPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        pageListeners.add(listener);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        setCurrentPosition(position);
    }

    /**
     * The stub snaps only once scrolling stops, and only across its width, whereas the library
     * also turns a fling into a move of whole pages and pages vertical lists too.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getChildCount() == 0) {
            return;
        }
        int centre = getWidth() / 2;
        View nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - centre);
            if (distance < nearestDistance) {
                nearest = child;
                nearestDistance = distance;
            }
        }
        int offset = (nearest.getLeft() + nearest.getRight()) / 2 - centre;
        if (offset != 0) {
            smoothScrollBy(offset, 0);
        }
        int position = getChildAdapterPosition(nearest);
        if (position != NO_POSITION) {
            setCurrentPosition(position);
        }
    }

    private void setCurrentPosition(int position) {
        int old = currentPosition;
        currentPosition = position;
        if (old != position) {
            for (OnPageChangedListener listener : new ArrayList<OnPageChangedListener>(pageListeners)) {
                listener.OnPageChanged(old, position);
            }
        }
    }
}
