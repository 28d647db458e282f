/*
 * A Chronometer that always tells the base class its window is visible, whatever visibility is
 * really reported. Because Chronometer pauses its display updates while its window is not visible,
 * this keeps the ticking text updating even while the window is hidden. The three constructors
 * only forward to Chronometer.
 */
package cn.zalmera.app.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {

    public MyChronometer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context) {
        super(context);
    }

    /**
     * 显示界面变化
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(View.VISIBLE);
    }

}
