/*
 * Draws a wheel of text items centred on the selected one and lets the user drag it. Dragging adds
 * to a pixel offset. Whenever the offset passes half an item, the selection steps to the neighbour
 * and the offset is pulled back by one item height. On release the offset snaps to zero and the
 * listener gets the final index and text. Item height follows the text size, and the measured
 * height is itemNumber items.
 */
package cn.zalmera.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动，松手后停在最近的一项并回调 OnSelectListener
 */
public class ScrollerNumberPicker extends View {
    private List<String> dataList = new ArrayList<String>();
    private int itemNumber = 5;
    private int selected = 0;
    /**
     * Pixel shift of the wheel relative to the selected row; a positive value means it was dragged
     * down, toward earlier items.
     */
    private float offset = 0;
    private float lastY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context) {
        super(context);
        init();
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 16);
    }

    public void setData(List<String> data) {
        // A null list becomes an empty one. Selection and offset reset because old indexes may not
        // fit the new data.
        dataList = data != null ? data : new ArrayList<String>();
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setItemNumber(int number) {
        itemNumber = number;
        requestLayout();
        invalidate();
    }

    public void setDefault(int index) {
        // An out-of-range index leaves the selection unchanged but still clears the offset.
        if (index >= 0 && index < dataList.size())
            selected = index;
        offset = 0;
        invalidate();
    }

    public void setDefault(String text) {
        // indexOf returns -1 for text not in the list, and setDefault ignores -1.
        setDefault(dataList.indexOf(text));
    }

    public String getSelectedText() {
        // An empty list yields "" instead of throwing.
        return selected < dataList.size() ? dataList.get(selected) : "";
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    private float itemHeight() {
        // Rows are 2.2 times the text size; 16 sp at scaledDensity 2.0 gives 32 px text and 70.4
        // px rows.
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired height is itemNumber rows, for example 5 × 70.4 = 352 px, which resolveSize may
        // shrink to the parent's limit.
        int height = (int) (itemHeight() * itemNumber);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < dataList.size(); i++) {
            // Row i sits (i − selected) rows from the centre, shifted by the drag offset.
            float y = centerY + (i - selected) * h + offset;
            // Rows lying more than one row outside the view are not drawn.
            if (y < -h || y > getHeight() + h)
                continue;
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            // ascent is negative, so subtracting half of ascent plus descent centres the glyphs
            // vertically on y.
            canvas.drawText(dataList.get(i), x, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        // The two lines mark the band of the selected row.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the touch is still consumed, but nothing moves.
        if (dataList.isEmpty())
            return true;
        float h = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as a ScrollView from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 偏移超过半项时换到相邻一项
                while (offset > h / 2 && selected > 0) {
                    // With 70.4 px rows, an offset of 40 passes half a row (35.2), so selected
                    // drops by one and the offset becomes 40 − 70.4 = −30.4. At either end the
                    // loops stop, so the offset can keep growing until release.
                    selected--;
                    offset -= h;
                }
                while (offset < -h / 2 && selected < dataList.size() - 1) {
                    selected++;
                    offset += h;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release drops any leftover offset, snapping the wheel to the selected row
                // without animation.
                offset = 0;
                invalidate();
                // The listener also fires on a tap without movement, reporting the current
                // selection.
                if (onSelectListener != null)
                    onSelectListener.selected(selected, getSelectedText());
                break;
        }
        return true;
    }

    public interface OnSelectListener {
        void selected(int id, String text);
    }
}
