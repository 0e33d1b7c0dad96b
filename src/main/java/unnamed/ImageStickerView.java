/*
 * Bitmap sticker that passes its picture to the shared sticker logic, which centres, draws and
 * drags it; its listener type fixes the generic item type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** A sticker made from a bitmap, such as the text captured from the editor. */
public class ImageStickerView extends StickerView<ImageStickerView> {

	public interface OperationListener extends Listener<ImageStickerView> {
	}

	public ImageStickerView(Context context) {
		super(context, null, 0);
	}

	public void setImageBitmap(Bitmap bitmap) {
		setBitmap(bitmap);
	}
}
