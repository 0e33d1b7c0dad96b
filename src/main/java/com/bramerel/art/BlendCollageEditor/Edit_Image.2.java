package com.bramerel.art.BlendCollageEditor;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import java.util.ArrayList;

import unnamed.ChoiceDialog;
import unnamed.EditorActivityBase;
import unnamed.LayerImageView;

/**
 * Editor screen that stacks image layers over a background, each with its own opacity, and adds
 * text rendered into bitmaps.
 */
public class Edit_Image extends EditorActivityBase implements View.OnClickListener {

    // Selected image ---------------------------------------------------------

    static Bitmap sourceBitmap = null;
    /**
     * Static fields live as long as the process, so these bitmaps are shared by every instance of
     * this activity and stay referenced after it is destroyed.
     */
    public static Bitmap resultBitmap = null;
    public static Bitmap blendBitmap = null;
    static Bitmap backgroundBitmap2 = null;
    static Bitmap backgroundBitmap = null;
    static Bitmap cachedBitmap2 = null;
    public static float rotation;
    private Bitmap blendedBitmap;
    public static String imagePath;

    ImageView backgroundImage;

    //-----Main Layout----
    private RelativeLayout canvasLayout2;
    RelativeLayout imageContainer, canvasLayout;
    LinearLayout buttonBar, shapeLayout;

    RelativeLayout.LayoutParams layerParams;
    LayoutInflater layoutInflater;

    ImageView highlightView1, highlightView2, highlightView3, highlightView4, highlightView5, highlightView6, highlightView7, highlightView8, highlightView9, highlightView10, highlightView11, highlightView12, highlightView13, highlightView14, highlightView15, highlightView16, highlightView17, highlightView18, highlightView19, highlightView20, highlightView21, highlightView22, highlightView23, highlightView24, highlightView25, highlightView26, highlightView27, highlightView28, highlightView29, highlightView30;
    ImageButton flipButton, saveButton, backButton,addImageButton2, bubblesButton;
    LinearLayout effectLayout, filterScroll, secondaryPanel, tertiaryPanel;

    int[] numberIds;

    static int colorIndex;
    ////////////////////////for text //////////////////
    Button applyButton;
    ImageButton addImageButton;
    Button addTextButton, colorButton, doneButton;
    ///////////imageSeekbar///////////////
    SeekBar imageSeekBar, opacitySeekBar;
    /**
     * Last value set on imageSeekBar.
     */
    private int currentProgress;

    private LinearLayout imageListContainer;

    private ArrayList<View> items;
    LayerImageView layerOne, layerTwo, layerThree, layerFour, filterEffect, layerFive, layerSeven, layerEight;
    boolean isDragging = false;
    /**
     * Starts at 1, so the first placed image goes to layerOne.
     */
    int currentMode = 1;
    private ImageView blendImageView;

    EditText textEditor;

    HorizontalScrollView sizeScroll, frameScrollView;
    LinearLayout adLayout;
    LinearLayout colorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is called below.
        // Requesting one afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit_image);

        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        loadInterstitialAd();
        flipButton=(ImageButton)findViewById(R.id.frame);
        saveButton=(ImageButton)findViewById(R.id.save);
        backButton=(ImageButton)findViewById(R.id.back);
        addImageButton2=(ImageButton)findViewById(R.id.sticker);
        bubblesButton=(ImageButton)findViewById(R.id.bubbles);
        effectLayout=(LinearLayout) findViewById(R.id.effect_layout);
        filterScroll=(LinearLayout) findViewById(R.id.filterscroll);
        secondaryPanel=(LinearLayout) findViewById(R.id.sticker_data);
        canvasLayout2 = (RelativeLayout) findViewById(R.id.container);

        adLayout = (LinearLayout) findViewById(R.id.adlinear);
        imageContainer = (RelativeLayout) findViewById(R.id.setimage);
        imageSeekBar = (SeekBar) findViewById(R.id.imageseekBar);

        layoutInflater = LayoutInflater.from(this);

