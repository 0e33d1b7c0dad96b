// Stand-in for the Android Image Cropper library's crop screen (not served here): shows the
// picture of the given Uri; Crop writes the whole picture, as the crop window, to a new file in
// the app's cache and returns RESULT_OK with its Uri; back returns RESULT_CANCELED.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
	private Bitmap picture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen has only a preview and one button, while the library's crop screen has a
		// movable crop window and a menu to rotate and flip.
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView preview = new ImageView(this);
		Button crop = new Button(this);
		crop.setText("Crop");
		layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(crop);
		setContentView(layout);
		try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
			picture = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			picture = null;
		}
		preview.setImageBitmap(picture);
		crop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cropAndFinish();
			}
		});
	}

	private void cropAndFinish() {
		File out = new File(getCacheDir(), "cropped-" + System.currentTimeMillis() + ".jpg");
		try (OutputStream os = new FileOutputStream(out)) {
			if (picture == null) {
				throw new IllegalStateException("The picture could not be read");
			}
			picture.compress(Bitmap.CompressFormat.JPEG, 95, os);
			setResult(RESULT_OK, CropImage.result(Uri.fromFile(out), null));
		} catch (Exception e) {
			setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, CropImage.result(null, e));
		}
		finish();
	}
}
