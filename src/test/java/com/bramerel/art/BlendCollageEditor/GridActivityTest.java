/*
 * Tests GridActivity as the launch screen's back press starts it. One test reads the adapter's
 * seven cells and compares each title and top compound drawable against GridActivity's own arrays,
 * the drawable by centre pixel. The other checks that back opens a confirm dialog, where the
 * negative button keeps the activity and the positive button finishes it.
 */
package com.bramerel.art.BlendCollageEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {
	GridActivity grid;

	@Before
	public void reachFromTheLaunchScreen() throws Exception {
		Activity main = LaunchTest.launch();
		// Back on the launch screen starts GridActivity instead of simply closing, and the grid is
		// built from that intent.
		main.onBackPressed();
		grid = Robolectric.buildActivity(GridActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void showsTheSevenTitlesWithTheirThumbnails() {
		GridView gridView = (GridView) grid.findViewById(R.id.gv);
		assertEquals(7, gridView.getAdapter().getCount());
		for (int i = 0; i < 7; i++) {
			// A null convertView makes getView build a fresh cell for each position.
			TextView cell = (TextView) gridView.getAdapter().getView(i, null, gridView);
			assertEquals(GridActivity.titles[i], cell.getText().toString());
			// Index 1 of getCompoundDrawables is the top drawable, where the adapter puts the
			// thumbnail.
			Bitmap thumbnail = ((BitmapDrawable) cell.getCompoundDrawables()[1]).getBitmap();
			Bitmap expected = BitmapFactory.decodeResource(grid.getResources(), GridActivity.thumbnailIds[i]);
			assertEquals(EditorTest.centre(expected), EditorTest.centre(thumbnail));
		}
	}

	@Test
	public void backAsksBeforeExitingYesClosesNoStays() {
		grid.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling lets the dialog's click handling run before the finishing state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(grid.isFinishing());
		grid.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(grid.isFinishing());
	}
}