        backgroundImage = (ImageView) findViewById(R.id.background_image);
        imageListContainer = (LinearLayout) findViewById(R.id.image_scroll);
        buttonBar = (LinearLayout) findViewById(R.id.buttonbar);
        addImageButton = (ImageButton) findViewById(R.id.imageButton);
        items = new ArrayList<>();
        tertiaryPanel=(LinearLayout)findViewById(R.id.sticker_scroll);
        shapeLayout = (LinearLayout) findViewById(R.id.text_Layout);
        colorLayout = (LinearLayout) layoutInflater.inflate(R.layout.texteffect, shapeLayout, false);
        shapeLayout.addView(colorLayout);

        new LayerImageView(Edit_Image.this);
        // Clears any children the container has from the layout before layers are added to it.
        if (imageContainer.getParent() != null) {
            imageContainer.removeAllViews();
        }

        layerOne = new LayerImageView(this);
        layerTwo = new LayerImageView(this);
        layerThree = new LayerImageView(this);
        layerFour = new LayerImageView(this);
        filterEffect = new LayerImageView(this);
        layerFive = new LayerImageView(this);
        layerSeven = new LayerImageView(this);
        layerEight = new LayerImageView(this);

        highlightView1 = (ImageView) filterScroll.findViewById(R.id.one);
        highlightView2 = (ImageView) filterScroll.findViewById(R.id.two);
        highlightView3 = (ImageView) filterScroll.findViewById(R.id.three);
        highlightView4 = (ImageView) filterScroll.findViewById(R.id.four);
        highlightView5 = (ImageView) filterScroll.findViewById(R.id.five);
        highlightView6 = (ImageView) filterScroll.findViewById(R.id.six);
        highlightView7 = (ImageView) filterScroll.findViewById(R.id.seven);
        highlightView8 = (ImageView) filterScroll.findViewById(R.id.eight);
        highlightView9 = (ImageView) filterScroll.findViewById(R.id.nine);
        highlightView10 = (ImageView) filterScroll.findViewById(R.id.ten);
        highlightView11 = (ImageView) filterScroll.findViewById(R.id.eleven);
        highlightView12 = (ImageView) filterScroll.findViewById(R.id.twelve);
        highlightView13 = (ImageView) filterScroll.findViewById(R.id.thirteen);
        highlightView14 = (ImageView) filterScroll.findViewById(R.id.fourteen);
        highlightView15 = (ImageView) filterScroll.findViewById(R.id.fifteen);
        highlightView16 = (ImageView) filterScroll.findViewById(R.id.sixteen);
        highlightView17 = (ImageView) filterScroll.findViewById(R.id.seventeen);
        highlightView18 = (ImageView) filterScroll.findViewById(R.id.eighteen);
        highlightView19 = (ImageView) filterScroll.findViewById(R.id.ninteen);
        highlightView20 = (ImageView) filterScroll.findViewById(R.id.twenty);
        highlightView21 = (ImageView) filterScroll.findViewById(R.id.twentyone);
        highlightView22 = (ImageView) filterScroll.findViewById(R.id.twentytwo);
        highlightView23 = (ImageView) filterScroll.findViewById(R.id.twentythree);
        highlightView24 = (ImageView) filterScroll.findViewById(R.id.twentyfour);
        highlightView25 = (ImageView) filterScroll.findViewById(R.id.twentyfive);
        highlightView26 = (ImageView) filterScroll.findViewById(R.id.twentysix);
        highlightView27 = (ImageView) filterScroll.findViewById(R.id.twentyseven);
        highlightView28 = (ImageView) filterScroll.findViewById(R.id.twentyeight);
        highlightView29 = (ImageView) filterScroll.findViewById(R.id.twentynine);
        highlightView30 = (ImageView) filterScroll.findViewById(R.id.thirty);

