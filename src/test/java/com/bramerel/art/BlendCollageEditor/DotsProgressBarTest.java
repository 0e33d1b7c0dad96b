/*
 * Checks DotsProgressBar only through its drawn pixels under Robolectric's paused main looper. The
 * helper renders the bar and finds the opaque dot. One test advances looper time in 300 ms steps
 * to follow the highlight across four dots and back. The other detaches the bar and checks that
 * time no longer moves the highlight.
 */
package com.bramerel.art.BlendCollageEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DotsProgressBarTest {

	/** The index of the highlighted dot of the four, read from the drawn pixels. */
	static int highlighted(DotsProgressBar bar) {
		Bitmap bitmap = Bitmap.createBitmap(bar.getMeasuredWidth(), bar.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		bar.draw(new Canvas(bitmap));
		float radius = bar.getResources().getDimension(R.dimen.circle_indicator_radius);
		// Centre of the first dot, for four dots of diameter 2*radius with 7 px gaps, centred in
		// the width. With a 200 px width and a radius of 5, the row spans 61 px, so the first
		// centre is at 74.5 and the next at 91.5.
		float x = (bitmap.getWidth() - 4 * radius * 2 - 3 * 7) / 2 + radius;
		int found = -1;
		for (int i = 0; i < 4; i++, x += 2 * radius + 7) {
			// Shifting right by 24 keeps the alpha byte of the ARGB pixel, sampled on the middle
			// row.
			int alpha = bitmap.getPixel((int) x, bitmap.getHeight() / 2) >>> 24;
			// Only the highlighted dot is expected to be nearly opaque. If several pass, the last
			// one wins, and -1 means none did.
			if (alpha > 0xF0) {
				found = i;
			}
		}
		return found;
	}

	@Test
	public void dotsInARowWithTheHighlightGoingBackAndForthEvery300ms() {
		DotsProgressBar bar = new DotsProgressBar(RuntimeEnvironment.getApplication());
		// Exact 200 px width. A height spec of 0 is UNSPECIFIED, so the bar picks its own height.
		// The bar is measured but never attached, so drawing relies on the measured size.
		bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), 0);
		// Runs the tasks already due on the paused main looper before the first reading.
		shadowOf(Looper.getMainLooper()).idle();
		// The highlight bounces: it moves up to the last dot, back to the first, then forward
		// again, one step per 300 ms.
		int[] expected = {0, 1, 2, 3, 2, 1, 0, 1};
		for (int step : expected) {
			assertEquals(step, highlighted(bar));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		}
	}

	@Test
	public void theHighlightStopsOnceTheViewLeavesItsScreen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DotsProgressBar bar = new DotsProgressBar(activity);
		activity.setContentView(bar);
		shadowOf(Looper.getMainLooper()).idle();
		((ViewGroup) bar.getParent()).removeView(bar);
		// This reading is taken after removal. Advancing 300 ms must leave it unchanged, so the
		// stepping has to stop once the bar leaves its window.
		int shown = highlighted(bar);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(shown, highlighted(bar));
	}
}
