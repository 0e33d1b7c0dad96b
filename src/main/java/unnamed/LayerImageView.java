/*
 * Plain ImageView subtype that adds no behaviour; it only gives photo layers their own type.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** One photo layer of the editor's image container. */
public class LayerImageView extends ImageView {
	public LayerImageView(Context context) {
		super(context);
	}
}
