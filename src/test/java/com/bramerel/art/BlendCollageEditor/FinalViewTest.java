/*
 * Tests Final_View as opened by a real save. Setup runs EditorTest's helpers on a fresh editor,
 * applies one photo, saves with 8 MiB free and builds Final_View from the intent the editor
 * started. The tests then check the shown image, sharing through a chooser or to a specific
 * installed package, and the store button's repeating shake and network checks. They also check
 * the behaviour when the output folder is blocked. Installed packages and network state are faked
 * through Robolectric shadows of the package manager and connectivity service.
 */
package com.bramerel.art.BlendCollageEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinalViewTest {
	ActivityController<Final_View> controller;
	Final_View finalView;

	@Before
	public void saveFromTheEditor() throws Exception {
		// EditorTest's @Before does not run here, so openEditor must be called by hand before its
		// other helpers.
		EditorTest editor = new EditorTest();
		editor.openEditor();
		editor.addPhotoAndApply();
		controller = Robolectric.buildActivity(Final_View.class, editor.save(2048)).setup();
		finalView = controller.get();
	}

	void offline() {
		// With no active network info, the activity sees no connection.
		shadowOf((ConnectivityManager) finalView.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void showsTheSavedImageAndSharesItWithAnyApp() {
		// assertSame proves the displayed bitmap is the very object the editor shared, not an
		// equal copy.
		assertSame(Final_View.sharedImage, ((BitmapDrawable) ((ImageView) finalView.findViewById(R.id.final_view)).getDrawable()).getBitmap());
		finalView.shareButton.performClick();
		// Sharing first writes the image to image.png.jpg in the Blend Collage folder, then sends
		// that file as a file URI inside an ACTION_CHOOSER intent.
		File file = new File(Environment.getExternalStorageDirectory(), "Blend Collage/image.png.jpg");
		assertTrue(file.length() > 0);
		Intent chooser = shadowOf(finalView).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("file:" + file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void appSharesSayWhatIsMissing() {
		// Before the package is installed the button only toasts; once it is installed, the
		// started intent targets that package.
		finalView.facebookButton.performClick();
		assertEquals("Facebook App is not installed", ShadowToast.getTextOfLatestToast());
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(finalView.getPackageManager()).installPackage(facebook);
		finalView.facebookButton.performClick();
		assertEquals("com.facebook.katana", shadowOf(finalView).getNextStartedActivity().getPackage());
		offline();
		finalView.instagramButton.performClick();
		assertEquals("Check your Internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storeButtonShakesAndOpensTheDeveloperPageWhenOnline() throws Exception {
		// Waits in real time, then runs whatever has reached the main looper, before expecting
		// shakeAnimation to be set.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(finalView.shakeAnimation);
		finalView.playStoreButton.performClick();
		assertEquals("play.google.com", shadowOf(finalView).getNextStartedActivity().getData().getHost());
		offline();
		finalView.playStoreButton.performClick();
		assertEquals("Check your Internet connection", ShadowToast.getTextOfLatestToast());
		// While paused, a cleared shakeAnimation must stay null through 2.3 s of waiting. After
		// resume it is set again, so the shaking follows pause and resume.
		controller.pause();
		finalView.shakeAnimation = null;
		Thread.sleep(2300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(finalView.shakeAnimation);
		controller.resume();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(finalView.shakeAnimation);
	}

	@Test
	public void aFolderThatCannotBeWrittenIsNotShared() throws Exception {
		// The folder is blocked after the activity opened, so neither the chooser share nor the
		// installed package's share may start any activity.
		EditorTest.blockTheFolder();
		shadowOf(finalView).clearNextStartedActivities();
		finalView.shareButton.performClick();
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(finalView.getPackageManager()).installPackage(facebook);
		finalView.facebookButton.performClick();
		assertNull(shadowOf(finalView).getNextStartedActivity());
	}

	@Test
	public void backLeaves() {
		// The back key's down event alone must finish the activity.
		finalView.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(finalView.isFinishing());
	}
}
