package com.bramerel.art.BlendCollageEditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws dotsCount dots in a row with one dot highlighted, and moves the highlight back and forth.
 * The animation starts as soon as the view is built.
 */
public class DotsProgressBar extends View {
	private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius;
	private int measuredWidth;
	private int measuredHeight;
	private Handler h = new Handler();
	private int idx = 0;
	private int dotSpace = 7;
	private int dotsCount = 4;
	private int direction = 1;

	public DotsProgressBar(Context context) {
		super(context);
		init(context);
	}

	public DotsProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DotsProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		radius = context.getResources().getDimension(
				R.dimen.circle_indicator_radius);
		activePaint.setStyle(Paint.Style.FILL);
		activePaint.setColor(getResources().getColor(R.color.dot_color));

		inactivePaint.setStyle(Paint.Style.FILL);
		inactivePaint.setColor(0x338560A8);

		startAnimation();
	}

	/**
	 * Set the number of dots to display.
	 */
	public void setDotsCount(int count) {
		// Takes effect on the next tick or draw. It does not restart the animation or invalidate
		// the view. A count of 0 draws nothing.
		this.dotsCount = count;
	}

	// change indicator position every 300ms
	private Runnable animation = new Runnable() {
		@Override
		public void run() {
			// The highlight bounces across the dots. With 4 dots it runs 0,1,2,3,2,1,0,1,... With
			// a single dot, dotsCount-2 is negative, so it stays on 0.
			idx += direction;
			if (idx < 0) {
				idx = 1;
				direction = 1;
			} else if (idx > dotsCount - 1) {
				if (dotsCount - 2 >= 0) {
					idx = dotsCount - 2;
					direction = -1;
				} else {
					idx = 0;
					direction = 1;
				}
			}
			invalidate();
			// The runnable reposts itself, so the loop never stops on its own. Only
			// removeCallbacks in startAnimation or onDetachedFromWindow cancels it.
			h.postDelayed(animation, 300);
		}
	};

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startAnimation();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop, which would otherwise keep the view and its screen alive.
		h.removeCallbacks(animation);
		super.onDetachedFromWindow();
	}

	public void startAnimation() {
		// Starting at -1 means a +1 step lands on dot 0 at the first tick.
		idx = -1;
		// Dropping any pending run keeps repeated calls from stacking parallel 300ms loops, which
		// would speed up the highlight.
		h.removeCallbacks(animation);
		h.post(animation);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		// The height spec is ignored, so the height is always the dot diameter plus vertical
		// padding. The diameter is rounded up: a radius of 5.6 gives 12.
		measuredHeight = (int) Math.ceil(radius * 2) + getPaddingBottom()
				+ getPaddingTop();
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x;
		// x is the first dot's centre. Example: width 200, 4 dots, radius 5, gap 7 gives
		// (200-40-21)/2 + 5 = 74.5.
		x = (measuredWidth - (dotsCount * radius * 2) - (dotsCount - 1)
				* dotSpace) / 2 + radius;
		float cy = measuredHeight / 2;
		for (int i = 0; i < dotsCount; i++) {
			if (i == idx)
				canvas.drawCircle(x, cy, radius, activePaint);
			else
				canvas.drawCircle(x, cy, radius, inactivePaint);
			x += 2 * radius + dotSpace;
		}
	}
}
