/*
 * The picture's position lives in bounds, in view coordinates. setBitmap sizes bounds at the
 * origin, the first size change after that centres it, onDraw paints at its corner, and each touch
 * move shifts it. Delete, edit and raise requests are only reported through the listener, so the
 * owner must act on them. Touch handling itself never removes the view or changes inEdit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture on the editor's canvas. The view spans the canvas so the picture can be dragged
 * anywhere on it; while in edit it shows a frame and a delete control at its top-left corner. A
 * touch outside the picture and its control is passed on to the views beneath.
 */
public class StickerView<T extends StickerView<T>> extends View {

	public interface Listener<T> {
		void onDeleteClick();

		void onEdit(T item);

		void onTop(T item);
	}

	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private final float deleteRadius;
	private Bitmap bitmap;
	private boolean inEdit;
	/**
	 * True once the picture has been centred; setBitmap resets it so a new picture is centred on
	 * the next size change.
	 */
	private boolean placed;
	private float lastX, lastY;
	private Listener<T> listener;

	StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// 12 dp in pixels: at a density of 2 the delete disc and its touch target have a radius of
		// 24 px.
		deleteRadius = 12 * getResources().getDisplayMetrics().density;
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(3);
		framePaint.setColor(Color.WHITE);
		deletePaint.setColor(Color.RED);
	}

	void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		placed = false;
		invalidate();
	}

	public void setOperationListener(Listener<T> listener) {
		this.listener = listener;
	}

	public void setInEdit(boolean inEdit) {
		this.inEdit = inEdit;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (!placed && bitmap != null) {
			// Centres the picture: in a 1080 by 1920 view a 200 by 100 bitmap gets its corner at
			// (440, 910). Later size changes leave a dragged picture where it is.
			bounds.offsetTo((w - bounds.width()) / 2, (h - bounds.height()) / 2);
			placed = true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) {
			return;
		}
		// The bitmap is drawn at its own size, unscaled, with no paint.
		canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
		if (inEdit) {
			canvas.drawRect(bounds, framePaint);
			canvas.drawCircle(bounds.left, bounds.top, deleteRadius, deletePaint);
			// The cross is two diagonals of half-length d through the corner, which stay inside
			// the disc because d is half the radius.
			float d = deleteRadius / 2;
			canvas.drawLine(bounds.left - d, bounds.top - d, bounds.left + d, bounds.top + d, framePaint);
			canvas.drawLine(bounds.left - d, bounds.top + d, bounds.left + d, bounds.top - d, framePaint);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// The delete disc is checked first, so it wins where it overlaps the picture. It
				// responds only in edit, and it consumes the touch even when no listener is set.
				if (inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= deleteRadius) {
					if (listener != null) {
						listener.onDeleteClick();
					}
					return true;
				}
				// Returning false on DOWN lets the parent offer the touch to the views beneath,
				// and this view then receives none of that gesture's later events.
				if (!bounds.contains(x, y)) {
					return false;
				}
				if (listener != null) {
					// The unchecked cast holds because subclasses declare themselves as T.
					listener.onEdit((T) this);
					listener.onTop((T) this);
				}
				// The DOWN position is the anchor for the first MOVE.
				lastX = x;
				lastY = y;
				return true;
			case MotionEvent.ACTION_MOVE:
				// Each MOVE shifts the picture by the change since the previous event: going from
				// (100,100) to (130,90) shifts it by (30,-10). Nothing clamps the picture, so it
				// can leave the view.
				bounds.offset(x - lastX, y - lastY);
				lastX = x;
				lastY = y;
				invalidate();
				return true;
			// UP, CANCEL and any other action are consumed without effect.
			default:
				return true;
		}
	}
}
