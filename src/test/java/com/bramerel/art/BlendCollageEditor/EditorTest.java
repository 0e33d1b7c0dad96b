package com.bramerel.art.BlendCollageEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageStickerView;
import unnamed.TextStickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	Edit_Image editor;

	@Before
	public void openEditor() throws Exception {
		Activity main = LaunchTest.launch();
		main.findViewById(R.id.start).performClick();
		editor = Robolectric.buildActivity(Edit_Image.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static File jpeg(File file, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file;
	}

	void chooseInDialog(int item) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(item);
	}

	/** Runs the crop screen that the editor opened and hands its result back. */
	void crop() {
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(203, request.requestCode);
		Activity screen = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		layout.getChildAt(1).performClick();
		shadowOf(editor).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		idle();
	}

	void addPhotoFromGallery() throws Exception {
		chooseInDialog(1);
		ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(1, pick.requestCode);
		Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_PICK, inner.getAction());
		File picture = jpeg(new File(editor.getCacheDir(), "picked.jpg"), Color.BLUE);
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		crop();
	}

	void addPhotoAndApply() throws Exception {
		addPhotoFromGallery();
		editor.highlightView3.performClick();
		editor.addImageButton.performClick();
		idle();
	}

	@Test
	public void opensWithTheAddPhotoDialogUntilTheSeventhPhoto() throws Exception {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Add Photo!", shadowOf(dialog).getTitle().toString());
		assertEquals(3, shadowOf(dialog).getItems().length);
		for (int photo = 1; photo <= 7; photo++) {
			addPhotoAndApply();
			ShadowAlertDialog.reset();
			editor.backButton.performClick();
			if (photo < 7) {
				assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
			}
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Maximum image is selcted", ShadowToast.getTextOfLatestToast());
		assertEquals(7, editor.imageContainer.getChildCount());
	}

	@Test
	public void cameraCaptureGoesToTheCropScreen() throws Exception {
		chooseInDialog(0);
		ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		assertEquals(2, capture.requestCode);
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertTrue(output.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
		jpeg(new File(output.getPath()), Color.RED);
		shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult request = shadowOf(editor).peekNextStartedActivityForResult();
		assertEquals(output, request.intent.getData());
		crop();
		assertEquals(View.VISIBLE, editor.effectLayout.getVisibility());
	}

	@Test
	public void croppedPictureIsShownInTheEffectPanel() throws Exception {
		addPhotoFromGallery();
		assertEquals(View.VISIBLE, editor.effectLayout.getVisibility());
		assertFalse(new File(Edit_Image.imagePath).exists());
		assertTrue(Edit_Image.imagePath.contains("/Blend Collage/"));
		Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap();
		assertTrue(shown.getWidth() < 400);
		assertFalse(editor.saveButton.isEnabled());
		assertFalse(editor.backButton.isEnabled());
		assertFalse(editor.flipButton.isEnabled());
	}
}
