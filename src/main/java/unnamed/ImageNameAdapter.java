/*
 * Backs a grid with one TextView cell per entry of titles, its thumbnail drawn above the text from
 * thumbnailIds at the same index. The count comes from titles alone, so thumbnailIds must be at
 * least as long or getView indexes past its end. Item ids are simply the positions.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** One grid cell per title, with the thumbnail of the same index above it. */
public class ImageNameAdapter extends BaseAdapter {
	private final Context context;
	private final String[] titles;
	private final int[] thumbnailIds;

	public ImageNameAdapter(Context context, String[] titles, int[] thumbnailIds) {
		this.context = context;
		this.titles = titles;
		this.thumbnailIds = thumbnailIds;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused only when it is a TextView; any other recycled view is dropped
		// and a new cell is built.
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		cell.setGravity(Gravity.CENTER);
		cell.setText(titles[position]);
		cell.setCompoundDrawablesWithIntrinsicBounds(0, thumbnailIds[position], 0, 0);
		return cell;
	}
}
