package com.bramerel.art.BlendCollageEditor;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import unnamed.ColorPickerDialog;
import unnamed.EditorActivityBase;
import unnamed.ImageSticker;
import unnamed.TextSticker;

// Image editing screen: panel toggles, font list, colour picker, watermark,
// media-store refresh and saving helpers.
public class Edit_Image extends EditorActivityBase implements
        View.OnClickListener {

	EditText textEditor;

	protected Uri cameraUri;

	public static String imagePath;

	String fontName;

	static int colorIndex;

	static Bitmap backgroundBitmap3 = null;
	static Bitmap thumbnailBitmap = null;
	Bitmap cachedBitmap;
	private RelativeLayout canvasLayout2;
	int currentFrame;

	static Bitmap backgroundBitmap = null;
	public static Bitmap blendBitmap = null;

	File outputFile;

	/**
	 * Shows the size and opacity controls and hides the frame list, so the two never show
	 * together.
	 */
	class OpenPrimaryPanelClick implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			sizeScroll.setVisibility(View.VISIBLE);
			opacitySeekBar.setVisibility(View.VISIBLE);
			if (frameScrollView.getVisibility() == View.VISIBLE) {
				frameScrollView.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Shows the frame list and hides the size list. The font thumbnails are rebuilt on every
	 * click.
	 */
	class OpenSecondaryPanelClick implements View.OnClickListener {

		@Override
		public void onClick(View view) {

			frameScrollView.setVisibility(View.VISIBLE);
			opacitySeekBar.setVisibility(View.INVISIBLE);
			if (sizeScroll.getVisibility() == View.VISIBLE) {
				sizeScroll.setVisibility(View.GONE);
			}
			loadFontStyles();
		}
	}

	// Opens the text panel and resets the text editor to its defaults.
	class OpenTextPanelClick implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			if (imageSeekBar.getVisibility() == View.VISIBLE) {
				imageSeekBar.setVisibility(View.GONE);
			}
			if (imageListContainer.getVisibility() == View.VISIBLE) {
				imageListContainer.setVisibility(View.GONE);
			}
			secondaryPanel.setVisibility(View.VISIBLE);
			if (buttonBar.getVisibility() == View.VISIBLE) {
				buttonBar.setVisibility(View.GONE);
			}
			shapeLayout.setVisibility(View.VISIBLE);
			textEditor.setText("Write");
			opacitySeekBar.setProgress(30);
			textEditor.setTypeface(Typeface.SERIF);
			textEditor.setTextColor(Color.BLACK);
			textEditor.setCursorVisible(true);
			textEditor.setBackground(null);
		}
	}

	/**
	 * Existing children are removed first, so opening the panel again does not stack duplicate
	 * thumbnails.
	 */
	private void loadFontStyles() {
		LinearLayout parent = ((LinearLayout) findViewById(R.id.fontStyles));
		if (parent.getParent() != null) {
			parent.removeAllViews();
		}
		final String[] fontNames = { "AdineKirnberg.ttf", "Brewsky.ttf",
				"Cheri.ttf", "Ruthie.ttf", "FerroRosso.ttf", "FunBear.ttf",
				"Gabriola.ttf", "Hursheys.ttf", "Insanibc.ttf",
				"Justus-Bold.ttf", "KoolBean.ttf", "LeagueGothic.otf",
				"LucidaCalligraphy-Italic.ttf", "mexcellent 3d.ttf",
				"Mouser.ttf", "Neon.ttf", "Oranienbaum.ttf", "Outwrite.ttf",
				"walshes.ttf", "Zabars.ttf", "Water Park.ttf" };

		for (int i = 0; i < fontNames.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.colorframe);
			// floralResIds must have at least as many entries as fontNames (21), or this throws.
			imageView.setImageResource(floralResIds[i]);
			parent.addView(imageView);
			imageView.setOnClickListener(new TypefaceClickListener(i, fontNames));
		}
	}

	class ColorClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			opacitySeekBar.setVisibility(View.GONE);
			sizeScroll.setVisibility(View.GONE);
			frameScrollView.setVisibility(View.GONE);
			showColorPicker(false);

		}

	}

	void showColorPicker(boolean supportsAlpha) {
		ColorPickerDialog cpd = new ColorPickerDialog(this, currentFrame,
				supportsAlpha, new ColorPickerDialog.OnColorPickedListener() {

					@Override
					public void onColorPicked(ColorPickerDialog dialog, int color) {
						Toast.makeText(getApplicationContext(), "ok",
								Toast.LENGTH_SHORT).show();
						// The picked colour is applied only to textEditor.
						textEditor.setTextColor(color);
					}

					@Override
					public void onCancel(ColorPickerDialog dialog) {
						Toast.makeText(getApplicationContext(), "cancel",
								Toast.LENGTH_SHORT).show();
					}
				});

		cpd.show();
	}



	/**
	 * The previous item leaves edit mode first, so only one text item is ever in edit mode. item
	 * must not be null.
	 */
	private void setActiveTextItem(TextSticker item) {
		if (activeTextItem != null) {
			activeTextItem.setInEdit(false);
		}
		activeTextItem = item;
		activeTextItem.setInEdit(true);
	}

	/**
	 * Same rule as for text items: one sticker in edit mode at a time. item must not be null.
	 */
	private void setActiveStickerItem(ImageSticker item) {
		if (activeImageSticker != null) {
			activeImageSticker.setInEdit(false);
		}
		activeImageSticker = item;
		activeImageSticker.setInEdit(true);
	}

	private ImageSticker activeImageSticker;
	private TextSticker activeTextItem;


	/**
	 * Writes a JPEG into "Blend Collage" on external storage, replacing any file of the same name.
	 * It returns true on every path, including when the stream cannot be opened or written.
	 */
	public boolean saveBitmapToFile(String fileName, int quality, Bitmap image) {
		String storagePath = Environment.getExternalStorageDirectory()
				.toString() + "/Blend Collage/";
		new File(storagePath).mkdirs();

		FileOutputStream fos;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;
			// fontName receives the full output path here.
			fontName = storagePath + fileName + ".jpg";
			outputFile = new File(storagePath, fileName + ".jpg");

			cameraUri = Uri.fromFile(outputFile);
			fos = new FileOutputStream(outputFile);
			try {
				BufferedOutputStream buffstream = new BufferedOutputStream(fos);
				try {
					image.compress(Bitmap.CompressFormat.JPEG, quality,
							buffstream);
					buffstream.flush();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				buffstream.close();
				// Asks the media scanner to index the new file so the gallery can show it.
				MediaScannerConnection
						.scanFile(
								this,
								new String[]
										{
												outputFile.toString() },
								null,
								new MediaScannerConnection.OnScanCompletedListener() {
									@Override
									public void onScanCompleted(String path,
																Uri uri) {

									}
								});
				// The cache is cleared only after a write that did not throw.
				clearImageCache();
				return true;
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}

		} catch (IOException e) {
		}

		return true;
	}

	/**
	 * Does nothing when no bitmap is cached.
	 */
	private void clearImageCache() {
		if (cachedBitmap != null) {
			cachedBitmap = null;
			canvasLayout2.clearDisappearingChildren();
			canvasLayout2.destroyDrawingCache();
			System.gc();
		}
	}

	public Bitmap applyWatermark(Resources src, Bitmap bmp) {

		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// The watermark's bottom edge sits one eighteenth of the height above the bottom. For an
		// 1800 px tall bitmap, fontSize is 100 and startY is 1700.
		int fontSize = bmp.getHeight() / 18;
		int startY = (bmp.getHeight() - fontSize);

		backgroundBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG
				| Paint.ANTI_ALIAS_FLAG);
		Canvas canvas = new Canvas(backgroundBitmap);
		canvas.drawBitmap(bmp, 0f, 0f, paint);

		thumbnailBitmap = BitmapFactory.decodeResource(src,
				R.drawable.watermark);

		// Scales the watermark to 5% of the image height. At 1800 px it is drawn 90 px tall, so
		// its top lands at 1610.
		float ratio = (float) (height * 0.05 / thumbnailBitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio);

		RectF rect = new RectF(0, 0, thumbnailBitmap.getWidth(),
				thumbnailBitmap.getHeight());
		// Maps the rectangle before the translation is added, so rect holds only the scaled size
		// that is needed to lift the mark above startY.
		matrix.mapRect(rect);
		matrix.postTranslate(0, startY - rect.height());

		canvas.drawBitmap(thumbnailBitmap, matrix, paint);
		// The static thumbnailBitmap keeps pointing at this recycled bitmap after the method
		// returns.
		thumbnailBitmap.recycle();
		return backgroundBitmap;
	}

	protected static Uri cameraImageUri = null;

	/**
	 * imagePath must be set before this is called. The media store is refreshed only when deletion
	 * succeeds.
	 */
	public void deleteSavedFile() {
		String file_dj_path = imagePath;
		File fdelete = new File(file_dj_path);
		if (fdelete.exists()) {
			if (fdelete.delete()) {
				Log.e("-->", "file Deleted :" + file_dj_path);
				refreshMediaStore();
			} else {
				Log.e("-->", "file not Deleted :" + file_dj_path);
			}
		}
	}

	public void refreshMediaStore() {
		// On API 14 and above it scans the external storage root. Older versions receive a
		// media-mounted broadcast instead.
		if (Build.VERSION.SDK_INT >= 14) {
			Log.e("-->", " >= 14");
			MediaScannerConnection
					.scanFile(
							this,
							new String[]
									{
											Environment
													.getExternalStorageDirectory()
													.toString() },
							null,
							new MediaScannerConnection.OnScanCompletedListener() {

								@Override
								public void onScanCompleted(String path, Uri uri) {
									Log.e("ExternalStorage", "Scanned " + path
											+ ":");
									Log.e("ExternalStorage", "-> uri=" + uri);
								}
							});

		} else {
			Log.e("-->", " < 14");
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
					.parse("file://" + Environment.getExternalStorageDirectory()
							.toString())));
		}
	}

	public long getAvailableMemory() {
		// Measures free space on the data partition, not RAM.
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

		// Both factors are cast to long before multiplying. For example, 4096-byte blocks times
		// 1,000,000 free blocks is 4.096e9, which is more than an int can hold.
		long bytesAvailable = (long) stat.getBlockSize()
				* (long) stat.getAvailableBlocks();
		System.out.println(Formatter.formatFileSize(this, bytesAvailable)
				+ " MEMORY-AVAILABLE" + bytesAvailable);
		return bytesAvailable;
	}
}
