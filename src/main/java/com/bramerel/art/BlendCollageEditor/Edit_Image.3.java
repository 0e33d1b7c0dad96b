package com.bramerel.art.BlendCollageEditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import java.util.ArrayList;
import unnamed.EditHelper;
import unnamed.EditorActivityBase;
import unnamed.ImageStickerView;
import unnamed.TextStickerView;

/**
 * Editor screen that blends overlay images onto the photo and manages image and text stickers.
 * Each sticker is kept both as a child of canvasLayout2 and as an entry in items.
 */
public class Edit_Image extends EditorActivityBase implements View.OnClickListener {

	static int counter;
	static Bitmap backgroundBitmap = null;
	static Bitmap backgroundBitmap3 = null;
	public static Bitmap resultBitmap = null;
	static Bitmap backgroundBitmap2 = null;
	static Bitmap workingBitmap = null;
	static Bitmap originalBitmap = null;
	boolean isDragging = false;
	EditHelper editHelper;
	private ImageView blendImageView;
	private Bitmap blendedBitmap;
	public int selectedIndex;
	private RelativeLayout canvasLayout2;
	private ArrayList<View> items;

	// Overlay drawables picked by the numbered buttons
	int[] numberIds;
    
	
	/*
	 * Adds image stickers to the photo. 
	 */
	private void addBitmapItem(Bitmap bitmapData) {
		ImageStickerView imageSticker = new ImageStickerView(this);
		imageSticker.setImageBitmap(bitmapData);

		/*
		 * Listen for user interaction with the image sticker item.
		 */
		imageSticker.setOperationListener(new BitmapItemListener(imageSticker));

		// MATCH_PARENT makes the sticker view span all of canvasLayout2, so it can be dragged
		// anywhere on the canvas.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The sticker is attached to the layout and recorded in items before it becomes the active
		// sticker.
		canvasLayout2.addView(imageSticker, layoutParams);
		items.add(imageSticker);
		setActiveStickerItem(imageSticker);

	}

	

	class BitmapItemListener implements ImageStickerView.OperationListener {

		final ImageStickerView item;

		@Override
		public void onDeleteClick() {
			// Removing from both items and canvasLayout2 keeps the list and the visible views in
			// step.
			items.remove(item);
			canvasLayout2.removeView(item);
		}

		@Override
		public void onEdit(ImageStickerView BitmapStickerItem) {
			// The previous active sticker leaves edit mode before the reference moves, so only one
			// sticker shows edit state. activeImageSticker must be non-null here.
			activeImageSticker.setInEdit(false);
			activeImageSticker = BitmapStickerItem;
			activeImageSticker.setInEdit(true);
		}

		@Override
		public void onTop(ImageStickerView iv_edit) {
			// The sticker must be in items: indexOf returns -1 otherwise, and remove(-1) throws.
			int index = items.indexOf(iv_edit);
			if (index != items.size() - 1) {
				ImageStickerView bringToFrontItem = (ImageStickerView) items
						.remove(index);
				// Moving the item to the end of items puts it last in the list order. A sticker
				// that is already last is left alone.
				items.add(items.size(), bringToFrontItem);
			}
		}

		BitmapItemListener(ImageStickerView BitmapStickerItem) {
			item = BitmapStickerItem;
		}
	}

	/*
	 * Adds a sticker made from a drawable resource to the photo.
	 */

	private void addResourceItem(int resourceId) {
		// The sticker is built from a drawable resource and tracked in the same items list as the
		// image stickers.
		TextStickerView TextItem = new TextStickerView(this, 0);
		TextItem.setImageResource(resourceId);
		TextItem.setOperationListener(new ResourceItemListener(TextItem));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The item is attached and recorded before it becomes the active text item.
		canvasLayout2.addView(TextItem, layoutParams);
		items.add(TextItem);
		setActiveTextItem(TextItem);

	}

	class ResourceItemListener implements TextStickerView.OperationListener {

		final TextStickerView item;

		@Override
		public void onDeleteClick() {

			items.remove(item);
			canvasLayout2.removeView(item);
		}

		@Override
		public void onEdit(TextStickerView textSticker) {
			// The previous active item leaves edit mode before the reference moves. activeTextItem
			// must be non-null here.
			activeTextItem.setInEdit(false);
			activeTextItem = textSticker;
			activeTextItem.setInEdit(true);
		}