        blendImageView = (ImageView) findViewById(R.id.image);
        // Index 0 holds frame1 and index n (1 to 30) holds t<n>, so the array has 31 entries for
        // the 30 highlight views.
        numberIds = new int[]{R.drawable.frame1,
                R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5,
                R.drawable.t6, R.drawable.t7, R.drawable.t8, R.drawable.t9, R.drawable.t10,
                R.drawable.t11, R.drawable.t12, R.drawable.t13, R.drawable.t14, R.drawable.t15,
                R.drawable.t16, R.drawable.t17, R.drawable.t18, R.drawable.t19, R.drawable.t20,
                R.drawable.t21, R.drawable.t22, R.drawable.t23, R.drawable.t24, R.drawable.t25,
                R.drawable.t26, R.drawable.t27, R.drawable.t28, R.drawable.t29, R.drawable.t30};

        highlightView1.setOnClickListener(this);
        highlightView2.setOnClickListener(this);
        highlightView3.setOnClickListener(this);
        highlightView4.setOnClickListener(this);
        highlightView5.setOnClickListener(this);
        highlightView6.setOnClickListener(this);
        highlightView7.setOnClickListener(this);
        highlightView8.setOnClickListener(this);
        highlightView9.setOnClickListener(this);
        highlightView10.setOnClickListener(this);
        highlightView11.setOnClickListener(this);
        highlightView12.setOnClickListener(this);
        highlightView13.setOnClickListener(this);
        highlightView14.setOnClickListener(this);
        highlightView15.setOnClickListener(this);
        highlightView16.setOnClickListener(this);
        highlightView17.setOnClickListener(this);
        highlightView18.setOnClickListener(this);
        highlightView19.setOnClickListener(this);
        highlightView20.setOnClickListener(this);
        highlightView21.setOnClickListener(this);
        highlightView22.setOnClickListener(this);
        highlightView23.setOnClickListener(this);
        highlightView24.setOnClickListener(this);
        highlightView25.setOnClickListener(this);
        highlightView26.setOnClickListener(this);
        highlightView27.setOnClickListener(this);
        highlightView28.setOnClickListener(this);
        highlightView29.setOnClickListener(this);
        highlightView30.setOnClickListener(this);

        // The button bar always starts visible, whatever the layout sets.
        if (buttonBar.getVisibility() == View.GONE) {
            buttonBar.setVisibility(View.VISIBLE);
        }
        // The same labels are handed to the listener that handles the choice.
        final CharSequence[] items = {"Take Photo from Camera", "Choose from Gallery",
                "Cancel"};

