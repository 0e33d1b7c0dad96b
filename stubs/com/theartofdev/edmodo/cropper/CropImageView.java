// Stand-in for the Android Image Cropper library (not served here): the guideline setting that
// callers pass to the crop screen.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
	/**
	 * The library's enum also has OFF and ON_TOUCH.
	 */
	public enum Guidelines {
		ON
	}
}
