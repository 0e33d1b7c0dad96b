package com.bramerel.art.BlendCollageEditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import unnamed.EditorActivityBase;
import unnamed.EditorComponent;

/**
 * Editor screen. The inner listeners switch which panels are visible and fill them with inflated
 * layouts. Each index-based listener is bound to one button through the int given to its
 * constructor.
 */
public class Edit_Image extends EditorActivityBase implements View.OnClickListener {

    LayoutInflater layoutInflater;
    ImageView backgroundImage;
    LinearLayout filterLayout;
    LinearLayout frameLayout;
    LinearLayout hatLayout;
    LinearLayout heartLayout;
    LinearLayout bowLayout;
    LinearLayout bannerLayout;
    LinearLayout emojiLayout;
    LinearLayout buttonBar;
    /**
     * Static, so it is shared by every instance of this class and outlives any one of them. It
     * holds its bitmap until it is reassigned.
     */
    public static Bitmap resultBitmap = null;
    LinearLayout secondaryPanel;
    LinearLayout tertiaryPanel;
    /**
     * These static bitmaps keep their pixel memory reachable for as long as the class is loaded,
     * unless they are set back to null.
     */
    static Bitmap sourceBitmap = null;
    static Bitmap backgroundBitmap2 = null;
    static Bitmap backgroundBitmap = null;
    static Bitmap cachedBitmap2 = null;
    EditorComponent editorComponent;

