/*
 * GridView that ignores its parent's height limit and measures to the full height of its content.
 */
package cn.zalmera.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * gridview设置在scrollview中不能滑动，即不能显示所有数据
 * 自定义gridview
 */
public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the largest usable size is
        // Integer.MAX_VALUE >> 2.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        //MeasureSpec.makeMeasureSpec()可以组建成一个布局规格
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
