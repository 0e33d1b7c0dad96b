/*
 * Decodes a drawable resource into a full-size bitmap and hands it to the shared sticker logic,
 * which re-centres it at the next size change. defStyleAttr goes to the View constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

/** A sticker made from a drawable resource. */
public class TextStickerView extends StickerView<TextStickerView> {

	public interface OperationListener extends Listener<TextStickerView> {
	}

	public TextStickerView(Context context, int defStyleAttr) {
		super(context, null, defStyleAttr);
	}

	public void setImageResource(int resId) {
		setBitmap(BitmapFactory.decodeResource(getResources(), resId));
	}
}
