/*
 * Provides a stepper that keeps an integer count between min and max, shown in an inflated text
 * view with plus and minus buttons. onFinishInflate inflates the child layout and wires both
 * buttons to onClick. onClick steps currentCount by one, clamps it with a toast, writes it back
 * through setCount and then notifies the listener. countText exists only after inflation, so
 * getCount and setCount need onFinishInflate to have run first.
 */
package cn.zalmera.app.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;

public class ChangeNumberView extends LinearLayout implements View.OnClickListener {
    /**
     * Value the buttons step from; it takes min at construction, so a later setMin does not move
     * it.
     */
    private int currentCount;
    private OnCountChangeListener changeListener;
    private View plusButton;
    private View minusButton;
    private TextView countText;
    private Context context;
    /**
     * Created on the first showToast call and reused after that.
     */
    private Toast toast = null;

    private int max = 200;
    private int min = 1;

    public ChangeNumberView(Context context) {
        super(context);
        this.context = context;
        currentCount = min;
    }

    public ChangeNumberView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        currentCount = min;
    }

    // Reuses a single Toast so repeated messages replace each other
    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public int getCount() {
        // Reads the displayed text rather than currentCount; Integer.valueOf throws
        // NumberFormatException if the text is not an integer.
        String text = countText.getText().toString().trim();
        return  Integer.valueOf(text);
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.minus:
                // Clamping happens after the step: at count 1 with min 1, minus gives 0, shows the
                // toast, resets to 1, and the listener still receives 1.
                --currentCount;
                if (currentCount < min) {
                    Toast.makeText(context, "数量不能小于" + min, Toast.LENGTH_SHORT).show();
                    currentCount = min;
                } else if (currentCount > max) {
                    Toast.makeText(context, "数量不能大于" + max, Toast.LENGTH_SHORT).show();
                    currentCount = max;
                }
                setCount(currentCount);
                // Called on every click, even when clamping left the value unchanged.
                if (changeListener != null)
                    changeListener.onCountChanged(currentCount);
                break;
            case R.id.plus:
                // At count 200 with max 200, plus gives 201, so showToast reports the limit and
                // the count stays 200.
                ++currentCount;
                if (currentCount < min) {
                    showToast("数量不能小于" + min);
                    currentCount = min;
                } else if (currentCount > max) {
                    showToast("数量不能大于" + max);
                    currentCount = max;
                }
                setCount(currentCount);
                if (changeListener != null)
                    changeListener.onCountChanged(currentCount);
                break;
        }
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.item_changenumber, this);
        countText = (TextView) findViewById(R.id.count);
        // Shows the count held since construction, which is min.
        countText.setText("" + currentCount);
        plusButton = findViewById(R.id.plus);
        minusButton = findViewById(R.id.minus);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
    }

    /**
     * Sets the count and its text, so the next click steps from this value.
     */
    public void setCount(int count) {
        // No clamping here; a value outside min to max is shown as given, and the next click's
        // step and clamp pull it back within range.
        currentCount = count;
        countText.setText("" + count);
    }

    /**
     * Neither setter checks that min stays at or below max, and neither adjusts the current count.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOnChangeListener(OnCountChangeListener listener) {
        changeListener = listener;
    }
}
