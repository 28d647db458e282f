/*
 * An index strip of "#" and A to Z. While it is touched, it shows the touched letter in a header
 * TextView and scrolls the bound ListView to that letter's section. onDraw splits the height into
 * one equal slot per letter and stores the slot height. The touch path divides the touch y by that
 * height to pick a letter, so letters map correctly only after a first draw. The list comes from
 * setListView, and the header is found in the parent on the first touch down.
 */
package cn.zalmera.app.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.chat.adapter.SectionedAdapter;
import cn.zalmera.app.discover.adapter.ContactAdapter;

import com.easemob.util.DensityUtil;

/**
 * 联系人侧边栏
 */
public class Sidebar extends View {
    /**
     * Found lazily on the first ACTION_DOWN, from the parent view by R.id.txt_messagealert.
     */
    private TextView headerView;
    private ListView listView;
    private String[] letters;
    private Context context;
    /**
     * Slot height per letter in pixels, written by onDraw and read by getSectionIndex; it stays 0
     * until the first draw.
     */
    private float sectionHeight;
    private Paint paint;

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    /**
     * 获取当前点击的位置的索引
     *
     * @param yJump
     * @return
     */
    private int getSectionIndex(float yJump) {
        // Example: with sectionHeight 20, y = 45 gives 2.25, cast to 2, which is "B". Before any
        // draw the divisor is 0, so a positive y gives infinity (int max) and y = 0 gives NaN (0).
        int sectionIndex = (int) (yJump / sectionHeight);
        // Touches above or below the strip clamp to the first or last letter, so the index is
        // always valid for letters.
        sectionIndex = sectionIndex >= 0 ? sectionIndex : 0;
        sectionIndex = sectionIndex <= (letters.length - 1) ? sectionIndex : (letters.length - 1);
        return sectionIndex;
    }

    /**
     * 初始化字母表和画笔
     *
     */
    private void init() {
        letters = new String[]{
                "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#8C8C8C"));// inctial letters color
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtil.sp2px(context, 10));
    }

    /**
     * 设置ListViewHeader 设置HeaderText
     *
     * @param event
     */
    private void setHeaderTextAndscroll(MotionEvent event) {
        // Without a bound ListView nothing happens, not even the header text.
        if (listView != null) {
            int sectionIndex = getSectionIndex(event.getY());
            String title = letters[sectionIndex];
            headerView.setText(title);
            // Both branches search the section titles from last to first, so the highest-indexed
            // title equal to the letter wins; if none matches, the list does not move.
            if (listView.getAdapter() instanceof SectionedAdapter) {
                SectionedAdapter sectionedAdapter = (SectionedAdapter) listView.getAdapter();
                String[] sections = (String[]) sectionedAdapter.getSections();
                try {
                    for (int i = sections.length - 1; i > -1; i--) {
                        if (sections[i].equals(title)) {
                            listView.setSelection(sectionedAdapter.getPositionForSection(i));
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.e("setHeaderTextAndscroll", e.getMessage());
                }
            } else {
                // Any adapter that is not a SectionedAdapter is cast to ContactAdapter. Its
                // getSections call also rebuilds the position maps that getPositionForSection
                // reads.
                ContactAdapter sectionedAdapter = (ContactAdapter) listView.getAdapter();
                String[] sections = (String[]) sectionedAdapter.getSections();
                try {
                    for (int i = sections.length - 1; i > -1; i--) {
                        if (sections[i].equals(title)) {
                            listView.setSelection(sectionedAdapter.getPositionForSection(i));
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.e("setHeaderTextAndscroll", e.getMessage());
                }
            }
        }
    }

    /**
     * 重写绘制事件
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw letters list
        float eachLetterWidth = getWidth() / 2;
        // Integer division before widening, e.g. 540 px / 27 letters = 20. Letter i's baseline is
        // then at 20 * (i + 1), centered on half the width because the paint aligns text to the
        // center.
        sectionHeight = getHeight() / letters.length;
        for (int i = letters.length - 1; i > -1; i--) {
            canvas.drawText(letters[i], eachLetterWidth, sectionHeight * (i + 1), paint);
        }
    }

    /**
     * 重写点击事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Looked up at touch time, when the view has a parent; that parent must contain
                // R.id.txt_messagealert.
                if (headerView == null) {
                    headerView = (TextView) ((View) getParent()).findViewById(R.id.txt_messagealert);
                }
                setHeaderTextAndscroll(event);
                headerView.setVisibility(View.VISIBLE);
                setBackgroundResource(R.drawable.sidebar_background);
                // Returning true on ACTION_DOWN claims the gesture, so the following MOVE, UP and
                // CANCEL events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                setHeaderTextAndscroll(event);
                return true;
            case MotionEvent.ACTION_UP:
                headerView.setVisibility(View.INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                return true;
            case MotionEvent.ACTION_CANCEL:
                headerView.setVisibility(View.INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置listView
     *
     * @param _listView
     */
    public void setListView(ListView _listView) {
        // Must be called before the strip is touched for scrolling and header text to happen.
        listView = _listView;
    }

}
