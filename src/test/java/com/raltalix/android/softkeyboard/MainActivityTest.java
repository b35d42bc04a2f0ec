/*
 * Checks MainActivity's pager under Robolectric: its four pages, how synthetic drags snap between
 * them, and the frame timers that pages two and three start. JUnit builds a new instance for each
 * test, so every test gets a freshly set-up activity starting on screen 0. drag feeds the pager a
 * down, move and up event, and assertScreen reads the resulting scroll offset.
 */
package com.raltalix.android.softkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;
import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	private final HorizontalPager pager = (HorizontalPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

	@Test
	public void startsWithTheFourPagesInThePager() {
		assertFalse(activity.getSupportActionBar().isShowing());
		assertEquals(4, pager.getChildCount());
		InstruccionesItem[] pages = {activity.i1, activity.i2, activity.i3, activity.i4};
		for (int i = 0; i < 4; i++) {
			assertSame(pages[i], pager.getChildAt(i));
			assertEquals(1, pages[i].getChildCount());
		}
		assertSame(activity.step2Image, activity.i2.getChildAt(0));
		assertSame(activity.step3Image, activity.i3.getChildAt(0));
	}

	@Test
	public void dragsSettleOnTheNextPageOnlyPastHalfAPageOrWhenFlung() {
		// A slow 50 px drag neither flings nor passes half a page, so the pager is expected to
		// spring back.
		drag(50, 1000);
		assertScreen(0);
		drag(200, 1000);
		assertScreen(1);
		assertEquals("switched to screen: 1", lastLog());
		// 50 px in 20 ms is about 2500 px/s, over the 1000 px/s fling threshold, so even a short
		// drag advances.
		drag(50, 20);
		assertScreen(2);
		drag(200, 1000);
		// A second leftward drag from the last page is clamped, so the pager stays on screen 3.
		drag(200, 1000);
		assertScreen(3);
		drag(-200, 1000);
		assertScreen(2);
		assertEquals("switched to screen: 2", lastLog());
	}

	@Test
	public void pagesTwoAndThreeCycleTheirFramesUntilDestroyed() throws InterruptedException {
		// Reaching screen 1 is what starts the step 2 animation.
		drag(200, 1000);
		// Five frames followed by the first again show the cycle wrapping around.
		assertFrames(activity.step2Image, activity::updateStep2Animation, R.drawable.m_2_1, R.drawable.m_2_2, R.drawable.m_2_3, R.drawable.m_2_4, R.drawable.m_2_5, R.drawable.m_2_1);
		drag(200, 1000);
		assertFrames(activity.step3Image, activity::updateStep3Animation, R.drawable.m_3_1, R.drawable.m_3_2, R.drawable.m_3_1);
		activity.onDestroy();
		// A cancelled Timer rejects new tasks with IllegalStateException before looking at the
		// task, so the null task is never run.
		for (Timer timer : new Timer[] {activity.timer1, activity.timer2})
			assertThrows(IllegalStateException.class, () -> timer.schedule(null, 0L));
	}

	/** Waits for the timer's first tick, then runs the next ticks by hand. */
	private void assertFrames(ImageView image, Runnable tick, int... frames) throws InterruptedException {
		// Polls for up to about a second, idling the main looper each time, until the timer's
		// first tick has set a drawable.
		for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (int frame : frames) {
			assertEquals(frame, shadowOf(image.getDrawable()).getCreatedFromResId());
			// Each later frame is driven by calling the update method directly, not by waiting for
			// the timer.
			tick.run();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Drags the finger left by the given pixels (right when negative) over the given milliseconds. */
	private void drag(int pixels, long millis) {
		long t = SystemClock.uptimeMillis();
		// The events share one down time and are spread over millis so the velocity tracker sees
		// the drag's speed; drag(200, 1000) goes from x 250 to 150 to 50.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + millis / 2, MotionEvent.ACTION_MOVE, 250 - pixels / 2, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 250 - pixels, 100, 0));
	}

	private void assertScreen(int screen) {
		// Screen n rests at a scroll offset of n page widths.
		assertEquals(screen * pager.getWidth(), pager.getScrollX());
	}

	private static String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HorizontalPager");
		return logs.get(logs.size() - 1).msg;
	}
}