    /**
     * Opens the text tools. It hides the image seek bar, image list and buttonBar, and shows
     * secondaryPanel and shapeLayout.
     */
    class AddTextClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (Edit_Image.this.imageSeekBar.getVisibility() == View.VISIBLE) {
                Edit_Image.this.imageSeekBar.setVisibility(View.GONE);
            }
            if (Edit_Image.this.imageListContainer.getVisibility() == View.VISIBLE) {

                Edit_Image.this.imageListContainer.setVisibility(View.GONE);
            }
            // secondaryPanel is shown without removeAllViews, so whatever it last held stays
            // inside it. The text tools appear through shapeLayout.
            Edit_Image.this.secondaryPanel.setVisibility(View.VISIBLE);
            if (Edit_Image.this.buttonBar.getVisibility() == View.VISIBLE) {
                Edit_Image.this.buttonBar.setVisibility(View.GONE);
            }
            Edit_Image.this.shapeLayout.setVisibility(View.VISIBLE);
            // Resets the editor to fixed defaults on every open: text "Write", opacity progress
            // 30, serif, black, cursor on, no background. Earlier edits to these settings are
            // discarded.
            Edit_Image.this.textEditor.setText("Write");
            Edit_Image.this.opacitySeekBar.setProgress(30);
            Edit_Image.this.textEditor.setTypeface(Typeface.SERIF);
            Edit_Image.this.textEditor.setTextColor(Color.BLACK);
            Edit_Image.this.textEditor.setCursorVisible(true);
            Edit_Image.this.textEditor.setBackground(null);
        }
    }

    /**
     * Opens the folder view in secondaryPanel. It hides the seek bar, image list and shapeLayout
     * so only the folder panel is visible.
     */
    class FolderListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (Edit_Image.this.imageSeekBar.getVisibility() == View.VISIBLE) {
                Edit_Image.this.imageSeekBar.setVisibility(View.GONE);
            }
            if (Edit_Image.this.imageListContainer.getVisibility() == View.VISIBLE) {

                Edit_Image.this.imageListContainer.setVisibility(View.GONE);
            }
            Edit_Image.this.secondaryPanel.setVisibility(View.VISIBLE);
            if (Edit_Image.this.shapeLayout.getVisibility() == View.VISIBLE) {
                Edit_Image.this.shapeLayout.setVisibility(View.GONE);
            }
            // Clears the panel before adding, so repeated clicks replace the folder view instead
            // of stacking copies of it.
            Edit_Image.this.secondaryPanel.removeAllViews();
            // The inflater is assigned here, and GalleryModeListener and StickerCategoryListener
            // reuse it.
            Edit_Image.this.layoutInflater = LayoutInflater.from(Edit_Image.this);
            // Passing the panel as parent with attachToRoot false gives the view the panel's
            // layout params, while the explicit addView below does the one attach.
            Edit_Image.this.folderLayout = (LinearLayout) Edit_Image.this.layoutInflater.inflate(com.bramerel.art.BlendCollageEditor.R.layout.folder, Edit_Image.this.secondaryPanel, false);
            Edit_Image.this.secondaryPanel.addView(Edit_Image.this.folderLayout);
            // Called after addView, so the folder layout is already attached when its thumbnails
            // are added.
            Edit_Image.this.addFolderThumbnails();
        }
    }

    /**
     * Shows the border list in imageListContainer. Only the seek bar is hidden; secondaryPanel
     * keeps its current visibility.
     */
    class GalleryModeListener implements View.OnClickListener {
        @Override
        public void onClick(View view)  {
            if (Edit_Image.this.imageSeekBar.getVisibility() == View.VISIBLE) {
                Edit_Image.this.imageSeekBar.setVisibility(View.GONE);
            }

            Edit_Image.this.imageListContainer.setVisibility(View.VISIBLE);
            // Clears the old content first, so each click leaves exactly one get_image layout in
            // the container.
            Edit_Image.this.imageListContainer.removeAllViews();

            // Inflates with the listener's stored layoutInflater, which this class does not
            // assign; it must already be set, e.g. by a FolderListener click, before the first
            // gallery click.
            Edit_Image.this.bottomLayout = (LinearLayout) Edit_Image.this.layoutInflater.inflate(com.bramerel.art.BlendCollageEditor.R.layout.get_image, Edit_Image.this.imageListContainer, false);
            Edit_Image.this.imageListContainer.addView(Edit_Image.this.bottomLayout);
            Edit_Image.this.addBorderThumbnails();
        }
    }

    /**
     * Adds the hat resource chosen by index and returns to the main buttonBar. The name does not
     * describe this behaviour.
     */
    class ColorOptionListener implements View.OnClickListener {
        final int index;

        ColorOptionListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View view) {
            switch (this.index) {
                case 0:
                    // Every case from 0 to 12 does the same thing: add hatResIds[index], show
                    // buttonBar, and close both panels. hatResIds therefore needs at least index +
                    // 1 entries, or this throws ArrayIndexOutOfBoundsException.
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 1:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 2:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 3:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 4:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 5:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 6:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 7:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 8:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 9:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 10:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 11:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 12:
                    Edit_Image.this.addResourceItem(Edit_Image.this.hatResIds[this.index]);
                    Edit_Image.this.buttonBar.setVisibility(View.VISIBLE);
                    Edit_Image.this.secondaryPanel.setVisibility(View.GONE);
                    Edit_Image.this.tertiaryPanel.setVisibility(View.GONE);
                    return;
                // Indexes outside 0..12 are ignored: nothing is added and the panels stay as they
                // are.
                default:
                    return;
            }
        }
    }

    /**
     * Shows one sticker category in tertiaryPanel. Indexes 0 to 6 each pick a layout and its
     * thumbnail filler; any other index does nothing.
     */
    class StickerCategoryListener implements View.OnClickListener {
        final int index;

        StickerCategoryListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View view) {
            // Each case shows the panel, empties it, inflates the category layout, attaches it,
            // and then adds thumbnails. The thumbnail call comes last so the layout is in place
            // first.
            switch (this.index) {
                case 0:
                    Edit_Image.this.tertiaryPanel.setVisibility(View.VISIBLE);
                    // Clearing before adding keeps only one category layout in tertiaryPanel.
                    // Switching categories replaces the previous one.
                    Edit_Image.this.tertiaryPanel.removeAllViews();
                    // Field names do not follow the layouts they hold. hats_layout goes into
                    // frameLayout here, heart into hatLayout, insects into filterLayout, message
                    // into bannerLayout, and rose into emojiLayout.
                    Edit_Image.this.frameLayout = (LinearLayout) Edit_Image.this.layoutInflater.inflate(com.bramerel.art.BlendCollageEditor.R.layout.hats_layout, Edit_Image.this.tertiaryPanel, false);
                    Edit_Image.this.tertiaryPanel.addView(Edit_Image.this.frameLayout);
                    Edit_Image.this.addStickerThumbnails();
                    return;
                case 1:
                    Edit_Image.this.tertiaryPanel.setVisibility(View.VISIBLE);
                    Edit_Image.this.tertiaryPanel.removeAllViews();
                    // Layout heart_patern is filled by addHeartThumbnails. Case 2 pairs layout
                    // heart with addHeartPatternThumbnails.
                    Edit_Image.this.heartLayout = (LinearLayout) Edit_Image.this.layoutInflater.inflate(com.bramerel.art.BlendCollageEditor.R.layout.heart_patern, Edit_Image.this.tertiaryPanel, false);
                    Edit_Image.this.tertiaryPanel.addView(Edit_Image.this.heartLayout);
                    Edit_Image.this.addHeartThumbnails();
                    return;
                case 2:
                    Edit_Image.this.tertiaryPanel.setVisibility(View.VISIBLE);
                    Edit_Image.this.tertiaryPanel.removeAllViews();
                    Edit_Image.this.hatLayout = (LinearLayout) Edit_Image.this.layoutInflater.inflate(com.bramerel.art.BlendCollageEditor.R.layout.heart, Edit_Image.this.tertiaryPanel, false);
                    Edit_Image.this.tertiaryPanel.addView(Edit_Image.this.hatLayout);
                    Edit_Image.this.addHeartPatternThumbnails();
                    return;
                case 3:
                    Edit_Image.this.tertiaryPanel.setVisibility(View.VISIBLE);
                    Edit_Image.this.tertiaryPanel.removeAllViews();
                    Edit_Image.this.filterLayout = (LinearLayout) Edit_Image.this.layoutInflater.inflate(com.bramerel.art.BlendCollageEditor.R.layout.insects, Edit_Image.this.tertiaryPanel, false);
                    Edit_Image.this.tertiaryPanel.addView(Edit_Image.this.filterLayout);
                    Edit_Image.this.addInsectThumbnails();
                    return;
                case 4:
                    Edit_Image.this.tertiaryPanel.setVisibility(View.VISIBLE);
                    Edit_Image.this.tertiaryPanel.removeAllViews();
                    Edit_Image.this.bannerLayout = (LinearLayout) Edit_Image.this.layoutInflater.inflate(com.bramerel.art.BlendCollageEditor.R.layout.message, Edit_Image.this.tertiaryPanel, false);
                    Edit_Image.this.tertiaryPanel.addView(Edit_Image.this.bannerLayout);
                    Edit_Image.this.addMessageThumbnails();
                    return;
                case 5:
                    Edit_Image.this.tertiaryPanel.setVisibility(View.VISIBLE);
                    Edit_Image.this.tertiaryPanel.removeAllViews();
                    Edit_Image.this.emojiLayout = (LinearLayout) Edit_Image.this.layoutInflater.inflate(com.bramerel.art.BlendCollageEditor.R.layout.rose, Edit_Image.this.tertiaryPanel, false);
                    Edit_Image.this.tertiaryPanel.addView(Edit_Image.this.emojiLayout);
                    Edit_Image.this.addRoseThumbnails();
                    return;
                case 6:
                    Edit_Image.this.tertiaryPanel.setVisibility(View.VISIBLE);
                    Edit_Image.this.tertiaryPanel.removeAllViews();
                    Edit_Image.this.bowLayout = (LinearLayout) Edit_Image.this.layoutInflater.inflate(com.bramerel.art.BlendCollageEditor.R.layout.bow, Edit_Image.this.tertiaryPanel, false);
                    Edit_Image.this.tertiaryPanel.addView(Edit_Image.this.bowLayout);
                    Edit_Image.this.addBowThumbnails();
                    return;
                // An unknown index leaves tertiaryPanel unchanged, including its visibility.
                default:
                    return;
            }
        }
    }

    /**
     * Sets the frame drawable on backgroundImage for the given index. Indexes above 34 or below 0
     * do nothing.
     */
    class FrameListener implements View.OnClickListener {
        final int index;

        FrameListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View view) {
            // Index i shows drawable frame(i + 1). For example, index 9 shows frame10 and index 34
            // shows frame35. Any other index leaves the current frame unchanged.
            switch (this.index) {
                case 0:
                    // Case 0 is the only case that does not call System.gc() afterwards.
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame1);
                    return;
                case 1:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame2);
                    // Asks the VM for a collection once the previous frame drawable has been
                    // replaced. The VM may ignore the request, so nothing here depends on it
                    // running.
                    System.gc();
                    return;
                case 2:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame3);
                    System.gc();
                    return;
                case 3:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame4);
                    System.gc();
                    return;
                case 4:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame5);
                    System.gc();
                    return;
                case 5:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame6);
                    System.gc();
                    return;
                case 6:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame7);
                    System.gc();
                    return;
                case 7:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame8);
                    System.gc();
                    return;
                case 8:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame9);
                    System.gc();
                    return;
                case 9:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame10);
                    System.gc();
                    return;
                case 10:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame11);
                    System.gc();
                    return;
                case 11:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame12);
                    System.gc();
                    return;
                case 12:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame13);
                    System.gc();
                    return;
                case 13:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame14);
                    System.gc();
                    return;
                case 14:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame15);
                    System.gc();
                    return;
                case 15:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame16);
                    System.gc();
                    return;
                case 16:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame17);
                    System.gc();
                    return;
                case 17:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame18);
                    System.gc();
                    return;
                case 18:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame19);
                    System.gc();
                    return;
                case 19:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame20);
                    System.gc();
                    return;
                case 20:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame21);
                    System.gc();
                    return;
                case 21:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame22);
                    System.gc();
                    return;
                case 22:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame23);
                    System.gc();
                    return;
                case 23:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame24);
                    System.gc();
                    return;
                case 24:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame25);
                    System.gc();
                    return;
                case 25:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame26);
                    System.gc();
                    return;
                case 26:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame27);
                    System.gc();
                    return;
                case 27:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame28);
                    System.gc();
                    return;
                case 28:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame29);
                    System.gc();
                    return;
                case 29:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame30);
                    System.gc();
                    return;
                case 30:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame31);
                    System.gc();
                    return;
                case 31:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame32);
                    System.gc();
                    return;
                case 32:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame33);
                    System.gc();
                    return;
                case 33:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame34);
                    System.gc();
                    return;
                case 34:
                    Edit_Image.this.backgroundImage.setImageResource(com.bramerel.art.BlendCollageEditor.R.drawable.frame35);
                    System.gc();
                    return;
                default:
                    return;
            }
        }
    }
}
