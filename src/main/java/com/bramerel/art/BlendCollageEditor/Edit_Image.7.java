package com.bramerel.art.BlendCollageEditor;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import unnamed.EditorActivityBase;

/**
 * Editor screen whose pickers each build one listener per item. The listener keeps that item's
 * index and, on click, either adds a picture resource or changes the text font.
 */
public class Edit_Image extends EditorActivityBase implements View.OnClickListener {

    /**
     * Every resource pick below leaves this bar VISIBLE and the two panels GONE, whichever panel
     * the pick came from.
     */
    LinearLayout buttonBar;
    LinearLayout secondaryPanel;
    LinearLayout tertiaryPanel;

    /**
     * Holds the typeface last chosen through TypefaceClickListener. It stays null until the first
     * font pick, and each pick replaces it with a newly created object.
     */
    private Typeface currentTypeface;

    /**
     * Target of every font pick. It must be set before a font item can be clicked, or the
     * setTypeface call throws NullPointerException.
     */
    EditText textEditor;

    /**
     * Click handler for one item in the bowResIds picker. The index is fixed when the listener is
     * built, so one instance always adds the same entry.
     */
    class PrimaryItemClickListener implements View.OnClickListener {
        /**
         * Used both to choose the switch branch and to index bowResIds, so it must be a valid
         * index into that array.
         */
        final int position;

        PrimaryItemClickListener(final int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            // All cases 0 to 17 run the same steps with bowResIds[position]. A position above 17
            // or below 0 hits the default branch and does nothing. A position from 0 to 17 past
            // the end of bowResIds throws ArrayIndexOutOfBoundsException.
            switch (position) {

                case 0:
                    // Adds the chosen item first. The visibility calls below run only if this call
                    // returns normally.
                    addResourceItem(bowResIds[position]);
                    // Brings back the main bar and closes both item panels, so the user lands in
                    // the same layout after any pick.
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 1:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 2:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 3:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 4:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 5:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 6:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 7:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 8:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 9:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 10:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 11:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 12:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 13:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 14:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 15:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 16:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 17:
                    addResourceItem(bowResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                // Unhandled positions leave the item list and panel visibility unchanged.
                default:
                    break;
            }
        }
    }

    /**
     * Click handler for one item in the roseResIds picker. It follows the same pattern as
     * PrimaryItemClickListener but handles only positions 0 to 9.
     */
    class SecondaryItemClickListener implements View.OnClickListener {
        final int position;

        SecondaryItemClickListener(final int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            // Cases 0 to 9 each add roseResIds[position] and reset the panels. Any other position
            // falls to default and does nothing, even if roseResIds is longer than 10.
            switch (position) {

                case 0:
                    addResourceItem(roseResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 1:
                    addResourceItem(roseResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 2:

                    addResourceItem(roseResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 3:
                    addResourceItem(roseResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 4:
                    addResourceItem(roseResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 5:
                    addResourceItem(roseResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 6:
                    addResourceItem(roseResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 7:
                    addResourceItem(roseResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 8:
                    addResourceItem(roseResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 9:
                    addResourceItem(roseResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                // Positions 10 and up are ignored here, unlike the 0 to 17 range of the other two
                // resource pickers.
                default:
                    break;
            }
        }
    }

    /**
     * Click handler for one item in the messageResIds picker, covering positions 0 to 17. Unlike
     * the other two pickers, it also asks for a garbage collection after each pick.
     */
    class TertiaryItemClickListener implements View.OnClickListener {
        final int position;

        TertiaryItemClickListener(final int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            switch (position) {

                case 0:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    // System.gc() is only a request. The runtime may ignore it, and when it does
                    // collect, this happens on the click thread after the panels have been hidden.
                    System.gc();
                    break;
                case 1:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 2:

                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 3:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 4:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 5:

                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 6:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 7:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 8:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 9:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 10:

                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 11:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 12:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 13:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 14:

                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 15:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 16:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                case 17:
                    addResourceItem(messageResIds[position]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    System.gc();
                    break;
                // Positions outside 0 to 17 skip both the add and the gc request.
                default:
                    break;
            }
        }
    }

    /**
     * Click handler for one font item. Each click loads fontPaths[position] from the app's assets
     * and applies it to textEditor.
     */
    class TypefaceClickListener implements View.OnClickListener {
        final int position;
        /**
         * Stores the caller's array reference, not a copy, so later changes to that array change
         * which font a click loads.
         */
        final String[] fontPaths;

        TypefaceClickListener(final int position, final String[] fonts) {
            this.position = position;
            this.fontPaths = fonts;
        }

        @Override
        public void onClick(View v) {
            // Cases 0 to 20 all load and apply fontPaths[position], so fontPaths needs at least
            // position + 1 entries. A position above 20 does nothing, and a null fontPaths throws
            // NullPointerException for positions 0 to 20.
            switch (position) {

                case 0:
                    // A new Typeface is built from the asset on every click, with nothing cached.
                    // If the path does not name a font asset, createFromAsset throws a
                    // RuntimeException, and currentTypeface and the editor's font stay unchanged.
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    // Applied only after the field is updated, so currentTypeface always matches
                    // the font last set through this listener.
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 1:

                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 2:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 3:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 4:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 5:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 6:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;

                case 7:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 8:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;

                case 9:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 10:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 11:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 12:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 13:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 14:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 15:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 16:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 17:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 18:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 19:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                case 20:
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                    textEditor.setTypeface(currentTypeface);

                    break;
                // Positions above 20 leave both currentTypeface and the editor's font as they
                // were.
                default:
                    break;
            }
        }
    }
}
