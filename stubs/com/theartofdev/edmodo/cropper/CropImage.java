// Stand-in for the Android Image Cropper library's CropImage (not served here): opens the small
// crop screen of CropImageActivity for a result and reads that result back.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
	public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
	public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
	static final String EXTRA_URI = "CROP_IMAGE_EXTRA_URI";
	static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

	public static ActivityBuilder activity(Uri uri) {
		return new ActivityBuilder(uri);
	}

	/** Null when the crop screen was left without a result. */
	public static ActivityResult getActivityResult(Intent data) {
		if (data == null) {
			return null;
		}
		return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_URI),
				(Exception) data.getSerializableExtra(EXTRA_ERROR));
	}

	public static Intent result(Uri uri, Exception error) {
		return new Intent().putExtra(EXTRA_URI, uri).putExtra(EXTRA_ERROR, error);
	}

	public static final class ActivityBuilder {
		private final Uri uri;

		ActivityBuilder(Uri uri) {
			this.uri = uri;
		}

		/** The stand-in's crop screen draws no guidelines. */
		public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
			return this;
		}

		public void start(Activity activity) {
			Intent intent = new Intent(activity, CropImageActivity.class);
			intent.setData(uri);
			activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
		}
	}

	/**
	 * Only the Uri and error are kept, while the library's result also reports the original Uri,
	 * crop rectangle and rotation.
	 */
	public static final class ActivityResult {
		private final Uri uri;
		private final Exception error;

		ActivityResult(Uri uri, Exception error) {
			this.uri = uri;
			this.error = error;
		}

		public Uri getUri() {
			return uri;
		}

		public Exception getError() {
			return error;
		}
	}
}
