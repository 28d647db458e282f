/*
 * Draws rings that grow outward from a centre point and fade, over a small filled centre dot.
 * start spawns a thread that advances floatRadius and posts redraws while the volatile started
 * flag is true. onDraw then paints rings spaced waveInterval apart from that radius outward.
 * Geometry and paint colour are set in init, which runs only when the window gains focus, and
 * maxRadius starts at -1, so nothing is drawn before then.
 */
package cn.zalmera.app.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画圆往外扩散
 * 
 */
public class CircleWaveView extends View implements Runnable {

	private Paint mSolidPaint, mLinePaint;

	private float centerX, centerY, maxRadius = -1, floatRadius, mWidth, mHeight;

	private volatile boolean started = false;// 开始状态

	private int waveColor = Color.parseColor("#ff64be"), waveInterval = 100;

	private boolean centerAlign = true;

	/**
	 * 不居中时圆心距底部的距离
	 */
	private float bottomMargin = 0;

	/**
	 * 是反射实心圆，还是圆线
	 */
	private boolean fillCircle = false;

	public CircleWaveView(Context context) {
		this(context, null, 0);
	}

	public CircleWaveView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleWaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * 初始化一些长度值
	 */
	private void init() {
		// Sizes come from the laid-out view. waveInterval (40dp) and maxRadius (half the shorter
		// side) are recomputed here, replacing any values passed earlier to setWaveInterval or
		// setMaxRadius; waveColor also reaches the paints only here.
		waveInterval = (int) (getResources().getDisplayMetrics().density * 40);
		mWidth = getWidth();
		mHeight = getHeight();
		mLinePaint.setAntiAlias(true);
		mLinePaint.setStrokeWidth(2);
		mLinePaint.setStyle(Style.STROKE);
		mLinePaint.setColor(waveColor);
		mSolidPaint.setStyle(Style.FILL);
		mSolidPaint.setColor(waveColor);
		centerX = mWidth / 2;

		if (centerAlign) {
			centerY = mHeight / 2;
		} else {
			centerY = mHeight - bottomMargin;
		}
		if (mWidth >= mHeight) {
			maxRadius = mHeight / 2;
		} else {
			maxRadius = mWidth / 2;
		}
		// The starting radius is the remainder, so one ring lands exactly on maxRadius; with
		// maxRadius 200 and interval 80, rings start at 40.
		floatRadius = maxRadius % waveInterval;
	}

	/**
	 * 初始化画笔();
	 */
	private void initView() {
		mLinePaint = new Paint();
		mSolidPaint = new Paint();
	}

	/**
	 * 返回是否开始状态;
	 * 
	 * @return
	 */
	public boolean isStarted() {
		return started;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (maxRadius <= 0)
			return;
		float tmpRadius = floatRadius % waveInterval;
		int alpha = 0;
		while (true) {
			// Alpha falls linearly from 255 at radius 0 to about 20 at maxRadius and reaches 0 a
			// little beyond it. With maxRadius 200, rings at 40, 120 and 200 get 208, 114 and 20,
			// and the ring at 280 ends the loop.
			alpha = (int) (255 - (tmpRadius / maxRadius * (255 - 20.4f)));
			if (!started) {
				// When stopped, the whole canvas is filled with the background colour and no rings
				// are drawn, leaving only the centre dot.
				canvas.drawColor(Color.parseColor("#f8f8f8"));
				break;
			}

			if (alpha <= 0)
				break;

			if (fillCircle) {
				// Filled circles use a quarter of the ring alpha and sit half an interval inside
				// the ring radius.
				mSolidPaint.setAlpha(alpha >> 2);
				canvas.drawCircle(centerX, centerY, tmpRadius - waveInterval / 2, mSolidPaint);
			} else {
				mLinePaint.setAlpha(alpha);
				canvas.drawCircle(centerX, centerY, tmpRadius, mLinePaint);
			}
			tmpRadius = tmpRadius + waveInterval;
		}

		// 这个如果要修改，就需要将下面的画圆的画笔换成需要被修改画笔
		canvas.drawCircle(centerX, centerY, maxRadius / 13, mSolidPaint);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus)
			init();// 窗体获取焦点时初始化值
		else {
			stop();// 如果失去焦点，则暂停
		}
	}

	@Override
	public void run() {
		while (started) {
			floatRadius += 7;
			// Each 80 ms tick grows the radius by 7 pixels and wraps to the same remainder init
			// uses, so the rings appear to move outward continuously.
			if (floatRadius > maxRadius)
				floatRadius = maxRadius % waveInterval;
			postInvalidate();
			try {
				Thread.sleep(80);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// One last redraw after the loop ends paints the stopped state.
		postInvalidate();
	}

	/**
	 * 是否居中，否则靠底部
	 * 
	 * @param centerAlign
	 *            默认为true
	 */
	public void setCenterAlign(boolean centerAlign) {
		this.centerAlign = centerAlign;
	}

	/**
	 * 设置空心圆还是实心
	 * 
	 * @param fillCircle
	 */
	public void setFillCircle(boolean fillCircle) {
		this.fillCircle = fillCircle;
	}

	/**
	 * 设置中心发散的极限长度
	 * 
	 * @param maxRadius
	 */
	public void setMaxRadius(float maxRadius) {
		this.maxRadius = maxRadius;
	}

	/**
	 * 设置开始状态
	 * 
	 * @param started
	 */
	public void setStarted(boolean started) {
		this.started = started;
	}

	/**
	 * 设置发散的颜色
	 * 
	 * @param waveColor
	 */
	public void setWaveColor(int waveColor) {
		this.waveColor = waveColor;
	}

	/**
	 * 设置中心圆发散的间隔
	 * 
	 * @param waveInterval
	 */
	public void setWaveInterval(int waveInterval) {
		this.waveInterval = waveInterval;
	}

	/**
	 * 开始波浪
	 */
	public void start() {
		if (!started) {
			started = true;
			new Thread(this).start();
		}
	}

	/**
	 * 停止波浪
	 */
	public void stop() {
		started = false;
		floatRadius = maxRadius % waveInterval;
	}
}
