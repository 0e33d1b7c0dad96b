/*
 * Replaces MediaStore.Images.Media.getBitmap in tests: it opens the Uri's stream through the given
 * resolver and decodes it, so code under test gets the actual picture.
 */
package com.bramerel.art.BlendCollageEditor;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow answers MediaStore.Images.Media.getBitmap with a blank 100x100 bitmap;
 * Android decodes the picture behind the Uri, and so does this one.
 */
@Implements(MediaStore.Images.Media.class)
public class MediaStoreShadow {
	@Implementation
	protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
		try (InputStream in = resolver.openInputStream(uri)) {
			// An undecodable stream gives null here. The try block closes the stream whether
			// decoding succeeds or not.
			return BitmapFactory.decodeStream(in);
		}
	}
}
