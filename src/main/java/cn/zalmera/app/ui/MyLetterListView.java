/*
 * Draws a vertical strip of # and A–Z and reports the letter under the finger. The height is split
 * into equal slots, and a touch's y position maps to one slot. That slot is stored in choose to
 * highlight its letter, and the listener is told only when the slot changes. Lifting or cancelling
 * the touch clears the highlight.
 */
package cn.zalmera.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条
 */
public class MyLetterListView extends View {
    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * -1 means no letter is touched; otherwise it is an index into letters.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public MyLetterListView(Context context) {
        super(context);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height: 27 letters on a 540 px view give 20 px
        // each.
        float singleHeight = getHeight() / (float) letters.length;
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the text follows the user's font-size setting.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#8C8C8C"));
            // The baseline sits at the bottom of slot i; for 20 px slots, # is drawn at y 20 and A
            // at y 40.
            canvas.drawText(letters[i], getWidth() / 2f, singleHeight * i + singleHeight, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps the touch y to a slot: y 105 on a 540 px view gives 105 / 540 × 27 = 5.25,
        // truncated to 5, which is E. A touch just above the top truncates toward zero and still
        // hits #; one past the bottom gives 27 or more and is ignored below.
        int c = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A repeat of the same slot during a drag is skipped, so the listener fires once
                // per letter change.
                if (c != choose && c >= 0 && c < letters.length) {
                    choose = c;
                    if (onTouchingLetterChangedListener != null)
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
        }
        // Always consumes the event, so the view receives the whole gesture. Because super is not
        // called, onTouchEvent and any touch or click listener on this view never run.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
