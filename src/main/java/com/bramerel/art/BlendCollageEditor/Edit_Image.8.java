package com.bramerel.art.BlendCollageEditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import java.io.File;
import unnamed.EditorActivityBase;

/**
 * Editor screen that handles the photo source dialog and three listeners that add an item from
 * insectResIds, heartResIds or heartPatternResIds through addResourceItem. Those arrays and
 * addResourceItem are not declared in this class.
 */
public class Edit_Image extends EditorActivityBase implements View.OnClickListener {

    /**
     * buttonBar, secondaryPanel and tertiaryPanel must be assigned before any item listener fires.
     * Each listener touches all three, so a null panel throws on click.
     */
    LinearLayout buttonBar;
    LinearLayout secondaryPanel;
    LinearLayout tertiaryPanel;

    /**
     * Read once when the instance is created. Build.VERSION.SDK_INT is fixed for the device, so it
     * never changes afterwards.
     */
    int sdkVersion = android.os.Build.VERSION.SDK_INT;



    /**
     * Holds the file the camera is asked to write into. Being static, it is shared by every
     * instance of this class in the process and outlives any one instance. It is overwritten on
     * each camera request.
     */
    protected static Uri cameraImageUri = null;

    class PhotoSourceListener implements DialogInterface.OnClickListener {

        /**
         * Labels in the same order as the dialog shows them, so the clicked position selects the
         * matching label.
         */
        final CharSequence[] items;

        PhotoSourceListener(CharSequence[] items) {
            this.items = items;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int item) {

            // Items are matched by their exact label text, so the dialog must show these same
            // literal strings. A label that differs in any way, such as a translated one, matches
            // no branch and the click does nothing. An item index outside the array throws.
            if (items[item].equals("Take Photo from Camera")) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file name is the current time in milliseconds, for example
                // 1700000000000.jpg, in the root of external storage. Two requests in the same
                // millisecond get the same name.
                cameraImageUri = Uri
                        .fromFile(new File(Environment.getExternalStorageDirectory(),
                                String.valueOf(System.currentTimeMillis()) + ".jpg"));
                // The camera app is told to write the full image to cameraImageUri instead of
                // returning it in the result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        cameraImageUri);
                // Request code 2 marks a camera result and 1 marks a gallery result. Whatever
                // handles activity results must use the same numbers.
                startActivityForResult(intent, 2);

            } else if (items[item].equals("Choose from Gallery")) {

                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                intent.setType("image/*");

                // EXTRA_LOCAL_ONLY exists from API level 11. Below that level the extra is left
                // out and the picker gets no local-only hint.
                if (sdkVersion >= 11) {
                    // Asks the picker to return only items already on the device, not ones that
                    // must first be fetched from elsewhere.
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                }


                // The chooser wraps the pick intent, so the user is offered a choice of picker
                // app, titled "Select Picture".
                startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"), 1);

            } else if (items[item].equals("Cancel")) {
                // Only the Cancel branch dismisses the dialog itself. The other two branches start
                // an activity and leave the dialog alone.
                dialog.dismiss();
            }
        }

    }

    // Adds the chosen item and returns to the main button bar.
    class ModeClickListener implements View.OnClickListener {
        /**
         * Position of the chosen item, fixed when the listener is created. One listener instance
         * is made per item.
         */
        final int index;

        ModeClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Every case runs the same steps with index as the array position. Valid indices are 0
            // to 18, and insectResIds must have at least index + 1 entries. Any other index goes
            // to default, which adds nothing and leaves the panels as they are.
            switch (index) {

                case 0:
                    // The item is added before the panels change. A throw here, such as from a
                    // short array, leaves the secondary and tertiary panels still showing.
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 1:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 2:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 3:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 4:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 5:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 6:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 7:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 8:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 9:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 10:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 11:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 12:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 13:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 14:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 15:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 16:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 17:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 18:
                    addResourceItem(insectResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    }

    // Adds the chosen item and returns to the main button bar.
    class OptionClickListener implements View.OnClickListener {
        /**
         * Position into heartResIds, fixed when the listener is created.
         */
        final int index;

        OptionClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Valid indices are 0 to 9 and index into heartResIds. Any other index goes to
            // default, which adds nothing and leaves the panels unchanged.
            switch (index) {

                case 0:
                    // The item is added first. After that the main button bar is shown and both
                    // secondary and tertiary panels are hidden, whichever of them was open.
                    addResourceItem(heartResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 1:
                    addResourceItem(heartResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 2:
                    addResourceItem(heartResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 3:
                    addResourceItem(heartResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 4:
                    addResourceItem(heartResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 5:
                    addResourceItem(heartResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 6:
                    addResourceItem(heartResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 7:
                    addResourceItem(heartResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 8:
                    addResourceItem(heartResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 9:
                    addResourceItem(heartResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    }

    // Adds the chosen item and returns to the main button bar.
    class PresetClickListener implements View.OnClickListener {
        /**
         * Position into heartPatternResIds, fixed when the listener is created.
         */
        final int index;

        PresetClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Valid indices are 0 to 25 and index into heartPatternResIds. Any other index goes to
            // default, which adds nothing and leaves the panels unchanged.
            switch (index) {

                case 0:
                    // The item is added first. After that the main button bar is shown and both
                    // other panels are hidden.
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 1:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 2:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 3:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 4:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 5:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 6:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 7:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 8:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 9:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 10:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 11:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 12:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 13:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 14:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 15:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 16:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 17:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 18:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 19:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 20:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 21:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 22:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 23:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 24:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;
                case 25:
                    addResourceItem(heartPatternResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    }
}