        // The photo source dialog opens as soon as the screen is created, before any layer exists.
        ChoiceDialog.Builder builder = new ChoiceDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new PhotoSourceListener(items));
        builder.show();

        flipButton.setOnClickListener(new GalleryModeListener());
        addImageButton2.setOnClickListener(new FolderListener());
        bubblesButton.setOnClickListener(new AddTextClick());
        backButton.setOnClickListener(new AddPhotoClick());
        saveButton.setOnClickListener(new SaveImageClick());


        canvasLayout = (RelativeLayout) findViewById(R.id.layout);
        textEditor = (EditText) findViewById(R.id.editText);
        addTextButton = (Button) findViewById(R.id.size);
        opacitySeekBar = (SeekBar) findViewById(R.id.seekBar);
        colorButton = (Button) findViewById(R.id.color);
        doneButton = (Button) findViewById(R.id.style);
        sizeScroll = (HorizontalScrollView) findViewById(R.id.sizeScroll);
        frameScrollView = (HorizontalScrollView) findViewById(R.id.styleScroll);
        applyButton = (Button) findViewById(R.id.apply);


        colorButton.setOnClickListener(new ColorClickListener());
        addTextButton.setOnClickListener(new OpenPrimaryPanelClick());
        doneButton.setOnClickListener(new OpenSecondaryPanelClick());
        applyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The cursor is hidden before the drawing cache is read so that it does not appear
                // in the captured text bitmap.
                textEditor.setCursorVisible(false);
                isDragging=true;
                // Only a completely empty string matches, so text made only of spaces passes and
                // is captured.
                if (textEditor.getText().toString().matches("")) {
                    Toast.makeText(Edit_Image.this, "Plz enter the text", Toast.LENGTH_LONG).show();
                } else {

                    textEditor.setDrawingCacheEnabled(true);
                    // The bitmap is created from the cache before destroyDrawingCache is called
                    // below. The cache itself must not be used after that call.
                    Bitmap b = Bitmap.createBitmap(textEditor.getDrawingCache());

                    addBitmapItem(b);
                    textEditor.destroyDrawingCache();
                }

                shapeLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden with the apply button's window token, which belongs to
                // the same window as the editor.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                buttonBar.setVisibility(View.VISIBLE);
                secondaryPanel.setVisibility(View.GONE);
                // Resets the size for the next text entry.
                textEditor.setTextSize(30);
                opacitySeekBar.setVisibility(View.GONE);
                frameScrollView.setVisibility(View.GONE);
            }
        });

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as the text size in sp, with values up to 10 held at
                // 10. So progress 4 gives 10sp and progress 45 gives 45sp.
                if (progress <= 10) {
                    textEditor.setTextSize(10);
                } else
                    textEditor.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        imageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int alpha_progress = imageSeekBar.getProgress();
                currentProgress = alpha_progress;
                // currentMode picks the layer that takes the alpha. Values 1 to 8 map to the eight
                // layers in their declared order, and any other value changes nothing.
                // setImageAlpha expects 0 to 255, so the bar's range sets the opacity limits.
                switch (currentMode) {
                    case 1:
                        layerOne.setImageAlpha(alpha_progress);
                        break;
                    case 2:
                        layerTwo.setImageAlpha(alpha_progress);
                        break;
                    case 3:
                        layerThree.setImageAlpha(alpha_progress);
                        break;
                    case 4:
                        layerFour.setImageAlpha(alpha_progress);
                        break;
                    case 5:
                        filterEffect.setImageAlpha(alpha_progress);
                        break;
                    case 6:
                        layerFive.setImageAlpha(alpha_progress);
                        break;
                    case 7:
                        layerSeven.setImageAlpha(alpha_progress);
                        break;
                    case 8:
                        layerEight.setImageAlpha(alpha_progress);
                        break;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        addImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                blendImageView.buildDrawingCache();
                // A blended result, when present, takes priority. Otherwise the current content of
                // the preview view is captured from its drawing cache.
                if (blendedBitmap != null) {

                    sourceBitmap = blendedBitmap;

                    Bitmap blendedbitmap2 = applyShadeMask(sourceBitmap);

                    // A view can have only one parent. Adding the same layer again without
                    // removing it first throws IllegalStateException, so currentMode must point at
                    // a layer not yet in the container.
                    switch (currentMode) {
                        case 1:
                            layerOne.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerOne, layerParams);
                            break;
                        case 2:
                            layerTwo.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerTwo, layerParams);
                            break;
                        case 3:

                            layerThree.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerThree, layerParams);
                            break;
                        case 4:

                            layerFour.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerFour, layerParams);
                            break;
                        case 5:
                            filterEffect.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(filterEffect, layerParams);
                            break;
                        case 6:
                            layerFive.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerFive, layerParams);
                            break;
                        case 7:
                            layerSeven.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerSeven, layerParams);
                            break;
                        case 8:
                            layerEight.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerEight, layerParams);
                            break;
                    }
                    // Once the layer is placed, the preview is cleared and hidden, the opacity bar
                    // is shown for the new layer, and the toolbar buttons are enabled again.
                    effectLayout.setVisibility(LinearLayout.GONE);
                    blendImageView.setImageURI(Uri.EMPTY);

                    imageSeekBar.setVisibility(View.VISIBLE);
                    flipButton.setEnabled(true);
                    addImageButton2.setEnabled(true);
                    bubblesButton.setEnabled(true);
                    saveButton.setEnabled(true);
                    backButton.setEnabled(true);


                } else {

                    blendImageView.setDrawingCacheEnabled(true);
                    sourceBitmap = Bitmap.createBitmap(blendImageView.getDrawingCache());
                    Bitmap blendedbitmap2 = applyShadeMask(sourceBitmap);

                    switch (currentMode) {
                        case 1:
                            layerOne.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerOne, layerParams);
                            break;
                        case 2:
                            layerTwo.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerTwo, layerParams);
                            break;
                        case 3:

                            layerThree.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerThree, layerParams);
                            break;
                        case 4:

                            layerFour.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerFour, layerParams);
                            break;
                        case 5:
                            filterEffect.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(filterEffect, layerParams);
                            break;
                        case 6:
                            layerFive.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerFive, layerParams);
                            break;
                        case 7:
                            layerSeven.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerSeven, layerParams);
                            break;
                        case 8:
                            layerEight.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerEight, layerParams);
                            break;
                    }
                    effectLayout.setVisibility(LinearLayout.GONE);
                    blendImageView.setImageURI(Uri.EMPTY);

                    imageSeekBar.setVisibility(View.VISIBLE);
                    flipButton.setEnabled(true);
                    addImageButton2.setEnabled(true);
                    bubblesButton.setEnabled(true);
                    saveButton.setEnabled(true);
                    backButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Opens the text panel and resets the editor to its defaults. The opacity bar, image list and
     * button bar are hidden while text is edited.
     */
    class AddTextClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (imageSeekBar.getVisibility() == View.VISIBLE) {
                imageSeekBar.setVisibility(View.GONE);
            }
            if (imageListContainer.getVisibility() == View.VISIBLE) {
                imageListContainer.setVisibility(View.GONE);
            }
            secondaryPanel.setVisibility(View.VISIBLE);
            if (buttonBar.getVisibility() == View.VISIBLE) {
                buttonBar.setVisibility(View.GONE);
            }
            shapeLayout.setVisibility(View.VISIBLE);
            textEditor.setText("Write");
            // Setting progress 30 makes the listener apply a 30sp text size, the same size the
            // apply button restores.
            opacitySeekBar.setProgress(30);
            textEditor.setTypeface(Typeface.SERIF);
            textEditor.setTextColor(Color.BLACK);
            textEditor.setCursorVisible(true);
            // Removes the field's default background so that a captured bitmap holds only the
            // text.
            textEditor.setBackground(null);
        }
    }

    /**
     * Replaces the secondary panel content with a freshly inflated folder layout and fills it with
     * thumbnails.
     */
    class FolderListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (imageSeekBar.getVisibility() == View.VISIBLE) {
                imageSeekBar.setVisibility(View.GONE);
            }
            if (imageListContainer.getVisibility() == View.VISIBLE) {
                imageListContainer.setVisibility(View.GONE);
            }
            secondaryPanel.setVisibility(View.VISIBLE);
            if (shapeLayout.getVisibility() == View.VISIBLE) {
                shapeLayout.setVisibility(View.GONE);
            }
            // Removes the previous panel content so repeated taps do not stack several copies of
            // the folder layout.
            secondaryPanel.removeAllViews();
            layoutInflater = LayoutInflater.from(Edit_Image.this);
            folderLayout = (LinearLayout) layoutInflater.inflate(R.layout.folder,
                    secondaryPanel, false);
            secondaryPanel.addView(folderLayout);
            addFolderThumbnails();
        }
    }

    /**
     * Hides the size and style controls before showing the color picker so only one control set is
     * visible.
     */
    class ColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            opacitySeekBar.setVisibility(View.GONE);
            sizeScroll.setVisibility(View.GONE);
            frameScrollView.setVisibility(View.GONE);
            showColorPicker(false);
        }
    }

    /**
     * Shows the size controls and hides the style list, so the two are not visible together.
     */
    class OpenPrimaryPanelClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            sizeScroll.setVisibility(View.VISIBLE);
            opacitySeekBar.setVisibility(View.VISIBLE);
            if (frameScrollView.getVisibility()
                    == View.VISIBLE) {
                frameScrollView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the style list and loads the font styles each time it opens.
     */
    class OpenSecondaryPanelClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            frameScrollView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the panel does
            // not shift.
            opacitySeekBar.setVisibility(View.INVISIBLE);
            if (sizeScroll.getVisibility() == View.VISIBLE) {
                sizeScroll.setVisibility(View.GONE);
            }
            loadFontStyles();
        }
    }



}
