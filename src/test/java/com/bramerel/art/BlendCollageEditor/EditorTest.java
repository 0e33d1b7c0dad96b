/*
 * Drives Edit_Image end to end under Robolectric. Each test reaches the editor from the launch
 * screen, answers the add-photo dialog and fakes gallery and camera results with generated JPEGs.
 * It then runs the real crop activity and hands its result back. Checks read the editor's fields
 * and views, pixel colours, toasts and files on external storage. Helper order matters: crop takes
 * the next started-for-result intent, so it must follow the step that opened the crop screen.
 * addPhotoFromGallery also expects the add-photo dialog to be the latest dialog.
 */
package com.bramerel.art.BlendCollageEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageStickerView;
import unnamed.TextStickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	/**
	 * Set by openEditor before each test; backLeavesAndComingBackEnablesSave replaces it with an
	 * editor built without the launch intent.
	 */
	Edit_Image editor;

	@Before
	public void openEditor() throws Exception {
		Activity main = LaunchTest.launch();
		main.findViewById(R.id.start).performClick();
		// The editor is built from the intent the start button launched, so it receives the same
		// extras as in the app.
		editor = Robolectric.buildActivity(Edit_Image.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static void idle() {
		// Robolectric keeps the main looper paused, so queued posts, dialog work and layout run
		// only when this is called.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static File jpeg(File file, int color) throws Exception {
		// A solid 1024 by 768 picture at top JPEG quality, so its centre still reads as the given
		// colour within the tolerance of assertColour.
		Bitmap bitmap = Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file;
	}

	void chooseInDialog(int item) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Clicks an item of the latest dialog by index: the tests use 0 for the camera and 1 for
		// the gallery.
		shadowOf(dialog).clickOnItem(item);
	}

	/** Runs the crop screen that the editor opened, taps Crop or presses back, and hands its result back. */
	void crop(boolean cropped) {
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		// Fails unless the last started-for-result intent carries the request code the tests
		// expect for the crop screen.
		assertEquals(203, request.requestCode);
		Activity screen = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
		// The second child of the crop screen's root layout is taken as its Crop button.
		ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		if (cropped) {
			layout.getChildAt(1).performClick();
		} else {
			screen.onBackPressed();
		}
		// Feeds the crop screen's result code and data back to the editor as if that screen had
		// finished, then idles so the editor's handling completes.
		shadowOf(editor).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		idle();
	}

	void addPhotoFromGallery() throws Exception {
		addPhotoFromGallery(Color.BLUE, true);
	}

	void addPhotoFromGallery(int color, boolean cropped) throws Exception {
		chooseInDialog(1);
		ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		// The gallery choice must start request code 1 with a wrapper intent around an ACTION_PICK
		// intent.
		assertEquals(1, pick.requestCode);
		Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_PICK, inner.getAction());
		// The picked file is in the editor's cache dir and is overwritten on every call; it is
		// returned as a file URI.
		File picture = jpeg(new File(editor.getCacheDir(), "picked.jpg"), color);
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		crop(cropped);
	}

	void addPhotoAndApply() throws Exception {
		addPhotoFromGallery();
		// Clicks highlightView3 before the apply button; applyWithoutOverlayTakesThePreviewAsShown
		// covers applying without that click.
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
			// Clearing the latest dialog means any dialog found after the click was opened by that
			// click.
			ShadowAlertDialog.reset();
			editor.photoButton.performClick();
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
		// Item 0 must ask for a capture written to a file under external storage, with request
		// code 2.
		chooseInDialog(0);
		ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		assertEquals(2, capture.requestCode);
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertTrue(output.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
		// No camera runs, so the test writes the photo at the requested output path itself and
		// returns a null result intent, as a capture with EXTRA_OUTPUT does.
		jpeg(new File(output.getPath()), Color.RED);
		shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
		// Peeking leaves the crop request queued for crop() to take; its data must be the capture
		// file.
		ShadowActivity.IntentForResult request = shadowOf(editor).peekNextStartedActivityForResult();
		assertEquals(output, request.intent.getData());
		crop(true);
		assertEquals(View.VISIBLE, editor.effectLayout.getVisibility());
	}

	@Test
	public void croppedPictureIsShownInTheEffectPanel() throws Exception {
		addPhotoFromGallery();
		assertEquals(View.VISIBLE, editor.effectLayout.getVisibility());
		// After cropping, imagePath points into the Blend Collage folder, but no file exists there
		// yet.
		assertFalse(new File(Edit_Image.imagePath).exists());
		assertTrue(Edit_Image.imagePath.contains("/Blend Collage/"));
		Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap();
		// Narrower than the 1024 px source, so the shown bitmap is not the original as decoded.
		assertTrue(shown.getWidth() < 1024);
		assertColour(Color.BLUE, centre(shown));
		// While the effect panel is open, the save, photo and frame buttons stay disabled.
		assertFalse(editor.saveButton.isEnabled());
		assertFalse(editor.photoButton.isEnabled());
		assertFalse(editor.frameButton.isEnabled());
	}

	static ImageView overlay(Activity editor, int index) {
		// Overlays are the children, in order, of the first child of the filterscroll view.
		ViewGroup strip = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.filterscroll)).getChildAt(0);
		return (ImageView) strip.getChildAt(index);
	}

	static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * Colours match when each channel differs by less than 8, which absorbs JPEG and scaling
	 * error; alpha is ignored. The actual colour in hex is the failure message.
	 */
	static void assertColour(int expected, int actual) {
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 8
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
	}

	@Test
	public void overlayTapBlendsAtAlpha80AndHighlightsThatOverlayAlone() throws Exception {
		addPhotoFromGallery();
		Bitmap photo = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap();
		int under = centre(photo);
		// Tapping overlay 2 and then overlay 6 checks that the blend uses only the last tapped
		// overlay over the photo as it was before any overlay.
		overlay(editor, 2).performClick();
		overlay(editor, 6).performClick();
		Bitmap blended = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap();
		int over = centre(BitmapFactory.decodeResource(editor.getResources(), R.drawable.t7));
		// Each channel is expected at under*(1-a)+over*a with a = 80/255. For a blue photo
		// (0,0,255) under a white overlay centre, that is about (80,80,255).
		float a = 80 / 255f;
		assertColour(Color.rgb((int) (Color.red(under) * (1 - a) + Color.red(over) * a),
				(int) (Color.green(under) * (1 - a) + Color.green(over) * a),
				(int) (Color.blue(under) * (1 - a) + Color.blue(over) * a)), centre(blended));
		// Only overlay index 6 of 30 may keep a background; the message counts overlays from 1.
		for (int i = 0; i < 30; i++) {
			assertEquals("overlay " + (i + 1), i == 6, overlay(editor, i).getBackground() != null);
		}
	}

	@Test
	public void applyMasksThePictureIntoTheNextLayerAndTheBarSetsItsAlpha() throws Exception {
		addPhotoAndApply();
		assertEquals(1, editor.imageContainer.getChildCount());
		ImageView layer = (ImageView) editor.imageContainer.getChildAt(0);
		Bitmap masked = ((BitmapDrawable) layer.getDrawable()).getBitmap();
		// The applied layer is masked: its top-left pixel is fully transparent while its centre
		// stays opaque.
		assertEquals(0, Color.alpha(masked.getPixel(0, 0)));
		assertEquals(255, Color.alpha(centre(masked)));
		assertEquals(View.GONE, editor.effectLayout.getVisibility());
		assertEquals(View.VISIBLE, editor.imageSeekBar.getVisibility());
		assertTrue(editor.saveButton.isEnabled() && editor.photoButton.isEnabled() && editor.frameButton.isEnabled()
				&& editor.stickerButton.isEnabled() && editor.bubblesButton.isEnabled());
		// The seek bar's progress maps directly onto the layer's image alpha.
		editor.imageSeekBar.setProgress(100);
		assertEquals(100, layer.getImageAlpha());
	}

	@Test
	public void applyWithoutOverlayTakesThePreviewAsShown() throws Exception {
		addPhotoFromGallery();
		// With no overlay tapped and no idle, apply still adds a layer at once.
		editor.addImageButton.performClick();
		assertEquals(1, editor.imageContainer.getChildCount());
	}

	@Test
	public void aNewPhotoAppliedWithoutOverlayTakesItsOwnPicture() throws Exception {
		addPhotoAndApply();
		editor.photoButton.performClick();
		addPhotoFromGallery(Color.GREEN, true);
		editor.addImageButton.performClick();
		Bitmap layer = ((BitmapDrawable) ((ImageView) editor.imageContainer.getChildAt(1)).getDrawable()).getBitmap();
		assertColour(Color.GREEN, centre(layer));
	}

	@Test
	public void aCropLeftWithBackAfterAPhotoAddsNothing() throws Exception {
		addPhotoAndApply();
		editor.photoButton.performClick();
		addPhotoFromGallery(Color.GREEN, false);
		assertEquals(1, editor.imageContainer.getChildCount());
		assertEquals(View.GONE, editor.effectLayout.getVisibility());
		assertTrue(editor.saveButton.isEnabled() && editor.photoButton.isEnabled());
	}

	@Test
	public void frameTapPutsThatFrameBehindTheLayers() throws Exception {
		editor.frameButton.performClick();
		ViewGroup strip = (ViewGroup) editor.findViewById(R.id.b);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.image_scroll).getVisibility());
		// The frame strip under id b holds 35 frames; child 4 must show frame5, compared by centre
		// pixel.
		assertEquals(35, strip.getChildCount());
		strip.getChildAt(4).performClick();
		Bitmap shown = ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
		assertEquals(centre(BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame5)), centre(shown));
		ViewGroup canvas = (ViewGroup) editor.findViewById(R.id.container);
		// Child order in the container is drawing order, so the frame is drawn beneath the photo
		// layers.
		assertTrue(canvas.indexOfChild(editor.backgroundImage) < canvas.indexOfChild(editor.imageContainer));
	}

	static boolean touch(View view, int action, float x, float y) {
		// Down and event times are the same, and meta state is 0. Dispatching through
		// dispatchTouchEvent lets a parent route the event to its children as the app would.
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		return view.dispatchTouchEvent(event);
	}

	static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	@SuppressWarnings("unchecked")
	java.util.List<View> items() throws Exception {
		// Reads the editor's private items list by reflection; the tests expect its last entry to
		// be the sticker last put in edit.
		java.lang.reflect.Field field = Edit_Image.class.getDeclaredField("items");
		field.setAccessible(true);
		return (java.util.List<View>) field.get(editor);
	}

	ViewGroup category(int index) {
		editor.stickerButton.performClick();
		ViewGroup folder = (ViewGroup) editor.findViewById(R.id.folder_layout);
		// stickerButton opens a folder row of seven categories. Each tap must show tertiaryPanel,
		// whose first child is returned.
		assertEquals(7, folder.getChildCount());
		folder.getChildAt(index).performClick();
		assertEquals(View.VISIBLE, editor.tertiaryPanel.getVisibility());
		return (ViewGroup) editor.tertiaryPanel.getChildAt(0);
	}

	@Test
	public void eachCategoryShowsItsStripAndATapAddsThatSticker() throws Exception {
		// Sticker counts per category, in folder order, matching the strip ids and resource arrays
		// below.
		int[] counts = {13, 26, 10, 19, 18, 10, 18};
		int[] strips = {R.id.sticker_layout, R.id.heart_pattern_layout, R.id.heart_layout, R.id.insect_layout,
				R.id.msg_layout, R.id.rose_layout, R.id.bow_layout};
		int[][] picked = {editor.hatResIds, editor.heartPatternResIds, editor.heartResIds, editor.insectResIds,
				editor.messageResIds, editor.roseResIds, editor.bowResIds};
		ViewGroup canvas = (ViewGroup) editor.findViewById(R.id.container);
		for (int c = 0; c < 7; c++) {
			category(c);
			ViewGroup strip = (ViewGroup) editor.findViewById(strips[c]);
			assertEquals(counts[c], strip.getChildCount());
			int last = counts[c] - 1;
			Bitmap thumbnail = ((BitmapDrawable) ((ImageView) strip.getChildAt(last)).getDrawable()).getBitmap();
			strip.getChildAt(last).performClick();
			assertEquals(View.GONE, editor.tertiaryPanel.getVisibility());
			assertEquals(View.VISIBLE, editor.buttonBar.getVisibility());
			// The new sticker is the container's last child, so it draws on top.
			View sticker = canvas.getChildAt(canvas.getChildCount() - 1);
			assertTrue(sticker instanceof TextStickerView);
			// Layout gives the sticker its size here, so the bitmap below is not zero-sized.
			idle();
			Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
			sticker.draw(new Canvas(drawn));
			// The sticker spans the canvas and centres its picture, so the centre pixel of its
			// drawing equals the thumbnail's centre.
			assertEquals(centre(thumbnail), centre(drawn));
			assertEquals(centre(thumbnail), centre(BitmapFactory.decodeResource(editor.getResources(), picked[c][last])));
		}
		// Each added sticker appears in items exactly once.
		assertEquals(7, items().size());
	}

	@Test
	public void stickersDragAndOneOfAKindIsInEditUntilItsDeleteControlRemovesIt() throws Exception {
		ViewGroup canvas = (ViewGroup) editor.findViewById(R.id.container);
		category(0);
		((ViewGroup) editor.findViewById(R.id.sticker_layout)).getChildAt(0).performClick();
		View first = canvas.getChildAt(canvas.getChildCount() - 1);
		category(0);
		((ViewGroup) editor.findViewById(R.id.sticker_layout)).getChildAt(1).performClick();
		View second = canvas.getChildAt(canvas.getChildCount() - 1);
		idle();
		// Both stickers start centred, one over the other. The corner taps assume each picture's
		// top-left corner is 32 px up and left of its centre.
		float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f, corner = 32;
		// drag the second sticker, on top, away from the first
		touch(canvas, MotionEvent.ACTION_DOWN, cx, cy);
		touch(canvas, MotionEvent.ACTION_MOVE, cx + 80, cy + 80);
		touch(canvas, MotionEvent.ACTION_UP, cx + 80, cy + 80);
		// a touch on the first puts it in edit and last in the items
		tap(canvas, cx, cy);
		assertEquals(first, items().get(items().size() - 1));
		// its delete control removes it; the second is out of edit, so its corner puts it back in edit
		tap(canvas, cx - corner, cy - corner);
		assertEquals(-1, canvas.indexOfChild(first));
		assertFalse(items().contains(first));
		// The corner lies inside the second sticker's picture, so with that sticker out of edit
		// the first tap only puts it back in edit, and the second tap deletes it.
		tap(canvas, cx + 80 - corner, cy + 80 - corner);
		assertTrue(canvas.indexOfChild(second) >= 0);
		tap(canvas, cx + 80 - corner, cy + 80 - corner);
		assertEquals(-1, canvas.indexOfChild(second));
		// a touch where no sticker is passes on
		assertFalse(touch(second, MotionEvent.ACTION_DOWN, 1, 1));
	}

	@Test
	public void textToolsOpenResetAndApplyTheTextAsASticker() throws Exception {
		// Sizes are compared in pixels: sp times scaledDensity, so 30 sp is 60 px at a scale of 2.
		float sp = editor.getResources().getDisplayMetrics().scaledDensity;
		// The green set here must be reset to black when the text tools open.
		editor.textEditor.setTextColor(Color.GREEN);
		editor.bubblesButton.performClick();
		assertEquals(View.VISIBLE, editor.textLayout.getVisibility());
		assertEquals("Write", editor.textEditor.getText().toString());
		assertEquals(Typeface.SERIF, editor.textEditor.getTypeface());
		assertEquals(Color.BLACK, editor.textEditor.getCurrentTextColor());
		assertEquals(30 * sp, editor.textEditor.getTextSize(), 0.01);
		editor.sizeButton.performClick();
		// Two points of the size mapping: progress 4 yields 10 sp, while progress 45 yields 45 sp.
		editor.textSizeSeekBar.setProgress(4);
		assertEquals(10 * sp, editor.textEditor.getTextSize(), 0.01);
		editor.textSizeSeekBar.setProgress(45);
		assertEquals(45 * sp, editor.textEditor.getTextSize(), 0.01);
		editor.styleButton.performClick();
		ViewGroup fonts = (ViewGroup) editor.findViewById(R.id.fontStyles);
		// There are 21 fonts, and tapping the last must move the typeface off SERIF.
		assertEquals(21, fonts.getChildCount());
		fonts.getChildAt(20).performClick();
		assertNotEquals(Typeface.SERIF, editor.textEditor.getTypeface());
		editor.colorButton.performClick();
		idle();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// The colour picker's saturation and value square. A touch at its top-right edge picks
		// full saturation and value, which the test expects to be read back as near pure red.
		View satVal = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
		touch(satVal, MotionEvent.ACTION_DOWN, satVal.getMeasuredWidth() - 1, 0);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		int colour = editor.textEditor.getCurrentTextColor();
		assertTrue(Integer.toHexString(colour), Color.red(colour) > 240 && Color.green(colour) < 20 && Color.blue(colour) < 20);
		ViewGroup canvas = (ViewGroup) editor.findViewById(R.id.container);
		int before = canvas.getChildCount();
		// Apply turns the text into an ImageStickerView appended to the container and closes the
		// text panel.
		editor.applyButton.performClick();
		assertTrue(canvas.getChildAt(before) instanceof ImageStickerView);
		assertEquals(View.GONE, editor.textLayout.getVisibility());

		editor.bubblesButton.performClick();
		// Empty text is refused with a toast and adds nothing.
		editor.textEditor.setText("");
		editor.applyButton.performClick();
		assertEquals("Plz enter the text", ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, canvas.getChildCount());
	}

	/** Saves with the given free blocks (4 KiB each) on the data partition; returns the next started intent. */
	Intent save(int freeBlocks) {
		// Block count, free and available blocks are all set to freeBlocks. At 4 KiB a block, 1279
		// blocks are just under 5 MiB and 2048 blocks are 8 MiB.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), freeBlocks, freeBlocks, freeBlocks);
		idle();
		editor.saveButton.performClick();
		return shadowOf(editor).getNextStartedActivity();
	}

	static File[] saved() {
		File[] files = new File(Environment.getExternalStorageDirectory(), "Blend Collage").listFiles();
		// listFiles gives null when the folder is missing or is not a directory, so that case
		// becomes an empty array.
		return files == null ? new File[0] : files;
	}

	@Test
	public void saveWritesTheWatermarkedCanvasAndOpensTheFinishedImage() throws Exception {
		addPhotoAndApply();
		editor.frameButton.performClick();
		((ViewGroup) editor.findViewById(R.id.b)).getChildAt(0).performClick();
		Intent next = save(2048);
		assertEquals("saved image sucess", ShadowToast.getTextOfLatestToast());
		assertEquals(Final_View.class.getName(), next.getComponent().getClassName());
		assertFalse(editor.saveButton.isEnabled());
		assertEquals(1, saved().length);
		Bitmap file = BitmapFactory.decodeFile(saved()[0].getPath());
		ViewGroup canvas = (ViewGroup) editor.findViewById(R.id.container);
		assertEquals(canvas.getWidth(), file.getWidth());
		// The watermark row is h - h/18 - h/40. For a height of 720 that is 720 - 40 - 18 = 662,
		// and there the right edge must be redder than the left by more than 40.
		int h = file.getHeight(), markY = h - h / 18 - h / 40;
		assertTrue(Color.red(file.getPixel(2, markY)) + 40 < Color.red(file.getPixel(file.getWidth() - 2, markY)));
		// The bitmap handed to Final_View must still be usable after saving.
		assertFalse(Final_View.sharedImage.isRecycled());
	}

	/** Puts a file where the "Blend Collage" folder goes, so nothing can be written into it. */
	static void blockTheFolder() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Blend Collage");
		// Saved files are cleared first, because File.delete does not remove a non-empty folder.
		for (File file : saved()) {
			file.delete();
		}
		folder.delete();
		folder.getParentFile().mkdirs();
		// A plain file takes the folder's place, so nothing can be created inside it.
		assertTrue(folder.createNewFile());
	}

	@Test
	public void aFolderThatCannotBeWrittenAddsNoPhotoAndSavesNoSuccess() throws Exception {
		// With the folder blocked, the cropped photo never reaches the effect panel, and saving
		// shows no toast at all.
		blockTheFolder();
		addPhotoFromGallery();
		assertEquals(View.GONE, editor.effectLayout.getVisibility());
		save(2048);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveNeedsFiveMegabytesFree() throws Exception {
		addPhotoAndApply();
		// Below 5 MiB the editor toasts and writes nothing, yet it still opens Final_View with a
		// usable image.
		Intent next = save(1279);
		assertEquals("Not Enogh Memory To Save Images", ShadowToast.getTextOfLatestToast());
		assertEquals(0, saved().length);
		assertEquals(Final_View.class.getName(), next.getComponent().getClassName());
		assertFalse(Final_View.sharedImage.isRecycled());
	}

	@Test
	public void backLeavesAndComingBackEnablesSave() throws Exception {
		// The editor is built without the launch intent. Saving with zero free blocks disables the
		// button, and a full stop and restart cycle enables it again.
		ActivityController<Edit_Image> controller = Robolectric.buildActivity(Edit_Image.class).setup();
		editor = controller.get();
		save(0);
		assertFalse(editor.saveButton.isEnabled());
		controller.pause().stop().restart().start().resume();
		assertTrue(editor.saveButton.isEnabled());
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
	}
}
