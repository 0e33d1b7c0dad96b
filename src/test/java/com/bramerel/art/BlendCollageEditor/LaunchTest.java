/*
 * Drives the app in Robolectric the way a launcher would and checks the launch screen. launch asks
 * the package manager which activity the manifest marks as launcher and builds it through the full
 * setup lifecycle. screenshot idles the main looper and draws the decor view into a PNG. The tests
 * cover the fullscreen flag, the promo and ad views and the permission request. They also check
 * that a request is skipped once every permission is granted, where the promo, start and back
 * actions lead, and that the animation field is set again after a pause and resume.
 */
package com.bramerel.art.BlendCollageEditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does: MyApplication, then the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// This is null when the manifest declares no launcher activity, and then the next line
		// throws.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		// setup runs create, start, postCreate and resume and makes the activity visible, so the
		// views and the permission request exist when the tests look.
		return Robolectric.buildActivity(cls, launcher).setup().get();
	}

	static void screenshot(Activity activity, String path) throws Exception {
		// Pending main-looper tasks run first, so the decor view has its laid-out size and current
		// frame before it is measured and drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The README's start command runs this: it writes the launch screen to target/screen.png. */
	@Test
	public void startsFullScreenWithPromoPulsingStartAndAskedPermissions() throws Exception {
		Activity activity = launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertTrue(activity instanceof MainActivity);
		// Tests a single bit of the window flags, so other flags set on the window do not affect
		// the result.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNotNull(activity.findViewById(R.id.pp));
		assertNotNull(activity.findViewById(R.id.adView));
		// Compares arrays element by element, so the activity must request exactly its permissions
		// array, in the same order.
		assertArrayEquals(((MainActivity) activity).permissions,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		Thread.sleep(300);
		// Each wait ends by idling the main looper, so work posted during the wait runs before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(((MainActivity) activity).animation);
		screenshot(activity, "target/screen.png");
		assertTrue(new File("target/screen.png").length() > 0);
	}

	@Test
	public void grantedPermissionsAreNotAskedAgain() throws Exception {
		// All three permissions are granted before launch, so a null last request shows the
		// activity asked for none of them.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
		assertNull(shadowOf(launch()).getLastRequestedPermission());
	}

	@Test
	public void promoOpensTheDeveloperPageAndStartOpensTheEditor() throws Exception {
		Activity activity = launch();
		activity.findViewById(R.id.pp).performClick();
		// Uri equality compares the whole string, so a missing trailing slash would fail here.
		assertEquals(Uri.parse("http://developer.example/"), shadowOf(activity).getNextStartedActivity().getData());
		activity.findViewById(R.id.start).performClick();
		assertEquals(Edit_Image.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOpensMoreAppsAndCloses() throws Exception {
		Activity activity = launch();
		activity.onBackPressed();
		assertEquals(GridActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void thePulseStopsWhileTheScreenIsAwayAndComesBack() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause();
		// The field is cleared after pause, so if it is still null after the wait, nothing set it
		// while the activity was paused.
		controller.get().animation = null;
		Thread.sleep(2300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(controller.get().animation);
		// Resuming must set the field again, which the last assertion checks after a short wait.
		controller.resume();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(controller.get().animation);
	}
}