		@Override
		public void onTop(TextStickerView textSticker) {
			// The sticker must be in items: indexOf returns -1 otherwise, and remove(-1) throws.
			// The cast holds because remove returns the same object that was looked up.
			int index = items.indexOf(textSticker);
			if (index != items.size() - 1) {

				TextStickerView resourceItem = (TextStickerView) items
						.remove(index);
				items.add(items.size(), resourceItem);
			}
		}

		ResourceItemListener(TextStickerView textSticker) {
			item = textSticker;
		}
	}

	/**
	 * Each call blends onto backgroundBitmap3 rather than the previous result, so picking another
	 * overlay replaces the last one instead of stacking on it. The overlay is scaled to b1's exact
	 * size so both layers cover the same area.
	 */
	public void blendOverlay(Bitmap b1, int id) {
		Bitmap bmp2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), id), b1.getWidth(), b1.getHeight(), true);
		Drawable[] layers = new Drawable[2];
		BitmapDrawable bd1 = new BitmapDrawable(getResources(), b1);
		BitmapDrawable bd2 = new BitmapDrawable(getResources(), bmp2);
		layers[0] = bd1;
		layers[1] = bd2;
		LayerDrawable ld = new LayerDrawable(layers);
		// Alpha 80 of 255 makes the overlay about 31% opaque over the photo. This works after the
		// LayerDrawable is built because the array holds the same drawable object the layer draws.
		layers[1].setAlpha(80);
		blendedBitmap = Bitmap.createBitmap(ld.getIntrinsicWidth(),
				ld.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(blendedBitmap);
		// The bounds must span the whole canvas; without them the layers draw into an empty
		// rectangle and the result stays transparent.
		ld.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		ld.draw(canvas);
		blendImageView.setImageBitmap(blendedBitmap);
	}

	@Override
	public void onClick(View v) {
		// Button N reads numberIds[N], so numberIds needs at least 31 entries (indices 0 to 30).
		// selectedIndex is set before updateHighlight so the highlight reads the new choice.
		switch (v.getId()) {
		case R.id.zero:
			blendOverlay(backgroundBitmap3, numberIds[0]);
			selectedIndex = 1;
			updateHighlight();
			break;

		case R.id.one:
			blendOverlay(backgroundBitmap3, numberIds[1]);
			selectedIndex = 1;
			updateHighlight();
			break;

		case R.id.two:
			blendOverlay(backgroundBitmap3, numberIds[2]);
			selectedIndex = 2;
			updateHighlight();
			break;

		case R.id.three:
			blendOverlay(backgroundBitmap3, numberIds[3]);
			selectedIndex = 3;
			updateHighlight();
			break;

		case R.id.four:
			blendOverlay(backgroundBitmap3, numberIds[4]);
			selectedIndex = 4;
			updateHighlight();
			break;

		case R.id.five:
			blendOverlay(backgroundBitmap3, numberIds[5]);
			selectedIndex = 5;
			updateHighlight();
			break;

		case R.id.six:
			blendOverlay(backgroundBitmap3, numberIds[6]);
			selectedIndex = 6;
			updateHighlight();
			break;

		case R.id.seven:
			blendOverlay(backgroundBitmap3, numberIds[7]);
			selectedIndex = 7;
			updateHighlight();
			break;

		case R.id.eight:
			blendOverlay(backgroundBitmap3, numberIds[8]);
			selectedIndex = 8;
			updateHighlight();
			break;

		case R.id.nine:
			blendOverlay(backgroundBitmap3, numberIds[9]);
			selectedIndex = 9;
			updateHighlight();
			break;

		case R.id.ten:
			blendOverlay(backgroundBitmap3, numberIds[10]);
			selectedIndex = 10;
			updateHighlight();
			break;

		case R.id.eleven:
			blendOverlay(backgroundBitmap3, numberIds[11]);
			selectedIndex = 11;
			updateHighlight();
			break;

		case R.id.twelve:
			blendOverlay(backgroundBitmap3, numberIds[12]);
			selectedIndex = 12;
			updateHighlight();
			break;

		case R.id.thirteen:
			blendOverlay(backgroundBitmap3, numberIds[13]);
			selectedIndex = 13;
			updateHighlight();
			break;

		case R.id.fourteen:
			blendOverlay(backgroundBitmap3, numberIds[14]);
			selectedIndex = 14;
			updateHighlight();
			break;

		case R.id.fifteen:
			blendOverlay(backgroundBitmap3, numberIds[15]);
			selectedIndex = 15;
			updateHighlight();
			break;

		case R.id.sixteen:
			blendOverlay(backgroundBitmap3, numberIds[16]);
			selectedIndex = 16;
			updateHighlight();
			break;

		case R.id.seventeen:
			blendOverlay(backgroundBitmap3, numberIds[17]);
			selectedIndex = 17;
			updateHighlight();
			break;

		case R.id.eighteen:
			blendOverlay(backgroundBitmap3, numberIds[18]);
			selectedIndex = 18;
			updateHighlight();
			break;

		case R.id.ninteen:
			blendOverlay(backgroundBitmap3, numberIds[19]);
			selectedIndex = 19;
			updateHighlight();
			break;

		case R.id.twenty:
			blendOverlay(backgroundBitmap3, numberIds[20]);
			selectedIndex = 20;
			updateHighlight();
			break;

		case R.id.twentyone:
			blendOverlay(backgroundBitmap3, numberIds[21]);
			selectedIndex = 21;
			updateHighlight();
			break;

		case R.id.twentytwo:
			blendOverlay(backgroundBitmap3, numberIds[22]);
			selectedIndex = 22;
			updateHighlight();
			break;

		case R.id.twentythree:
			blendOverlay(backgroundBitmap3, numberIds[23]);
			selectedIndex = 23;
			updateHighlight();
			break;

		case R.id.twentyfour:
			blendOverlay(backgroundBitmap3, numberIds[24]);
			selectedIndex = 24;
			updateHighlight();
			break;

		case R.id.twentyfive:
			blendOverlay(backgroundBitmap3, numberIds[25]);
			selectedIndex = 25;
			updateHighlight();
			break;

		case R.id.twentysix:
			blendOverlay(backgroundBitmap3, numberIds[26]);
			selectedIndex = 26;
			updateHighlight();
			break;

		case R.id.twentyseven:
			blendOverlay(backgroundBitmap3, numberIds[27]);
			selectedIndex = 27;
			updateHighlight();
			break;

		case R.id.twentyeight:
			blendOverlay(backgroundBitmap3, numberIds[28]);
			selectedIndex = 28;
			updateHighlight();
			break;

		case R.id.twentynine:
			blendOverlay(backgroundBitmap3, numberIds[29]);
			selectedIndex = 29;
			updateHighlight();
			break;

		case R.id.thirty:
			blendOverlay(backgroundBitmap3, numberIds[30]);
			selectedIndex = 30;
			updateHighlight();
			break;

		default:
			break;
		}

	}

	public void addBorderThumbnails() {

		LinearLayout frameOptionsContainer = (LinearLayout) findViewById(R.id.b);

		// Iterate through the frame resource IDs and populate the options
		// container
		for (int i = 0; i < frameResIds.length; i++) {

			// Create an ImageView for each frame resource ID
			ImageView frameView = new ImageView(this);

			// Set image view properties
			frameView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			frameView.setMaxHeight(50);
			frameView.setMaxWidth(50);

			// Set the image resource for the ImageView
			frameView.setImageResource(frameResIds[i]);

			// Add the ImageView to the options container
			frameOptionsContainer.addView(frameView);

			// Set the "FrameListener" as the ClickListener for this
			// ImageView
			frameView.setOnClickListener(new FrameListener(i));
		}

	}

    
	public void addFolderThumbnails() {
		
		LinearLayout folderContainer = (LinearLayout) findViewById(R.id.folder_layout);

		// The position in this array is the index passed to StickerCategoryListener, so reordering
		// it changes which category each icon opens.
		Integer[] folderIds = { R.drawable.hats1, R.drawable.heart_patern3,
				R.drawable.heart1, R.drawable.insects5, R.drawable.msg1,
				R.drawable.rose1, R.drawable.bow1 };
        
		for (int i = 0; i < folderIds.length; i++) {
			
			ImageView folderIcon = new ImageView(this);
			
			folderIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			
			// Icons are decoded at full size, then scaled to 100 by 100 pixels, so every tile in
			// the strip is the same size.
			folderIcon.setImageBitmap(Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(), folderIds[i].intValue()),
					100, 100, true));
			
			folderIcon.setBackground(getResources().getDrawable(R.drawable.colorframe));
			
			folderContainer.addView(folderIcon);
			
			folderIcon.setOnClickListener(new StickerCategoryListener(i));
		}
	}

	public void addStickerThumbnails() {
		
		LinearLayout stickerContainer = (LinearLayout) findViewById(R.id.sticker_layout);

		isDragging = true;

		// The index i passed to ColorOptionListener matches the position in hatResIds.
		for (int i = 0; i < hatResIds.length; i++) {
			
			ImageView stickerIcon = new ImageView(this);
			
			stickerIcon.setScaleType(ImageView.ScaleType.CENTER);
			
			stickerIcon.setImageBitmap(Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(), hatResIds[i]),
					100, 100, true));
			
			stickerIcon.setBackground(getResources().getDrawable(R.drawable.colorframe));
			
			stickerContainer.addView(stickerIcon);
			
			stickerIcon.setOnClickListener(new ColorOptionListener(i));
		}
	}

	public void addHeartThumbnails() {

		LinearLayout heartOptionsContainer = (LinearLayout) findViewById(R.id.heart_layout);

		isDragging = true;

		// Iterate through the heart resource IDs and populate the options
		// container
		for (int i = 0; i < heartResIds.length; i++) {

			// Create an ImageView for each thumbnail
			ImageView heartOptionView = new ImageView(this);

			// Set image view properties
			heartOptionView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			// Set the image resource for the ImageView
			heartOptionView.setImageBitmap(Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(), heartResIds[i]),
					100, 100, true));

			// Set a background for the ImageView
			heartOptionView.setBackground(getResources().getDrawable(R.drawable.colorframe));

			// Add the ImageView to the options container
			heartOptionsContainer.addView(heartOptionView);

			// Set the "PresetClickListener" as the ClickListener for this
			// ImageView
			heartOptionView.setOnClickListener(new PresetClickListener(i));
		}
	}

	public void addHeartPatternThumbnails() {
		

		LinearLayout patternLayout = (LinearLayout) findViewById(R.id.heart_pattern_layout);

		isDragging = true;

		// Iterate through the heart pattern resource IDs and populate the
		// layout
		for (int i = 0; i < heartPatternResIds.length; i++) {

			// Create an ImageView for each thumbnail
			ImageView patternThumbnailView = new ImageView(this);

			// Set image view properties
			patternThumbnailView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			patternThumbnailView.setImageBitmap(Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(), heartPatternResIds[i]),
					100, 100, true));

			// Set a background for the ImageView
			patternThumbnailView.setBackground(getResources().getDrawable(R.drawable.colorframe));

			// Add the ImageView to the layout
			patternLayout.addView(patternThumbnailView);

			// Set the "OptionClickListener" as the ClickListener for this
			// ImageView
			patternThumbnailView.setOnClickListener(new OptionClickListener(i));
		}
	}

	public void addInsectThumbnails() {
		
		LinearLayout insectContainer = (LinearLayout) findViewById(R.id.insect_layout);

		isDragging = true;

		// The index i passed to ModeClickListener matches the position in insectResIds.
		for (int i = 0; i < insectResIds.length; i++) {
			
			ImageView insectImageView = new ImageView(this);
			
			insectImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			
			insectImageView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(getResources(), insectResIds[i]), 100, 100,
					true));

			insectImageView.setBackground(getResources().getDrawable(R.drawable.colorframe));

			insectContainer.addView(insectImageView);

			insectImageView.setOnClickListener(new ModeClickListener(i));
		}
	}

	public void addMessageThumbnails() {

		LinearLayout messageLayout = (LinearLayout) findViewById(R.id.msg_layout);

		isDragging = true;

		// Iterate through the message resource IDs and populate the layout
		for (int i = 0; i < messageResIds.length; i++) {

			// Thumbnails added before a failure stay in messageLayout. OutOfMemoryError is an
			// Error, not an Exception, so it is not caught here.
			try {
				// Create an ImageView for each thumbnail
				ImageView messageThumbnailImageView = new ImageView(this);

				// Set image view properties
				messageThumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

				// Set the image resource for the ImageView
				messageThumbnailImageView.setImageBitmap(Bitmap
						.createScaledBitmap(BitmapFactory.decodeResource(
								getResources(), messageResIds[i]), 100, 100,
								true));

				// Set a background for the ImageView
				messageThumbnailImageView.setBackground(getResources()
						.getDrawable(R.drawable.colorframe));

				// Add the ImageView to the layout
				messageLayout.addView(messageThumbnailImageView);

				// Run the garbage collector to free up memory
				System.gc();

				// Set the "TertiaryItemClickListener" as the ClickListener for
				// this ImageView
				messageThumbnailImageView
						.setOnClickListener(new TertiaryItemClickListener(i));
			} catch (Exception e) {
				e.printStackTrace();
				// Stop adding thumbnails after the first failure
				break;
			}
		}
	}

	public void addRoseThumbnails() {
		
		LinearLayout roseContainer = (LinearLayout) findViewById(R.id.rose_layout);

		isDragging = true;

		// The index i passed to SecondaryItemClickListener matches the position in roseResIds.
		for (int i = 0; i < roseResIds.length; i++) {
			
			ImageView roseImageView = new ImageView(this);
			
			roseImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			roseImageView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(getResources(), roseResIds[i]), 100, 100,
					true));

			roseImageView.setBackground(getResources().getDrawable(R.drawable.colorframe));

			roseContainer.addView(roseImageView);

			roseImageView.setOnClickListener(new SecondaryItemClickListener(i));
		}
	}
	
	public void addBowThumbnails() {
		
		LinearLayout roseContainer = (LinearLayout) findViewById(R.id.bow_layout);

		isDragging = true;

		// The index i passed to PrimaryItemClickListener matches the position in bowResIds.
		for (int i = 0; i < bowResIds.length; i++) {
			
			ImageView roseImageView = new ImageView(this);
			
			roseImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			roseImageView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(getResources(), bowResIds[i]), 100, 100,
					true));

			roseImageView.setBackground(getResources().getDrawable(R.drawable.colorframe));

			roseContainer.addView(roseImageView);

			roseImageView.setOnClickListener(new PrimaryItemClickListener(i));
		}
	}


	class Add_text_click implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			if (imageSeekBar.getVisibility() == View.VISIBLE) {
				imageSeekBar.setVisibility(View.GONE);
			}

			if (imageListContainer.getVisibility() == View.VISIBLE) {
				imageListContainer.setVisibility(View.GONE);

			}

			// The text tools take over the panel area: the seek bar, image list and button bar are
			// hidden while secondaryPanel and shapeLayout are shown.
			secondaryPanel.setVisibility(View.VISIBLE);
			if (buttonBar.getVisibility() == View.VISIBLE) {
				buttonBar.setVisibility(View.GONE);
			}

			shapeLayout.setVisibility(View.VISIBLE);
			// Each tap resets the editor to placeholder text, serif black type, and an opacity of
			// 30, so earlier text settings are not kept.
			textEditor.setText("Write");
			opacitySeekBar.setProgress(30);
			textEditor.setTypeface(Typeface.SERIF);
			textEditor.setTextColor(Color.BLACK);
			textEditor.setCursorVisible(true);
			textEditor.setBackground(null);

		}
	}

	class FolderListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {

			if (imageSeekBar.getVisibility() == View.VISIBLE) {
				imageSeekBar.setVisibility(View.GONE);
			}

			if (imageListContainer.getVisibility() == View.VISIBLE) {
				imageListContainer.setVisibility(View.GONE);
			}

			secondaryPanel.setVisibility(View.VISIBLE);

			// shapeLayout is hidden so the folder strip does not share the panel with the text
			// tools.
			if (shapeLayout.getVisibility() == View.VISIBLE) {
				shapeLayout.setVisibility(View.GONE);
			}

			// The panel is cleared first so repeated taps do not stack copies of the folder
			// layout.
			secondaryPanel.removeAllViews();

			layoutInflater = LayoutInflater.from(Edit_Image.this);

			// The layout is inflated with attachToRoot false and then added explicitly, so
			// secondaryPanel's layout params apply to it.
			folderLayout = (LinearLayout) layoutInflater.inflate(
					R.layout.folder, secondaryPanel, false);

			secondaryPanel.addView(folderLayout);

			// This runs after the inflated layout is attached because addFolderThumbnails finds
			// its container with the activity's findViewById, which only sees views in the tree.
			addFolderThumbnails();
		}

	}

	class GalleryModeListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (imageSeekBar.getVisibility() == View.VISIBLE) {
				imageSeekBar.setVisibility(View.GONE);
			}
			imageListContainer.setVisibility(View.VISIBLE);
			// The container is cleared before inflating so repeated taps do not duplicate the
			// thumbnail strip.
			imageListContainer.removeAllViews();
			// layoutInflater must be non-null here; this listener reuses the field and does not
			// create an inflater.
			bottomLayout = (LinearLayout) layoutInflater.inflate(
					R.layout.get_image, imageListContainer, false);
			imageListContainer.addView(bottomLayout);
			addBorderThumbnails();

		}
	}

}
