/*
 * Pages children across one horizontal strip and shows one page by moving the view's scroll
 * offset. onMeasure forces every child to the pager's measured size, and onLayout places child i
 * at i widths while restoring the scroll for currentScreen. onTouchEvent turns a gesture into a
 * live scroll and, on release, a page choice for settle. settle is the only place currentScreen
 * changes; it then calls the listener and the parent's page animations, so both must be set before
 * the first page switch.
 */
package com.raltalix.android.softkeyboard;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;

/**
 * Lays its children side by side, each the pager's full size, and shows one at a time. A horizontal
 * drag moves the pages with the finger; on release it settles on a neighbour when dragged past
 * half a page or flung, else back on the same screen.
 */
public class HorizontalPager extends ViewGroup {
	public interface OnScreenSwitchListener {
		void onScreenSwitched(int screen);
	}

	/**
	 * Fling threshold in pixels per second, matching the 1000 ms unit passed to
	 * computeCurrentVelocity.
	 */
	private static final int SNAP_VELOCITY = 1000;
	public MainActivity myCustomParent;
	private OnScreenSwitchListener onScreenSwitchListener;
	private VelocityTracker velocityTracker;
	private int currentScreen = 0;
	private float downX;

	public HorizontalPager(Context context) {
		super(context);
	}

	public void setOnScreenSwitchListener(OnScreenSwitchListener listener) {
		onScreenSwitchListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(i * (r - l), 0, (i + 1) * (r - l), b - t);
		// Re-applies the current page's offset so a size change keeps the same page in view.
		scrollTo(currentScreen * (r - l), 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(event);
		int width = getWidth(), last = getChildCount() - 1;
		if (event.getAction() == MotionEvent.ACTION_DOWN) downX = event.getX();
		// Positive when the finger moved left: down at 250 and now at 50 gives 200, which pushes
		// toward the next page.
		int dragged = (int) (downX - event.getX());
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Clamps so a drag can't scroll before the first page or past the last.
			scrollTo(Math.max(0, Math.min(currentScreen * width + dragged, last * width)), 0);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			// Released and cleared so the next gesture obtains a fresh tracker.
			velocityTracker.recycle();
			velocityTracker = null;
			int screen = currentScreen;
			// Negative velocity means a leftward fling, which advances a page just like a leftward
			// drag past half the width.
			if (dragged > width / 2 || velocity < -SNAP_VELOCITY) screen++;
			else if (dragged < -width / 2 || velocity > SNAP_VELOCITY) screen--;
			settle(Math.max(0, Math.min(screen, last)));
		}
		return true;
	}

	private void settle(int screen) {
		scrollTo(screen * getWidth(), 0);
		// Springing back to the same page only restores the scroll, with no callbacks.
		if (screen == currentScreen) return;
		currentScreen = screen;
		onScreenSwitchListener.onScreenSwitched(screen);
		if (screen == 1) myCustomParent.i2.startStep2Animation();
		if (screen == 2) myCustomParent.i3.startStep3Animation();
	}
}
