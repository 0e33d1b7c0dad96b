/*
 * Runs a photo blend and collage editor screen. A photo from the camera or gallery is cropped with
 * the CropImage library, saved as a JPEG, decoded back at reduced size, masked by the shade
 * drawable and shown in blendImageView, where the thirty filter thumbnails lay one overlay
 * drawable over it through blendOverlay. The add-image button masks the preview again and places
 * it on the LayerImageView picked by currentLayer, which onActivityResult raises on every crop
 * result, and the image seek bar then sets that layer's alpha. Frames go to backgroundImage, while
 * resource stickers from seven categories and typed text captured as a bitmap become sticker views
 * in canvasLayout2, whose drawing cache the save button watermarks and writes to external storage.
 * Many bitmaps sit in static fields, so their values are shared by every instance of the activity.
 */
package com.bramerel.art.BlendCollageEditor;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import unnamed.ImageStickerView;
import unnamed.LayerImageView;
import unnamed.TextStickerView;
import yuku.ambilwarna.AmbilWarnaDialog;

public class Edit_Image
        extends Activity
        implements View.OnClickListener {
    /**
     * Path of the JPEG written for the latest crop, resolved from savedUri in onActivityResult.
     * showEffectPanel deletes that file through deleteSavedFile right after setPic and decodeFile
     * have read it, so afterwards the path names a removed file.
     */
    public static String imagePath;
    static int colorIndex;
    static int counter;
    /**
     * EXIF rotation of the latest saved crop in degrees, one of 0, 90, 180 or 270, as worked out
     * by getOrientation.
     */
    public static float rotation;
    /**
     * The bitmap last handed to getCircularBitmap by the add-image button: either the pending
     * blendedBitmap or a bitmap built from blendImageView's drawing cache.
     */
    static Bitmap sourceBitmap = null;
    /**
     * Mutable copy of resultBitmap made after each crop. Every filter button passes it to
     * blendOverlay as the base, and blendOverlay reads its width and height, so a crop must have
     * been processed before any filter is tapped. Blending never draws into it, so each filter
     * starts from the same unblended photo.
     */
    static Bitmap backgroundBitmap3 = null;
    /**
     * The crop decoded from disk with a sample size aimed at 256 by 256; showEffectPanel puts it
     * in the preview, and it is the source of backgroundBitmap3 and maskedBitmap.
     */
    public static Bitmap resultBitmap = null;
    public static Bitmap blendBitmap = null;
    /**
     * Masked version of resultBitmap. Since getCircularBitmap returns its static maskimage, this
     * field and maskimage hold the same object until the next getCircularBitmap call replaces
     * maskimage.
     */
    static Bitmap maskedBitmap = null;
    static Bitmap maskBitmap = null;
    static Bitmap backgroundBitmap2 = null;
    static Bitmap foregroundBitmap = null;
    /**
     * Result of the last applyWatermark call; each call replaces it with a new bitmap the size of
     * its input.
     */
    static Bitmap backgroundBitmap = null;
    /**
     * Watermark drawable decoded by applyWatermark on each call.
     */
    static Bitmap watermarkBitmap = null;
    static Bitmap cachedBitmap2 = null;
    static Bitmap workingBitmap = null;
    static Bitmap originalBitmap = null;
    /**
     * Assigned by setPic: the height (h) and, on the next line, the width (w) of the crop fitted
     * into a 500 by 500 box, truncated to whole pixels.
     */
    static int h;
    static int w;
    static Bitmap layerBitmap = null;
    public static Bitmap image1 = null;
    /**
     * Scratch state of getCircularBitmap: maskimage holds the last bitmap it returned and is
     * replaced, not reused, by the next call.
     */
    static Bitmap maskimage = null;
    /**
     * The shade drawable scaled to the source size; getCircularBitmap sets it back to null before
     * returning, as it does with shadeImage.
     */
    static Bitmap mask = null;
    /**
     * Keeps the last source passed to getCircularBitmap after that call returns.
     */
    static Bitmap croppedImage = null;
    static Bitmap shadeImage = null;
    static Bitmap frameBitmap = null;
    static Bitmap foreground = null;
    /**
     * Class-wide, unlike savedUri below, which belongs to one instance. Do not treat the two as
     * interchangeable.
     */
    protected static Uri cameraImageUri = null;
    LinearLayout messageLayout;
    Button applyButton;
    LinearLayout bottomLayout;
    ImageView backgroundImage;
    LinearLayout buttonBar;
    LinearLayout folderLayout;
    /**
     * The eight photo layers, created in onCreate and added to imageContainer one at a time by the
     * add-image button. Every switch on currentLayer picks them by name, 1 for layerOne up to 8
     * for layerEight, so the order of these declarations plays no part.
     */
    LayerImageView layerOne;
    LayerImageView layerTwo;
    LayerImageView layerThree;
    LayerImageView layerFour;
    LayerImageView layerSix;
    LayerImageView layerFive;
    LayerImageView layerSeven;
    LayerImageView layerEight;
    /**
     * Starting color for the AmbilWarna picker. The color the user confirms goes to textEditor and
     * is not stored back here, so each picker opens with the same start value.
     */
    int currentColor;
    /**
     * Overlay drawables for the filter buttons, filled in onCreate: index 0 is frame1 and indices
     * 1 to 30 are t1 to t30, so filter button n blends overlayIds[n].
     */
    int[] overlayIds;
    Button sizeButton;
    /**
     * Filter view that updateHighlight marks, using 1 to 30; a value outside that range leaves
     * every background as it was.
     */
    public int selectedIndex;
    ImageButton photoButton;
    /**
     * The thirty filter thumbnails, found inside filterScroll. Each has this activity as its click
     * listener, and updateHighlight keeps the highlight drawable on one of them at a time.
     */
    ImageView highlightView1;
    ImageView highlightView2;
    ImageView highlightView3;
    ImageView highlightView4;
    ImageView highlightView5;
    ImageView highlightView6;
    ImageView highlightView7;
    ImageView highlightView8;
    ImageView highlightView9;
    ImageView highlightView10;
    ImageView highlightView11;
    ImageView highlightView12;
    ImageView highlightView13;
    ImageView highlightView14;
    ImageView highlightView15;
    ImageView highlightView16;
    ImageView highlightView17;
    ImageView highlightView18;
    ImageButton addImageButton;
    /**
     * Sets the text size of textEditor; its progress becomes the size in sp, with 10 as the lower
     * limit.
     */
    SeekBar textSizeSeekBar;
    /**
     * Sets the alpha of the layer named by currentLayer. The add-image button shows it, and the
     * text, sticker, frame, photo and save actions hide it.
     */
    SeekBar imageSeekBar;
    LayoutInflater layoutInflater;
    LinearLayout hatLayout;
    /**
     * The File last opened for writing by saveBitmapToFile; the media scan after a successful
     * write uses its path.
     */
    File outputFile;
    RelativeLayout canvasLayout;
    /**
     * The caption being typed; the apply button turns its drawn appearance into an image sticker.
     */
    EditText textEditor;
    LinearLayout secondaryPanel;
    LinearLayout tertiaryPanel;
    String captionText;
    LinearLayout textEffectLayout;
    ImageButton stickerButton;
    /**
     * Bitmap captured from canvasLayout2 by SaveImageClick; clearImageCache sets it to null after
     * a successful write.
     */
    Bitmap cachedBitmap;
    LinearLayout insectLayout;
    LinearLayout heartLayout;
    LinearLayout heartPatternLayout;
    ImageView highlightView19;
    ImageView highlightView20;
    ImageView highlightView21;
    ImageView highlightView22;
    ImageView highlightView23;
    ImageView highlightView24;
    ImageView highlightView25;
    ImageView highlightView26;
    ImageView highlightView27;
    ImageView highlightView28;
    ImageView highlightView29;
    ImageView highlightView30;
    /**
     * Last alpha value read from imageSeekBar.
     */
    private int currentProgress;
    /**
     * The container (id container) that receives every sticker view; SaveImageClick captures its
     * drawing cache as the image to save.
     */
    private RelativeLayout canvasLayout2;
    /**
     * Resource sticker most recently made active by setActiveTextItem or onEdit; null until the
     * first resource sticker is added.
     */
    private TextStickerView activeTextItem;
    /**
     * All sticker views in the order they were added, image and resource stickers alike; onTop
     * moves one to the end. Inside onCreate a local CharSequence array with the same name hides
     * this field.
     */
    private ArrayList<View> items;
    private Typeface currentTypeface;
    /**
     * Preview (id image) that shows the crop and each blended version until the add-image button
     * moves the picture into a layer.
     */
    private ImageView blendImageView;
    /**
     * Full-screen ad created by loadInterstitialAd and shown by onBackPressed once it has loaded.
     */
    private InterstitialAd interstitialAd;
    /**
     * Image sticker most recently made active by setActiveStickerItem or onEdit; null until text
     * is first applied.
     */
    private ImageStickerView activeImageSticker;
    /**
     * Latest result of blendOverlay. The add-image button uses it once, then sets it back to null
     * so the next photo is captured from the preview instead.
     */
    private Bitmap blendedBitmap;
    LinearLayout frameLayout;
    /**
     * WRAP_CONTENT layout params made by showEffectPanel after each crop and used by the add-image
     * button when it adds a layer; null before the first crop is processed.
     */
    RelativeLayout.LayoutParams layerParams;
    LinearLayout bowLayout;
    ImageButton saveButton;
    LinearLayout textLayout;
    SeekBar sizeSeekBar;
    RelativeLayout imageContainer;
    /**
     * Absolute path of the last JPEG named by saveBitmapToFile.
     */
    String savedPath;
    HorizontalScrollView styleScroll;
    HorizontalScrollView sizeScroll;
    Button colorButton;
    ImageButton bubblesButton;
    LinearLayout roseLayout;
    LinearLayout effectLayout;
    HorizontalScrollView filterScroll;
    Button styleButton;
    LinearLayout adLayout;
    ImageButton frameButton;
    /**
     * file Uri of the JPEG last named by saveBitmapToFile. onActivityResult sets it to null at the
     * start of each crop result and again when the save returns false, so after that call it is
     * non-null only when saveBitmapToFile returned true for that crop.
     */
    Uri savedUri;
    private LinearLayout imageListContainer;
    Bitmap photoBitmap = null;
    String fileName;
    Bitmap savedBitmap = null;
    private Matrix drawMatrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();
    /**
     * Set when text is applied or a sticker category is filled, and never set back to false;
     * SaveImageClick calls setInEdit(false) on both active stickers only when it is true.
     */
    boolean isDragging = false;
    boolean hasChanges = false;
    /**
     * Thumbnails for the frame picker. FrameListener maps thumbnail i to drawable frame(i+1), so
     * these 35 entries line up with its cases 0 to 34, and a new entry needs a matching case
     * there.
     */
    int[] frameResIds = {R.drawable.frames1, R.drawable.frames2, R.drawable.frames3, R.drawable.frames4, R.drawable.frames5,
            R.drawable.frames6, R.drawable.frames7, R.drawable.frames8, R.drawable.frames9, R.drawable.frames10,
            R.drawable.frames11, R.drawable.frames12, R.drawable.frames13, R.drawable.frames14, R.drawable.frames15,
            R.drawable.frames16, R.drawable.frames17, R.drawable.frames18, R.drawable.frames19, R.drawable.frames20,
            R.drawable.frames21, R.drawable.frames22, R.drawable.frames23, R.drawable.frames24, R.drawable.frames25,
            R.drawable.frames26, R.drawable.frames27, R.drawable.frames28, R.drawable.frames29, R.drawable.frames30,
            R.drawable.frames31, R.drawable.frames32, R.drawable.frames33, R.drawable.frames34, R.drawable.frames35};
    /**
     * Hat stickers; thumbnail i adds hatResIds[i] through ColorOptionListener, whose cases 0 to 12
     * cover all 13 entries.
     */
    int[] hatResIds = {R.drawable.hats1, R.drawable.hats2, R.drawable.hats3, R.drawable.hats4, R.drawable.hats5,
            R.drawable.hats6, R.drawable.hats7, R.drawable.hats8, R.drawable.hats9, R.drawable.hats10,
            R.drawable.hats11, R.drawable.hats12, R.drawable.hats13};
    /**
     * Heart pattern stickers; thumbnail i adds entry i through PresetClickListener, whose cases 0
     * to 25 cover all 26 entries.
     */
    int[] heartPatternResIds = {R.drawable.heart_patern11, R.drawable.heart_patern2, R.drawable.heart_patern3,
            R.drawable.heart_patern4, R.drawable.heart_patern5, R.drawable.heart_patern6, R.drawable.heart_patern7,
            R.drawable.heart_patern8, R.drawable.heart_patern9, R.drawable.heart_patern10, R.drawable.heart_patern11,
            R.drawable.heart_patern12, R.drawable.heart_patern13, R.drawable.heart_patern14, R.drawable.heart_patern15,
            R.drawable.heart_patern16, R.drawable.heart_patern17, R.drawable.heart_patern18, R.drawable.heart_patern19,
            R.drawable.heart_patern20, R.drawable.heart_patern21, R.drawable.heart_patern22, R.drawable.heart_patern23,
            R.drawable.heart_patern24, R.drawable.heart_patern25, R.drawable.heart_patern26};
    /**
     * Heart stickers; OptionClickListener cases 0 to 9 cover all ten entries.
     */
    int[] heartResIds = {R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5,
            R.drawable.heart6, R.drawable.heart7, R.drawable.heart8, R.drawable.heart9, R.drawable.heart10};
    /**
     * Insect stickers; ModeClickListener cases 0 to 18 cover all nineteen entries.
     */
    int[] insectResIds = {R.drawable.insects1, R.drawable.insects2, R.drawable.insects3, R.drawable.insects4, R.drawable.insects5,
            R.drawable.insects6, R.drawable.insects7, R.drawable.insects8, R.drawable.insects9, R.drawable.insects10,
            R.drawable.insects11, R.drawable.insects12, R.drawable.insects13, R.drawable.insects14, R.drawable.insects15,
            R.drawable.insects16, R.drawable.insects17, R.drawable.insects18, R.drawable.insects19};
    /**
     * Message stickers; TertiaryItemClickListener cases 0 to 17 cover all eighteen entries.
     */
    int[] messageResIds = {R.drawable.msg1, R.drawable.msg2, R.drawable.msg3, R.drawable.msg4, R.drawable.msg5,
            R.drawable.msg6, R.drawable.msg7, R.drawable.msg8, R.drawable.msg9, R.drawable.msg10,
            R.drawable.msg11, R.drawable.msg12, R.drawable.msg13, R.drawable.msg14, R.drawable.msg15,
            R.drawable.msg16, R.drawable.msg17, R.drawable.msg18};
    /**
     * Rose stickers; SecondaryItemClickListener cases 0 to 9 cover all ten entries.
     */
    int[] roseResIds = {R.drawable.rose1, R.drawable.rose2, R.drawable.rose3, R.drawable.rose4, R.drawable.rose5,
            R.drawable.rose6, R.drawable.rose7, R.drawable.rose8, R.drawable.rose9, R.drawable.rose10};
    /**
     * Bow stickers; PrimaryItemClickListener cases 0 to 17 cover all eighteen entries.
     */
    int[] bowResIds = {R.drawable.bow1, R.drawable.bow2, R.drawable.bow3, R.drawable.bow4, R.drawable.bow5,
            R.drawable.bow6, R.drawable.bow7, R.drawable.bow8, R.drawable.bow9, R.drawable.bow10,
            R.drawable.bow11, R.drawable.bow12, R.drawable.bow13, R.drawable.bow14, R.drawable.bow15,
            R.drawable.bow16, R.drawable.bow17, R.drawable.bow18};
    /**
     * Thumbnails for the font picker. loadFontStyles shows entry i for font name i, so this array
     * needs at least as many entries as its 21 font names, or the loop there throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] floralResIds = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
            R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10,
            R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15,
            R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20, R.drawable.f21};
    Bitmap previewSource = null;
    Bitmap savedResult = null;
    /**
     * Device API level, read once when the activity object is built; PhotoSourceListener checks it
     * before adding EXTRA_LOCAL_ONLY.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    Uri tempUri = null;
    /**
     * The first layer is 1, not the int default of 0.
     */
    int currentLayer = 1;

    /**
     * Builds the editor: goes full screen, loads the banner and interstitial ads, finds the views,
     * creates the eight empty layers and wires every listener. It shows the Add Photo dialog at
     * once, so the photo flow starts without a button press; the views found after that dialog
     * call are still bound before any of its callbacks run, since dialog clicks are handled later
     * on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView; calling requestWindowFeature
        // after it throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit_image);

        // Banner ad from the layout, loaded with a request that carries no targeting options.
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        // Creates interstitialAd here because onBackPressed calls isLoaded on it and would fail on
        // null.
        loadInterstitialAd();
        // Main button bar: frame, save, photo (id back), sticker and text (id bubbles).
        // showEffectPanel disables these five after each crop and the add-image button enables
        // them again.
        frameButton=(ImageButton)findViewById(R.id.frame);
        saveButton=(ImageButton)findViewById(R.id.save);
        photoButton=(ImageButton)findViewById(R.id.back);
        stickerButton=(ImageButton)findViewById(R.id.sticker);
        bubblesButton=(ImageButton)findViewById(R.id.bubbles);
        effectLayout=(LinearLayout) findViewById(R.id.effect_layout);
        filterScroll=(HorizontalScrollView) findViewById(R.id.filterscroll);
        secondaryPanel=(LinearLayout) findViewById(R.id.sticker_data);
        canvasLayout2 = (RelativeLayout) findViewById(R.id.container);

        adLayout = (LinearLayout) findViewById(R.id.adlinear);
        imageContainer = (RelativeLayout) findViewById(R.id.setimage);
        imageSeekBar = (SeekBar) findViewById(R.id.imageseekBar);

        // One inflater reused by the panel listeners; FolderListener replaces it with a new one
        // from the same activity.
        layoutInflater = LayoutInflater.from(this);

        backgroundImage = (ImageView) findViewById(R.id.background_image);
        imageListContainer = (LinearLayout) findViewById(R.id.image_scroll);
        buttonBar = (LinearLayout) findViewById(R.id.buttonbar);
        addImageButton = (ImageButton) findViewById(R.id.imageButton);
        // Starts empty; every sticker added by addBitmapItem or addResourceItem is appended here.
        items = new ArrayList<>();
        tertiaryPanel=(LinearLayout)findViewById(R.id.sticker_scroll);
        textLayout = (LinearLayout) findViewById(R.id.text_Layout);
        // Inflated with attachToRoot false so the returned view is the texteffect root, which is
        // then added to textLayout by hand.
        textEffectLayout = (LinearLayout) layoutInflater.inflate(R.layout.texteffect, textLayout, false);
        textLayout.addView(textEffectLayout);

        // Removes any children the layout gives imageContainer, so the photo layers added later
        // are its only content; found inside the content view, it has a parent and the clear runs.
        if (imageContainer.getParent() != null) {
            imageContainer.removeAllViews();
        }

        // The layers start with no bitmap and stay out of the view tree until the add-image button
        // adds them.
        layerOne = new LayerImageView(this);
        layerTwo = new LayerImageView(this);
        layerThree = new LayerImageView(this);
        layerFour = new LayerImageView(this);
        layerFive = new LayerImageView(this);
        layerSix = new LayerImageView(this);
        layerSeven = new LayerImageView(this);
        layerEight = new LayerImageView(this);

        // Filter thumbnails one to thirty; each id lines up with the same number in overlayIds and
        // in updateHighlight.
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
        // Index 0 is frame1 so that indices 1 to 30 match the filter buttons one to thirty by
        // number.
        overlayIds = new int[]{R.drawable.frame1,
                R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5,
                R.drawable.t6, R.drawable.t7, R.drawable.t8, R.drawable.t9, R.drawable.t10,
                R.drawable.t11, R.drawable.t12, R.drawable.t13, R.drawable.t14, R.drawable.t15,
                R.drawable.t16, R.drawable.t17, R.drawable.t18, R.drawable.t19, R.drawable.t20,
                R.drawable.t21, R.drawable.t22, R.drawable.t23, R.drawable.t24, R.drawable.t25,
                R.drawable.t26, R.drawable.t27, R.drawable.t28, R.drawable.t29, R.drawable.t30};

        // All thirty route to this activity's onClick, which switches on the view id.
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

        // The main button bar is shown at start in case the layout hides it.
        if (buttonBar.getVisibility() == View.GONE) {
            buttonBar.setVisibility(View.VISIBLE);
        }
        // These labels double as the keys PhotoSourceListener compares with equals, so they must
        // match its strings exactly.
        final CharSequence[] items = {"Take Photo from Camera", "Choose from Gallery",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new PhotoSourceListener(items));
        builder.show();

        // frame opens the frame picker, sticker the sticker categories, bubbles the text editor,
        // back the Add Photo dialog and save the save flow.
        frameButton.setOnClickListener(new GalleryModeListener());
        stickerButton.setOnClickListener(new FolderListener());
        bubblesButton.setOnClickListener(new AddTextClick());
        photoButton.setOnClickListener(new AddPhotoClick());
        saveButton.setOnClickListener(new SaveImageClick());


        canvasLayout = (RelativeLayout) findViewById(R.id.layout);
        textEditor = (EditText) findViewById(R.id.editText);
        sizeButton = (Button) findViewById(R.id.size);
        textSizeSeekBar = (SeekBar) findViewById(R.id.seekBar);
        colorButton = (Button) findViewById(R.id.color);
        styleButton = (Button) findViewById(R.id.style);
        sizeScroll = (HorizontalScrollView) findViewById(R.id.sizeScroll);
        styleScroll = (HorizontalScrollView) findViewById(R.id.styleScroll);
        applyButton = (Button) findViewById(R.id.apply);


        // color opens the color picker, size the size tools and style the font list.
        colorButton.setOnClickListener(new ColorClickListener());
        sizeButton.setOnClickListener(new OpenPrimaryPanelClick());
        styleButton.setOnClickListener(new OpenSecondaryPanelClick());
        // Turns the typed text into an image sticker and closes the text tools. The field's
        // drawing cache is turned into a new bitmap before destroyDrawingCache runs and then added
        // with addBitmapItem. The panels close and the size resets whether or not text was
        // entered.
        applyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hides the cursor before the capture below, so it is not drawn into the sticker
                // image.
                textEditor.setCursorVisible(false);
                // Sets the flag SaveImageClick checks before calling setInEdit(false) on the
                // active stickers.
                isDragging=true;
                if (textEditor.getText().toString().matches("")) {
                    Toast.makeText(Edit_Image.this, "Plz enter the text", Toast.LENGTH_LONG).show();
                } else {

                    // The drawing cache has to be enabled for getDrawingCache to return the
                    // field's current rendering.
                    textEditor.setDrawingCacheEnabled(true);
                    Bitmap b = Bitmap.createBitmap(textEditor.getDrawingCache());

                    // The new sticker also becomes the active image sticker.
                    addBitmapItem(b);
                    textEditor.destroyDrawingCache();
                }

                // Closes the text panel and hides the soft keyboard using the apply button's
                // window token.
                textLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // Restores the main bar and resets the text tools, putting the size back to 30 for
                // the next caption.
                buttonBar.setVisibility(View.VISIBLE);
                secondaryPanel.setVisibility(View.GONE);
                textEditor.setTextSize(30);
                textSizeSeekBar.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);
            }
        });

        // Maps progress straight to text size in sp, with a floor of 10: progress 4 gives 10 sp,
        // progress 45 gives 45 sp.
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
                // Reads the bar directly; inside this callback the value equals the progress
                // argument.
                int alpha_progress = imageSeekBar.getProgress();
                currentProgress = alpha_progress;
                // currentLayer picks the layer that takes the alpha. Values 1 to 8 map to the eight
                // layers in their declared order, and any other value changes nothing.
                // setImageAlpha expects 0 to 255, so the bar's range sets the opacity limits.
                switch (currentLayer) {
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
                        layerFive.setImageAlpha(alpha_progress);
                        break;
                    case 6:
                        layerSix.setImageAlpha(alpha_progress);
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

        // Commits the preview to the layer named by currentLayer. The picture is the pending blend
        // if one exists, otherwise whatever blendImageView currently draws; either way
        // getCircularBitmap masks it again before it goes into the layer. Afterwards the filter
        // panel hides, the alpha bar shows and the five main buttons are enabled again.
        addImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Builds the drawing cache up front; the capture branch below reads it.
                blendImageView.buildDrawingCache();
                // A blended result, when present, takes priority; it is used once, so the next
                // photo starts without it. Otherwise the current content of the preview view is
                // captured from its drawing cache.
                if (blendedBitmap != null) {

                    // Takes the blend and clears the field together, so a second tap without a new
                    // filter falls to the capture branch.
                    sourceBitmap = blendedBitmap;
                    blendedBitmap = null;

                    // Masks the blend again with the shade drawable, the same mask the crop got
                    // after decoding.
                    Bitmap blendedbitmap2 = getCircularBitmap(sourceBitmap);

                    // A view can have only one parent. Adding the same layer again without
                    // removing it first throws IllegalStateException, so currentLayer must point at
                    // a layer not yet in the container.
                    switch (currentLayer) {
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
                            layerFive.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerFive, layerParams);
                            break;
                        case 6:
                            layerSix.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerSix, layerParams);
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

                    // The alpha bar now acts on the layer just added, since currentLayer still
                    // names it.
                    imageSeekBar.setVisibility(View.VISIBLE);
                    // Re-enables the buttons that showEffectPanel disabled for the crop.
                    frameButton.setEnabled(true);
                    stickerButton.setEnabled(true);
                    bubblesButton.setEnabled(true);
                    saveButton.setEnabled(true);
                    photoButton.setEnabled(true);


                } else {

                    // Enabling the cache makes getDrawingCache return the preview's rendered
                    // pixels, at the view's size rather than the bitmap's.
                    blendImageView.setDrawingCacheEnabled(true);
                    sourceBitmap = Bitmap.createBitmap(blendImageView.getDrawingCache());
                    // Same masking as in the blend branch, applied here to the captured preview.
                    Bitmap blendedbitmap2 = getCircularBitmap(sourceBitmap);

                    switch (currentLayer) {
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
                            layerFive.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerFive, layerParams);
                            break;
                        case 6:
                            layerSix.setImageBitmap(blendedbitmap2);
                            imageContainer.addView(layerSix, layerParams);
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
                    frameButton.setEnabled(true);
                    stickerButton.setEnabled(true);
                    bubblesButton.setEnabled(true);
                    saveButton.setEnabled(true);
                    photoButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Opens the text panel and hides the alpha bar, the frame list and the main bar. It resets
     * textEditor to the starting caption, with text Write, serif, black, cursor on and no
     * background, so every new caption starts from the same defaults.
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
            textLayout.setVisibility(View.VISIBLE);
            textEditor.setText("Write");
            // Through the bar's listener this sets the text size to 30 whenever the bar held
            // another value; apply also resets the size to 30.
            textSizeSeekBar.setProgress(30);
            textEditor.setTypeface(Typeface.SERIF);
            textEditor.setTextColor(Color.BLACK);
            textEditor.setCursorVisible(true);
            // With no background, the drawing cache captured on apply holds the text without the
            // field's default background.
            textEditor.setBackground(null);
        }
    }

    /**
     * Shows the sticker categories: secondaryPanel is cleared, the folder layout is added to it
     * and addFolderThumbnails fills it. The layout must be in the view tree before that call,
     * because addFolderThumbnails finds its container with findViewById.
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
            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            }
            // Clearing first keeps repeated taps from stacking a second folder layout under the
            // first.
            secondaryPanel.removeAllViews();
            layoutInflater = LayoutInflater.from(Edit_Image.this);
            folderLayout = (LinearLayout) layoutInflater.inflate(R.layout.folder,
                    secondaryPanel, false);
            secondaryPanel.addView(folderLayout);
            // Adds seven category icons; tapping one fills tertiaryPanel with that category.
            addFolderThumbnails();
        }
    }

    /**
     * Hides the size and style tools before opening the picker so only the picker is in use.
     */
    class ColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            textSizeSeekBar.setVisibility(View.GONE);
            sizeScroll.setVisibility(View.GONE);
            styleScroll.setVisibility(View.GONE);
            // false tells the picker not to offer an alpha control, so only an opaque choice of
            // color is made here.
            showColorPicker(false);
        }
    }

    /**
     * Shows the size presets and the size bar and hides the font list.
     */
    class OpenPrimaryPanelClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            sizeScroll.setVisibility(View.VISIBLE);
            textSizeSeekBar.setVisibility(View.VISIBLE);
            if (styleScroll.getVisibility()
                    == View.VISIBLE) {
                styleScroll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the font list and rebuilds its thumbnails. INVISIBLE hides the size bar but, unlike
     * GONE, keeps its space in the layout.
     */
    class OpenSecondaryPanelClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            styleScroll.setVisibility(View.VISIBLE);
            textSizeSeekBar.setVisibility(View.INVISIBLE);
            if (sizeScroll.getVisibility() == View.VISIBLE) {
                sizeScroll.setVisibility(View.GONE);
            }
            // Clears and rebuilds all 21 font thumbnails on each tap.
            loadFontStyles();
        }
    }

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

		// MATCH_PARENT makes the sticker view span the whole of canvasLayout2; where the image
		// sits inside it is up to ImageStickerView.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Added to the view and to items in the same order, so the newest sticker is last in both
		// until onTop reorders items.
		canvasLayout2.addView(imageSticker, layoutParams);
		items.add(imageSticker);
		// Makes the new sticker the active one, calling setInEdit(false) on the previously active
		// image sticker.
		setActiveStickerItem(imageSticker);

	}

	/**
	 * Callbacks from one image sticker; each sticker has its own instance, and item is the sticker
	 * it was created for.
	 */
	class BitmapItemListener implements ImageStickerView.OperationListener {

		final ImageStickerView item;

		@Override
		public void onDeleteClick() {
			// Takes the sticker out of both the stacking list and canvasLayout2, so it is neither
			// drawn nor reordered again.
			items.remove(item);
			canvasLayout2.removeView(item);
		}

		@Override
		public void onEdit(ImageStickerView BitmapStickerItem) {
			// activeImageSticker is non-null here, because addBitmapItem makes each sticker active
			// as soon as it is created, before any of its callbacks can fire.
			activeImageSticker.setInEdit(false);
			activeImageSticker = BitmapStickerItem;
			activeImageSticker.setInEdit(true);
		}

		@Override
		public void onTop(ImageStickerView iv_edit) {
			// Moves the sticker to the end of items: with [A, B, C], onTop(A) leaves [B, C, A],
			// and a sticker already last is left alone. Only the list changes here, not the child
			// order of canvasLayout2. A sticker missing from a non-empty items gives index -1, and
			// remove(-1) throws IndexOutOfBoundsException.
			int index = items.indexOf(iv_edit);
			if (index != items.size() - 1) {
				// The cast holds because the element removed is the same object that was passed
				// in.
				ImageStickerView bringToFrontItem = (ImageStickerView) items
						.remove(index);
				// Adding at index size appends, the same as add(bringToFrontItem).
				items.add(items.size(), bringToFrontItem);
			}
		}

		BitmapItemListener(ImageStickerView BitmapStickerItem) {
			item = BitmapStickerItem;
		}
	}

	/**
	 * Adds a drawable sticker: a TextStickerView built with 0 as its second argument shows
	 * resourceId, covers canvasLayout2, is appended to items and becomes the active resource
	 * sticker. Every category listener comes through here.
	 */
	private void addResourceItem(int resourceId) {
		TextStickerView TextItem = new TextStickerView(this, 0);
		TextItem.setImageResource(resourceId);
		TextItem.setOperationListener(new ResourceItemListener(TextItem));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		canvasLayout2.addView(TextItem, layoutParams);
		items.add(TextItem);
		setActiveTextItem(TextItem);

	}

	/**
	 * Resource-sticker counterpart of BitmapItemListener, working on activeTextItem instead of
	 * activeImageSticker.
	 */
	class ResourceItemListener implements TextStickerView.OperationListener {

		final TextStickerView item;

		@Override
		public void onDeleteClick() {

			items.remove(item);
			canvasLayout2.removeView(item);
		}

		@Override
		public void onEdit(TextStickerView textSticker) {
			// activeTextItem is non-null here, since addResourceItem makes each sticker active as
			// it is created.
			activeTextItem.setInEdit(false);
			activeTextItem = textSticker;
			activeTextItem.setInEdit(true);
		}

		@Override
		public void onTop(TextStickerView textSticker) {
			// Same reordering as BitmapItemListener.onTop: only the items list changes, and a
			// sticker already last stays put.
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
	 * Blends an overlay drawable over b1 and shows the result. The drawable is scaled to b1's
	 * width and height, stacked above b1 in a LayerDrawable at alpha 80 of 255 (about 31 percent)
	 * and drawn into a new ARGB_8888 bitmap that replaces blendedBitmap. b1 is not drawn into, so
	 * tapping two filters in a row gives only the second overlay over the original, not both.
	 */
	public void blendOverlay(Bitmap b1, int id) {
		// Decodes the drawable at its full resource size and scales it, so overlay and photo match
		// pixel for pixel from 0,0.
		Bitmap bmp2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), id), b1.getWidth(), b1.getHeight(), true);
		// LayerDrawable draws its layers in array order, so index 1, the overlay, lands on top of
		// the photo.
		Drawable[] layers = new Drawable[2];
		BitmapDrawable bd1 = new BitmapDrawable(getResources(), b1);
		BitmapDrawable bd2 = new BitmapDrawable(getResources(), bmp2);
		layers[0] = bd1;
		layers[1] = bd2;
		LayerDrawable ld = new LayerDrawable(layers);
		// The alpha applies to the overlay layer only; the photo layer keeps its own alpha.
		layers[1].setAlpha(80);
		// The canvas takes the LayerDrawable's intrinsic size, the larger of its two layers, and
		// setBounds below stretches both layers over it.
		blendedBitmap = Bitmap.createBitmap(ld.getIntrinsicWidth(),
				ld.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(blendedBitmap);
		ld.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		ld.draw(canvas);
		// Shows the blend in the preview; the add-image button picks it up from blendedBitmap.
		blendImageView.setImageBitmap(blendedBitmap);
	}

	/**
	 * Handles taps on the filter thumbnails. Example: tapping the view with id seven blends t7
	 * (overlayIds[7]) over backgroundBitmap3, stores the result in blendedBitmap and leaves
	 * highlightView7 as the only highlighted view. Any other id reaches default and changes
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		// Button N reads overlayIds[N], so overlayIds needs at least 31 entries (indices 0 to 30).
		// selectedIndex is set before updateHighlight so the highlight reads the new choice.
		switch (v.getId()) {
		// The view with id zero blends frame1 and sets selectedIndex to 1, so it highlights
		// highlightView1, the same view as id one.
		case R.id.zero:
			blendOverlay(backgroundBitmap3, overlayIds[0]);
			selectedIndex = 1;
			updateHighlight();
			break;

		case R.id.one:
			blendOverlay(backgroundBitmap3, overlayIds[1]);
			selectedIndex = 1;
			updateHighlight();
			break;

		case R.id.two:
			blendOverlay(backgroundBitmap3, overlayIds[2]);
			selectedIndex = 2;
			updateHighlight();
			break;

		case R.id.three:
			blendOverlay(backgroundBitmap3, overlayIds[3]);
			selectedIndex = 3;
			updateHighlight();
			break;

		case R.id.four:
			blendOverlay(backgroundBitmap3, overlayIds[4]);
			selectedIndex = 4;
			updateHighlight();
			break;

		case R.id.five:
			blendOverlay(backgroundBitmap3, overlayIds[5]);
			selectedIndex = 5;
			updateHighlight();
			break;

		case R.id.six:
			blendOverlay(backgroundBitmap3, overlayIds[6]);
			selectedIndex = 6;
			updateHighlight();
			break;

		case R.id.seven:
			blendOverlay(backgroundBitmap3, overlayIds[7]);
			selectedIndex = 7;
			updateHighlight();
			break;

		case R.id.eight:
			blendOverlay(backgroundBitmap3, overlayIds[8]);
			selectedIndex = 8;
			updateHighlight();
			break;

		case R.id.nine:
			blendOverlay(backgroundBitmap3, overlayIds[9]);
			selectedIndex = 9;
			updateHighlight();
			break;

		case R.id.ten:
			blendOverlay(backgroundBitmap3, overlayIds[10]);
			selectedIndex = 10;
			updateHighlight();
			break;

		case R.id.eleven:
			blendOverlay(backgroundBitmap3, overlayIds[11]);
			selectedIndex = 11;
			updateHighlight();
			break;

		case R.id.twelve:
			blendOverlay(backgroundBitmap3, overlayIds[12]);
			selectedIndex = 12;
			updateHighlight();
			break;

		case R.id.thirteen:
			blendOverlay(backgroundBitmap3, overlayIds[13]);
			selectedIndex = 13;
			updateHighlight();
			break;

		case R.id.fourteen:
			blendOverlay(backgroundBitmap3, overlayIds[14]);
			selectedIndex = 14;
			updateHighlight();
			break;

		case R.id.fifteen:
			blendOverlay(backgroundBitmap3, overlayIds[15]);
			selectedIndex = 15;
			updateHighlight();
			break;

		case R.id.sixteen:
			blendOverlay(backgroundBitmap3, overlayIds[16]);
			selectedIndex = 16;
			updateHighlight();
			break;

		case R.id.seventeen:
			blendOverlay(backgroundBitmap3, overlayIds[17]);
			selectedIndex = 17;
			updateHighlight();
			break;

		case R.id.eighteen:
			blendOverlay(backgroundBitmap3, overlayIds[18]);
			selectedIndex = 18;
			updateHighlight();
			break;

		case R.id.ninteen:
			blendOverlay(backgroundBitmap3, overlayIds[19]);
			selectedIndex = 19;
			updateHighlight();
			break;

		case R.id.twenty:
			blendOverlay(backgroundBitmap3, overlayIds[20]);
			selectedIndex = 20;
			updateHighlight();
			break;

		case R.id.twentyone:
			blendOverlay(backgroundBitmap3, overlayIds[21]);
			selectedIndex = 21;
			updateHighlight();
			break;

		case R.id.twentytwo:
			blendOverlay(backgroundBitmap3, overlayIds[22]);
			selectedIndex = 22;
			updateHighlight();
			break;

		case R.id.twentythree:
			blendOverlay(backgroundBitmap3, overlayIds[23]);
			selectedIndex = 23;
			updateHighlight();
			break;

		case R.id.twentyfour:
			blendOverlay(backgroundBitmap3, overlayIds[24]);
			selectedIndex = 24;
			updateHighlight();
			break;

		case R.id.twentyfive:
			blendOverlay(backgroundBitmap3, overlayIds[25]);
			selectedIndex = 25;
			updateHighlight();
			break;

		case R.id.twentysix:
			blendOverlay(backgroundBitmap3, overlayIds[26]);
			selectedIndex = 26;
			updateHighlight();
			break;

		case R.id.twentyseven:
			blendOverlay(backgroundBitmap3, overlayIds[27]);
			selectedIndex = 27;
			updateHighlight();
			break;

		case R.id.twentyeight:
			blendOverlay(backgroundBitmap3, overlayIds[28]);
			selectedIndex = 28;
			updateHighlight();
			break;

		case R.id.twentynine:
			blendOverlay(backgroundBitmap3, overlayIds[29]);
			selectedIndex = 29;
			updateHighlight();
			break;

		case R.id.thirty:
			blendOverlay(backgroundBitmap3, overlayIds[30]);
			selectedIndex = 30;
			updateHighlight();
			break;

		default:
			break;
		}

	}

	/**
	 * Fills the LinearLayout found by id b, looked up on each call, with one thumbnail per
	 * frameResIds entry; thumbnail i gets FrameListener(i). GalleryModeListener calls it right
	 * after clearing imageListContainer and adding a new get_image layout, so each tap starts from
	 * a fresh layout.
	 */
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

	/**
	 * Fills the view with id folder_layout with seven category icons. Icon i gets
	 * StickerCategoryListener(i), and the order here (hats, heart pattern, heart, insects,
	 * messages, rose, bow) has to stay in step with that listener's cases 0 to 6.
	 */
	public void addFolderThumbnails() {
		
		LinearLayout folderContainer = (LinearLayout) findViewById(R.id.folder_layout);

		// One drawable per category, boxed as Integer and unboxed with intValue below.
		Integer[] folderIds = { R.drawable.hats1, R.drawable.heart_patern3,
				R.drawable.heart1, R.drawable.insects5, R.drawable.msg1,
				R.drawable.rose1, R.drawable.bow1 };
        
		for (int i = 0; i < folderIds.length; i++) {
			
			ImageView folderIcon = new ImageView(this);
			
			folderIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			
			// Each drawable is decoded at full size and then scaled to a 100 by 100 bitmap, so
			// both bitmaps exist for a moment per icon.
			folderIcon.setImageBitmap(Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(), folderIds[i].intValue()),
					100, 100, true));
			
			// The colorframe drawable goes behind each icon as its background.
			folderIcon.setBackground(getResources().getDrawable(R.drawable.colorframe));
			
			folderContainer.addView(folderIcon);
			
			folderIcon.setOnClickListener(new StickerCategoryListener(i));
		}
	}

	/**
	 * Fills the view with id sticker_layout with the 13 hats, each scaled to 100 by 100; thumbnail
	 * i gets ColorOptionListener(i). StickerCategoryListener adds hats_layout to tertiaryPanel
	 * before calling this.
	 */
	public void addHatThumbnails() {
		
		LinearLayout stickerContainer = (LinearLayout) findViewById(R.id.sticker_layout);

		// Filling any sticker category sets isDragging, as applying text does.
		isDragging = true;

		for (int i = 0; i < hatResIds.length; i++) {
			
			ImageView stickerIcon = new ImageView(this);
			
			// CENTER shows the 100 by 100 thumbnail unscaled and centred, where the other pickers
			// use CENTER_INSIDE.
			stickerIcon.setScaleType(ImageView.ScaleType.CENTER);
			
			stickerIcon.setImageBitmap(Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(), hatResIds[i]),
					100, 100, true));
			
			stickerIcon.setBackground(getResources().getDrawable(R.drawable.colorframe));
			
			stickerContainer.addView(stickerIcon);
			
			stickerIcon.setOnClickListener(new ColorOptionListener(i));
		}
	}

	/**
	 * Fills the view with id heart_layout with the ten hearts, after StickerCategoryListener case
	 * 2 has added the heart layout.
	 */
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

			// Set the "OptionClickListener", which adds from heartResIds, as the
			// ClickListener for this ImageView
			heartOptionView.setOnClickListener(new OptionClickListener(i));
		}
	}

	/**
	 * Fills the view with id heart_pattern_layout with the 26 heart patterns, after
	 * StickerCategoryListener case 1 has added the heart_patern layout.
	 */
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

			// Decodes the full drawable and scales it to 100 by 100 for the thumbnail.
			patternThumbnailView.setImageBitmap(Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(), heartPatternResIds[i]),
					100, 100, true));

			// Set a background for the ImageView
			patternThumbnailView.setBackground(getResources().getDrawable(R.drawable.colorframe));

			// Add the ImageView to the layout
			patternLayout.addView(patternThumbnailView);

			// Set the "PresetClickListener", which adds from heartPatternResIds, as
			// the ClickListener for this ImageView
			patternThumbnailView.setOnClickListener(new PresetClickListener(i));
		}
	}

	/**
	 * Fills the view with id insect_layout with the nineteen insects; thumbnail i gets
	 * ModeClickListener(i), which adds insectResIds[i].
	 */
	public void addInsectThumbnails() {
		
		LinearLayout insectContainer = (LinearLayout) findViewById(R.id.insect_layout);

		isDragging = true;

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

	/**
	 * Fills the view with id msg_layout with the eighteen message stickers; thumbnail i gets
	 * TertiaryItemClickListener(i). Unlike the other pickers, each step runs in its own try block.
	 */
	public void addMessageThumbnails() {

		LinearLayout messageContainer = (LinearLayout) findViewById(R.id.msg_layout);

		isDragging = true;

		// Iterate through the message resource IDs and populate the layout
		for (int i = 0; i < messageResIds.length; i++) {

			// Thumbnails added before a failure stay in messageContainer. OutOfMemoryError is an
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
				messageContainer.addView(messageThumbnailImageView);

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

	/**
	 * Fills the view with id rose_layout with the ten roses; thumbnail i gets
	 * SecondaryItemClickListener(i), which adds roseResIds[i].
	 */
	public void addRoseThumbnails() {
		
		LinearLayout roseContainer = (LinearLayout) findViewById(R.id.rose_layout);

		isDragging = true;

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

	/**
	 * Fills the view with id bow_layout with the eighteen bows; thumbnail i gets
	 * PrimaryItemClickListener(i), which adds bowResIds[i].
	 */
	public void addBowThumbnails() {
		
		LinearLayout bowContainer = (LinearLayout) findViewById(R.id.bow_layout);

		isDragging = true;

		for (int i = 0; i < bowResIds.length; i++) {
			
			ImageView bowImageView = new ImageView(this);
			
			bowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			bowImageView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(getResources(), bowResIds[i]), 100, 100,
					true));

			bowImageView.setBackground(getResources().getDrawable(R.drawable.colorframe));

			bowContainer.addView(bowImageView);

			bowImageView.setOnClickListener(new PrimaryItemClickListener(i));
		}
	}

	/**
	 * Opens the frame picker: hides the alpha bar, shows imageListContainer, replaces its content
	 * with a new get_image layout and fills it with frame thumbnails. onRestart and onResume hide
	 * the picker again.
	 */
	class GalleryModeListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (imageSeekBar.getVisibility() == View.VISIBLE) {
				imageSeekBar.setVisibility(View.GONE);
			}
			imageListContainer.setVisibility(View.VISIBLE);
			// Clearing first keeps a second tap from adding another copy of the layout and its 35
			// thumbnails.
			imageListContainer.removeAllViews();
			bottomLayout = (LinearLayout) layoutInflater.inflate(
					R.layout.get_image, imageListContainer, false);
			imageListContainer.addView(bottomLayout);
			addBorderThumbnails();

		}
	}

	/**
	 * Rebuilds the font picker: each of the 21 font names gets a thumbnail from floralResIds at
	 * the same index and a TypefaceClickListener holding its index and the whole name list.
	 */
	private void loadFontStyles() {
		LinearLayout parent = ((LinearLayout) findViewById(R.id.fontStyles));
		// The view with id fontStyles sits inside the content view, so it has a parent and its old
		// thumbnails are cleared before the rebuild.
		if (parent.getParent() != null) {
			parent.removeAllViews();
		}
		// Asset file names read by Typeface.createFromAsset; each must match its asset file
		// exactly, spaces and case included.
		final String[] fontNames = { "AdineKirnberg.ttf", "Brewsky.ttf",
				"Cheri.ttf", "Ruthie.ttf", "FerroRosso.ttf", "FunBear.ttf",
				"Gabriola.ttf", "Hursheys.ttf", "Insanibc.ttf",
				"Justus-Bold.ttf", "KoolBean.ttf", "LeagueGothic.otf",
				"LucidaCalligraphy-Italic.ttf", "mexcellent 3d.ttf",
				"Mouser.ttf", "Neon.ttf", "Oranienbaum.ttf", "Outwrite.ttf",
				"walshes.ttf", "Zabars.ttf", "Water Park.ttf" };

		for (int i = 0; i < fontNames.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.colorframe);
			// floralResIds[i] is the image shown for font i; it replaces the colorframe set on the
			// line above.
			imageView.setImageResource(floralResIds[i]);
			parent.addView(imageView);
			imageView.setOnClickListener(new TypefaceClickListener(i, fontNames));
		}
	}

	/**
	 * Opens the AmbilWarna color picker starting at currentColor. OK applies the chosen color to
	 * textEditor and shows a short toast; cancel only shows a toast. supportsAlpha decides whether
	 * the picker offers a transparency control.
	 */
	void showColorPicker(boolean supportsAlpha) {
		AmbilWarnaDialog cpd = new AmbilWarnaDialog(this, currentColor,
				supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						Toast.makeText(getApplicationContext(), "ok",
								Toast.LENGTH_SHORT).show();
						textEditor.setTextColor(color);
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
						Toast.makeText(getApplicationContext(), "cancel",
								Toast.LENGTH_SHORT).show();
					}
				});

		cpd.show();
	}

	/**
	 * Hands edit mode to item: the previous resource sticker, if any, gets setInEdit(false), then
	 * item becomes activeTextItem with setInEdit(true). A null item throws on that last call.
	 */
	private void setActiveTextItem(TextStickerView item) {
		if (activeTextItem != null) {
			activeTextItem.setInEdit(false);
		}
		activeTextItem = item;
		activeTextItem.setInEdit(true);
	}

	/**
	 * Same hand-over as setActiveTextItem, for image stickers and activeImageSticker.
	 */
	private void setActiveStickerItem(ImageStickerView item) {
		if (activeImageSticker != null) {
			activeImageSticker.setInEdit(false);
		}
		activeImageSticker = item;
		activeImageSticker.setInEdit(true);
	}

	/**
	 * Writes a JPEG into "Blend Collage" on external storage, replacing any file of the same name.
	 * It returns false when the stream cannot be opened or written.
	 */
	public boolean saveBitmapToFile(String fileName, int quality, Bitmap image) {
		// Target folder under the external storage root; with fileName abc the file is that root
		// followed by /Blend Collage/abc.jpg.
		String storagePath = Environment.getExternalStorageDirectory()
				.toString() + "/Blend Collage/";
		// mkdirs returns false when the folder already exists, so its result is not checked; a
		// folder that cannot be made shows up as the exception from FileOutputStream.
		new File(storagePath).mkdirs();

		FileOutputStream fos;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;
			// savedPath, outputFile and savedUri are all set before the stream opens, so they name
			// the target file even when the write then fails and false is returned.
			savedPath = storagePath + fileName + ".jpg";
			outputFile = new File(storagePath, fileName + ".jpg");

			savedUri = Uri.fromFile(outputFile);
			// Opening the stream creates the file, or empties an existing one of the same name.
			fos = new FileOutputStream(outputFile);
			try {
				BufferedOutputStream buffstream = new BufferedOutputStream(fos);
				try {
					// JPEG has no alpha channel, so transparent areas are written as opaque
					// pixels; quality runs from 0 to 100.
					image.compress(Bitmap.CompressFormat.JPEG, quality,
							buffstream);
					buffstream.flush();
				} catch (NullPointerException e) {
					// A null image makes compress throw NullPointerException, caught here; the
					// stream is still closed and the method goes on to scan the file and return
					// true.
					e.printStackTrace();
				}
				buffstream.close();
				// Asks the media scanner to index the new file so gallery apps can list it; the
				// completion callback does nothing.
				MediaScannerConnection
						.scanFile(
								this,
								new String[]
										{
												outputFile.toString() },
								null,
								new MediaScannerConnection.OnScanCompletedListener() {
									@Override
									public void onScanCompleted(String path,
																Uri uri) {

									}
								});
				// Drops cachedBitmap after a successful write.
				clearImageCache();
				return true;
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}

		} catch (IOException e) {
		}

		// Reached after any IOException from opening, writing, flushing or closing; the caller
		// sees false.
		return false;
	}

	/**
	 * Only when cachedBitmap is set: drops the reference, clears canvasLayout2's disappearing
	 * children and its drawing cache, and requests a garbage collection.
	 */
	private void clearImageCache() {
		if (cachedBitmap != null) {
			cachedBitmap = null;
			canvasLayout2.clearDisappearingChildren();
			canvasLayout2.destroyDrawingCache();
			System.gc();
		}
	}

	/**
	 * Returns a new ARGB_8888 bitmap holding bmp with the watermark drawable over its lower left.
	 * The mark is scaled to 5 percent of bmp's height and its bottom edge placed height / 18
	 * pixels above the bottom. Example, 1080 by 1800: fontSize 100, startY 1700, mark 90 px high
	 * with its top at y 1610 and bottom at 1700. bmp itself is left as it is, and the result is
	 * also kept in backgroundBitmap.
	 */
	public Bitmap applyWatermark(Resources src, Bitmap bmp) {

		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// Integer division: 1800 / 18 gives 100, and 1000 / 18 gives 55.
		int fontSize = bmp.getHeight() / 18;
		int startY = (bmp.getHeight() - fontSize);

		backgroundBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG
				| Paint.ANTI_ALIAS_FLAG);
		Canvas canvas = new Canvas(backgroundBitmap);
		// Draws bmp at the origin first so the watermark lands on top of it.
		canvas.drawBitmap(bmp, 0f, 0f, paint);

		watermarkBitmap = BitmapFactory.decodeResource(src,
				R.drawable.watermark);

		// Scale for a mark 5 percent of the image height: a 300 px tall mark on an 1800 px image
		// gives 90 / 300 = 0.3.
		float ratio = (float) (height * 0.05 / watermarkBitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio);

		RectF rect = new RectF(0, 0, watermarkBitmap.getWidth(),
				watermarkBitmap.getHeight());
		// mapRect replaces rect with the scaled bounds, so rect.height() below is the mark's
		// height after scaling.
		matrix.mapRect(rect);
		// postTranslate applies after the scale, so the offset is in output pixels: x stays 0 and
		// y moves the scaled mark's bottom to startY.
		matrix.postTranslate(0, startY - rect.height());

		// Drawn with the same filtering paint as bmp, so the scaled mark is smoothed.
		canvas.drawBitmap(watermarkBitmap, matrix, paint);
		// The static watermarkBitmap keeps pointing at this recycled bitmap after the method
		// returns.
		watermarkBitmap.recycle();
		return backgroundBitmap;
	}

	/**
	 * Deletes the file at imagePath and rescans media when the delete succeeds; a missing file is
	 * skipped silently. showEffectPanel calls it after imagePath has been set, and new File throws
	 * NullPointerException on a null path.
	 */
	public void deleteSavedFile() {
		String file_dj_path = imagePath;
		File fdelete = new File(file_dj_path);
		if (fdelete.exists()) {
			if (fdelete.delete()) {
				Log.e("-->", "file Deleted :" + file_dj_path);
				// Asks the media system to rescan after the delete.
				refreshMediaStore();
			} else {
				Log.e("-->", "file not Deleted :" + file_dj_path);
			}
		}
	}

	/**
	 * Rescans the external storage root: on API 14 and up through MediaScannerConnection with a
	 * logging callback, and below that by broadcasting ACTION_MEDIA_MOUNTED for the root.
	 */
	public void refreshMediaStore() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			Log.e("-->", " >= 14");
			MediaScannerConnection
					.scanFile(
							this,
							new String[]
									{
											Environment
													.getExternalStorageDirectory()
													.toString() },
							null,
							new MediaScannerConnection.OnScanCompletedListener() {

								@Override
								public void onScanCompleted(String path, Uri uri) {
									Log.e("ExternalStorage", "Scanned " + path
											+ ":");
									Log.e("ExternalStorage", "-> uri=" + uri);
								}
							});

		} else {
			Log.e("-->", " < 14");
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
					.parse("file://" + Environment.getExternalStorageDirectory()
							.toString())));
		}
	}

	/**
	 * Returns free bytes on the data partition from Environment.getDataDirectory. Both factors are
	 * widened to long before multiplying: 4096-byte blocks times 1,000,000 free blocks is
	 * 4,096,000,000, which would overflow an int.
	 */
	public long getAvailableSpace() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

		long bytesAvailable = (long) stat.getBlockSize()
				* (long) stat.getAvailableBlocks();
		// Logs the amount both in readable form and in raw bytes to standard output.
		System.out.println(Formatter.formatFileSize(this, bytesAvailable)
				+ " MEMORY-AVAILABLE" + bytesAvailable);
		return bytesAvailable;
	}

    /**
     * Gives highlightView number selectedIndex the highlight drawable and sets the other
     * twenty-nine backgrounds to null; selectedIndex 3, for example, leaves only highlightView3
     * highlighted. A value outside 1 to 30 matches no case and leaves every background unchanged.
     * Each call loads a fresh highlight drawable from resources, and the lint suppression covers
     * setBackground, which needs API 16.
     */
    @SuppressLint("NewApi")
    public void updateHighlight()
    {
        switch(selectedIndex)
        {
            // Cases follow one pattern: case n highlights highlightView n and clears the rest, so
            // a thirty-first filter needs a new field, a new case here and a null call in every
            // other case.
            case 1:
                highlightView1.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 2:
                highlightView1.setBackground(null);
                highlightView2.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 3:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 4:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 5:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 6:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 7:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 8:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 9:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 10:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 11:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 12:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 13:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 14:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 15:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 16:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 17:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 18:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 19:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 20:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 21:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 22:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 23:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 24:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 25:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 26:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 27:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 28:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            case 29:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView30.setBackground(null);
                break;
            // Last case; onClick sets 30 for the view with id thirty.
            case 30:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(getResources().getDrawable(R.drawable.highlight));
                break;
        }
    }

    /**
     * Drives the photo flow after other screens return. Request 1 (gallery) and request 2 (camera)
     * each launch the cropper on success; the crop result is then saved as a full-quality JPEG,
     * read back from disk at reduced size, masked and shown through showEffectPanel. Request 5
     * finishes this activity whatever its result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // data can be null; data.getData() then throws, the catch logs it and nothing else
            // happens.
            if (requestCode == 1)	// picked from the gallery
            {
                Uri pickedUri;
                try
                {
                    pickedUri = data.getData();
                    if (pickedUri == null)
                    {
                        // A result with no Uri ends handling here; no crop starts, so currentLayer
                        // is not advanced.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Starts the cropper with guidelines on; its result comes back here under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(pickedUri).setGuidelines(CropImageView.Guidelines.ON).start(this);
                    return;
                } catch (Exception e) {
                    // A failure to start the cropper ends handling without any message.
                    return;
                }
            }
            if (requestCode == 2)	// taken with the camera
            {
                switch (resultCode) {
                    case RESULT_OK:
                        // cameraImageUri is set when the camera intent is launched; if it is
                        // null, nothing is cropped.
                        if (cameraImageUri != null) {
                            // Crops the file the camera wrote to the Uri set by
                            // PhotoSourceListener.
                            CropImage.activity(cameraImageUri).setGuidelines(CropImageView.Guidelines.ON).start(this);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // result of the crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            // Runs for every crop result, a cancel included, so the main bar returns even when
            // nothing was cropped.
            buttonBar.setVisibility(View.VISIBLE);
            // Advanced on every crop result, whether cropped, cancelled or failed. From its start
            // of 1 the first crop makes it 2, so the first photo goes into layerTwo; after the
            // seventh crop it reaches 8 and AddPhotoClick refuses further photos.
            currentLayer++;
            // Cleared first so the block below runs only when this crop was saved.
            savedUri = null;
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK)
            {
                // resultUri points at the cropped image written by the cropper.
                Uri resultUri = result.getUri();
                Log.d("APP_DEBUG", resultUri.toString());
                Bitmap croppedBitmap;
                try {
                    // Decodes the crop at full resolution through the content resolver; an
                    // IOException leaves croppedBitmap null.
                    croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    croppedBitmap = null;
                }
                // Saves at quality 100 under a random UUID name, so each crop gets a new file in
                // Blend Collage; a false return clears savedUri so the block below is skipped.
                if (!saveBitmapToFile(UUID.randomUUID().toString(), 100, croppedBitmap)) {
                    savedUri = null;
                }
            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
            {
                result.getError();
            }

            // Runs only when savedUri has been set for this crop. Order matters: the size and
            // rotation are read from the file path before the 256 px decode, and the mask is built
            // from that decode.
            if (savedUri != null)
            {
                // savedUri is a file Uri, so the resolver query finds no provider and returns
                // null, and the path comes from uri.getPath().
                imagePath = getRealPathFromUri(savedUri);
                // Read from the file now, before showEffectPanel deletes it.
                rotation = getOrientation(imagePath);
                // Fills w and h from the file's bounds.
                setPic(imagePath);
                resultBitmap = null;
                // Decodes with inSampleSize = min(width / 256, height / 256): a 3000 by 2000 crop
                // gives min(11, 7) = 7, which the decoder rounds down to the power of two 4,
                // giving 750 by 500.
                resultBitmap = decodeFile(imagePath, 256, 256);
                // The mutable copy in backgroundBitmap3 is what blendOverlay blends onto.
                backgroundBitmap3 = resultBitmap.copy(resultBitmap.getConfig(), true);
                // maskedBitmap is kept here; the preview itself shows the unmasked resultBitmap.
                maskedBitmap = getCircularBitmap(resultBitmap);
                // Deletes the saved JPEG, disables the main buttons and shows resultBitmap with
                // the filter panel.
                showEffectPanel();
            }
        }

        // Request 5 is checked apart from the result code, so it ends the activity even on a
        // cancel.
        if (requestCode == 5) {
            finish();
        }
    }

    /**
     * Turns a Uri into a file path. A content Uri is queried and the DATA column of its first row
     * returned; when the query gives no cursor, the Uri's own path is used. An empty cursor, or
     * one without a DATA column, makes getString throw.
     */
    public String getRealPathFromUri(Uri uri)
    {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String path;
        if (cursor == null) {
            path = uri.getPath();
        } else {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
        }
        return path;
    }

    // Reads the EXIF orientation of the file and returns it in degrees
    private float getOrientation(String path)
    {
        // Stays 0 for the normal orientation, for mirrored or transposed values and when the EXIF
        // data cannot be read.
        float degrees = 0.0F;
        try {
            // A missing orientation tag reads as ORIENTATION_NORMAL, which maps to 0 degrees.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90.0F;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180.0F;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270.0F;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degrees;
    }

    // Fits the image's aspect ratio into a 500 px box and keeps the size in w and h
    private void setPic(String path)
    {
        // Starts with width at the full 500 and lowers one side to keep the aspect ratio.
        float width = 500.0F;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Examples: 4000 by 3000 gives ratio 1.33, width 500 and height 375; 3000 by 4000 gives
        // ratio 0.75, width 375 and height 500; a square takes the else branch and gets 500 by
        // 500.
        float ratio = (float) options.outWidth / options.outHeight;
        float height;
        if (ratio > 1.0F) {
            height = 500.0F / ratio;
        } else {
            width = ratio * 500.0F;
            height = 500.0F;
        }
        // Casting truncates: a height of 333.33 becomes 333.
        w = (int) width;
        h = (int) height;
    }

    /**
     * Decodes the file in two passes: the first reads only the bounds, the second decodes with a
     * sample size from the ratio of real to requested size, using integer division and the smaller
     * of the two ratios. Choosing the smaller ratio and rounding down keeps both sides of a large
     * enough image at or above the requested size. Returns null when the file cannot be decoded.
     */
    public Bitmap decodeFile(String path, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // When both requested sizes are 0 or less the sample size is 1; when only one of them is
        // 0, the division throws ArithmeticException. A 200 by 150 image asked for at 256 by 256
        // gives min(0, 0) = 0, and the decoder treats any value below 1 as 1.
        int sampleSize = reqWidth <= 0 && reqHeight <= 0 ? 1 : Math.min(outWidth / reqWidth, outHeight / reqHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;
        // Second pass decodes the pixels; null if the file is missing or not an image.
        return BitmapFactory.decodeFile(path, options);
    }

    // Keeps only the part of the image that the shade drawable covers
    public Bitmap getCircularBitmap(Bitmap source)
    {
        croppedImage = source;
        int width = croppedImage.getWidth();
        int height = croppedImage.getHeight();
        System.out.println("Cropped width" + width + "Cropped height" + height);
        // The shade drawable is decoded again on every call.
        shadeImage = BitmapFactory.decodeResource(getResources(), R.drawable.shade);
        // Scaled to the source's exact size so mask and image line up pixel for pixel from 0,0.
        mask = Bitmap.createScaledBitmap(shadeImage, width, height, true);
        // Fresh ARGB_8888 output of the same size, so even a source without alpha yields a bitmap
        // that can hold the mask's transparency.
        maskimage = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskimage);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the pixels already drawn (the source) and multiplies their alpha by the
        // mask's alpha: where the mask is clear the result is clear, and a mask pixel at alpha 128
        // leaves about half the source's opacity.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The source has to be drawn first, with no paint, so it is the destination that DST_IN
        // keeps.
        canvas.drawBitmap(croppedImage, 0.0F, 0.0F, null);
        canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        paint.setXfermode(null);
        // The scaled mask and the decoded drawable are dropped after each call; maskimage and
        // croppedImage stay set.
        shadeImage = null;
        mask = null;
        return maskimage;
    }

    /**
     * Called after each processed crop. It deletes the saved JPEG, whose pixels are already in
     * resultBitmap, and disables the five main buttons until the add-image button enables them
     * again. For currentLayer 1 to 8 it makes new WRAP_CONTENT layerParams, shows the filter panel
     * and puts resultBitmap in the preview; any other value skips those three steps and leaves the
     * buttons disabled.
     */
    public void showEffectPanel()
    {
        deleteSavedFile();
        photoButton.setEnabled(false);
        stickerButton.setEnabled(false);
        bubblesButton.setEnabled(false);
        saveButton.setEnabled(false);
        frameButton.setEnabled(false);
        // Every case from 1 to 8 does the same three things; the switch only limits them to layer
        // numbers that exist.
        switch (currentLayer) {
            case 1:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                effectLayout.setVisibility(View.VISIBLE);
                blendImageView.setImageBitmap(resultBitmap);
                break;
            case 2:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                effectLayout.setVisibility(View.VISIBLE);
                blendImageView.setImageBitmap(resultBitmap);
                break;
            case 3:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                effectLayout.setVisibility(View.VISIBLE);
                blendImageView.setImageBitmap(resultBitmap);
                break;
            case 4:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                effectLayout.setVisibility(View.VISIBLE);
                blendImageView.setImageBitmap(resultBitmap);
                break;
            case 5:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                effectLayout.setVisibility(View.VISIBLE);
                blendImageView.setImageBitmap(resultBitmap);
                break;
            case 6:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                effectLayout.setVisibility(View.VISIBLE);
                blendImageView.setImageBitmap(resultBitmap);
                break;
            case 7:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                effectLayout.setVisibility(View.VISIBLE);
                blendImageView.setImageBitmap(resultBitmap);
                break;
            case 8:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                effectLayout.setVisibility(View.VISIBLE);
                blendImageView.setImageBitmap(resultBitmap);
                break;
            default:
                break;
        }
    }

    /**
     * onBackPressed calls isLoaded on interstitialAd, so this must have run first.
     */
    public void loadInterstitialAd()
    {
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the string resource full1.
        interstitialAd.setAdUnitId(getString(R.string.full1));
        // Loading runs in the background; isLoaded stays false until the ad arrives, which is what
        // onBackPressed checks.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Back shows the interstitial when one is ready, and the screen changes only once it closes.
     * Without a ready ad the default back handling runs and finish is called as well.
     */
    @Override
    public void onBackPressed()
    {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // On close, a new ad starts loading and MainActivity is started before this screen
            // finishes.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialAd();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // SaveImageClick disables saving, so it is turned back on whenever the screen comes
        // back.
        saveButton.setEnabled(true);
        // Hides the frame picker if it was left open.
        if (imageListContainer.getVisibility() == View.VISIBLE)
        {
            imageListContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after onCreate and after every onRestart, so the save button is enabled and the frame
     * picker hidden each time the screen comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        saveButton.setEnabled(true);
        if (imageListContainer.getVisibility() == View.VISIBLE)
        {
            imageListContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the final picture and saves it. The active stickers get setInEdit(false) first when
     * isDragging is set and both kinds exist; then canvasLayout2's drawing cache becomes a bitmap,
     * a watermarked bitmap is made from it and handed to Final_View.setShareContent, written as
     * JPEG when space allows, and Final_View is opened. An exception in these steps is logged and
     * skips the rest; the save button is then disabled and a garbage collection requested.
     */
    class SaveImageClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                // With only one kind of sticker present, neither active sticker gets
                // setInEdit(false) before the capture.
                if (isDragging && activeTextItem != null && activeImageSticker != null) {
                    activeTextItem.setInEdit(false);
                    activeImageSticker.setInEdit(false);
                }
                if (imageSeekBar.getVisibility() == View.VISIBLE) {
                    imageSeekBar.setVisibility(View.GONE);
                }
                // The cache has to be enabled before getDrawingCache returns the container's
                // rendered pixels.
                canvasLayout2.setDrawingCacheEnabled(true);
                cachedBitmap = Bitmap.createBitmap(canvasLayout2.getDrawingCache());
                // applyWatermark draws into a new bitmap, so cachedBitmap keeps the unmarked
                // capture.
                savedBitmap = Bitmap.createBitmap(applyWatermark(getResources(), cachedBitmap));
                // Final_View receives the watermarked bitmap before the disk write, so it gets it
                // even when the space check fails.
                Final_View.setShareContent(savedBitmap, "Nature Blend");
                System.out.println("mmmm" + cachedBitmap);
                // at least 5 MB must be free before saving
                if (getAvailableSpace() >= 5242880L) {
                    // A random UUID gives each save its own file name, so one save does not
                    // replace another.
                    fileName = UUID.randomUUID().toString();
                    if (saveBitmapToFile(fileName, 100, savedBitmap)) {
                        Toast.makeText(getApplicationContext(), "saved image sucess", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Shown when fewer than 5,242,880 bytes (5 times 1024 times 1024) are free on
                    // the data partition.
                    Toast.makeText(Edit_Image.this, "Not Enogh Memory To Save Images", Toast.LENGTH_LONG).show();
                }
                canvasLayout2.destroyDrawingCache();
                try {
                    // Opens Final_View whether or not the file was written; a failure to start it
                    // is only logged.
                    startActivity(new Intent(Edit_Image.this, Final_View.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cachedBitmap.recycle();
                cachedBitmap = null;
                canvasLayout2.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try block whatever happened inside it, so one tap disables saving
            // until onResume or onRestart enables it again.
            saveButton.setEnabled(false);
            System.gc();
        }
    }

    /**
     * Offers the camera or gallery again while layers remain, after hiding the alpha bar.
     */
    class AddPhotoClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (imageSeekBar.getVisibility() == View.VISIBLE) {
                imageSeekBar.setVisibility(View.GONE);
            }
            // Photos can only be added while currentLayer is 1 to 7.
            if (currentLayer < 8) {
                CharSequence[] options = {"Take Photo from Camera", "Choose from Gallery", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(Edit_Image.this);
                builder.setTitle("Add Photo!");
                // Uses the same labels and listener as the dialog shown in onCreate.
                builder.setItems(options, new PhotoSourceListener(options));
                builder.show();
            } else {
                // Reached from currentLayer 8 on; onActivityResult raises the value on each crop
                // result.
                Toast.makeText(Edit_Image.this, "Maximum image is selcted", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Bow picker callback: position i adds bowResIds[i] as a resource sticker, then shows the main
     * bar and closes both sticker panels. Cases 0 to 17 all do the same and cover every bow; any
     * other position does nothing.
     */
    class PrimaryItemClickListener implements View.OnClickListener {
        final int position;

        PrimaryItemClickListener(final int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            switch (position) {

                case 0:
                    // Example: the fourth thumbnail has position 3 and adds bow4.
                    addResourceItem(bowResIds[position]);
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
                default:
                    break;
            }
        }
    }

    /**
     * Rose picker callback: position i adds roseResIds[i], then shows the main bar and closes both
     * sticker panels; cases 0 to 9 cover all ten roses, and any other position does nothing.
     */
    class SecondaryItemClickListener implements View.OnClickListener {
        final int position;

        SecondaryItemClickListener(final int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            switch (position) {

                case 0:
                    // Example: position 0 adds rose1, the icon also used for this category in
                    // addFolderThumbnails.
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
                default:
                    break;
            }
        }
    }

    /**
     * Message picker callback: position i adds messageResIds[i], shows the main bar, closes both
     * sticker panels and requests a garbage collection; cases 0 to 17 cover all eighteen messages.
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
                    // The garbage collection request follows each message sticker, as it does each
                    // thumbnail in addMessageThumbnails.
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
                default:
                    break;
            }
        }
    }

    /**
     * Font picker callback: position i loads fontPaths[i] from the app's assets, keeps it in
     * currentTypeface and applies it to textEditor. A new Typeface is created on every tap, and an
     * asset name with no matching file makes createFromAsset throw RuntimeException. Cases 0 to 20
     * cover all 21 names.
     */
    class TypefaceClickListener implements View.OnClickListener {
        final int position;
        final String[] fontPaths;

        /**
         * Holds the array passed in, the same one loadFontStyles built for every thumbnail.
         */
        TypefaceClickListener(final int position, final String[] fonts) {
            this.position = position;
            this.fontPaths = fonts;
        }

        @Override
        public void onClick(View v) {
            switch (position) {

                case 0:
                    // Example: position 11 loads LeagueGothic.otf.
                    currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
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
                default:
                    break;
            }
        }
    }

    /**
     * Dialog callback used by onCreate and AddPhotoClick. It matches on the label text at the
     * tapped position rather than the position itself, so the labels must equal the strings here.
     */
    class PhotoSourceListener implements DialogInterface.OnClickListener {

        final CharSequence[] items;

        PhotoSourceListener(CharSequence[] items) {
            this.items = items;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int item) {

            if (items[item].equals("Take Photo from Camera")) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its photo to a new file in the external storage root, named
                // from System.currentTimeMillis(); keeping the Uri in the static cameraImageUri
                // lets onActivityResult find it under request 2.
                cameraImageUri = Uri
                        .fromFile(new File(Environment.getExternalStorageDirectory(),
                                String.valueOf(System.currentTimeMillis()) + ".jpg"));
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        cameraImageUri);
                // Request code 2 is the camera branch in onActivityResult.
                startActivityForResult(intent, 2);

            } else if (items[item].equals("Choose from Gallery")) {

                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                intent.setType("image/*");

                if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
                    // EXTRA_LOCAL_ONLY asks the picker for items already on the device.
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                }


                // Wrapped in a chooser; request code 1 is the gallery branch in onActivityResult.
                startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"), 1);

            } else if (items[item].equals("Cancel")) {
                // Cancel only closes the dialog; no photo request starts.
                dialog.dismiss();
            }
        }

    }

    // Adds the chosen item and returns to the main button bar.
    class ModeClickListener implements View.OnClickListener {
        final int index;

        ModeClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Index i adds insectResIds[i]; cases 0 to 18 cover all nineteen insects, and any
            // other index does nothing.
            switch (index) {

                case 0:
                    // Example: index 4 adds insects5, the icon also used for this category in
                    // addFolderThumbnails.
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
        final int index;

        OptionClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Index i adds heartResIds[i]; cases 0 to 9 cover all ten hearts, and any other index
            // does nothing.
            switch (index) {

                case 0:
                    // Example: index 0 adds heart1, the icon also used for this category in
                    // addFolderThumbnails.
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
        final int index;

        PresetClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Index i adds heartPatternResIds[i]; cases 0 to 25 cover all 26 entries, and any
            // other index does nothing.
            switch (index) {

                case 0:
                    // Example: index 2 adds heart_patern3, the icon also used for this category in
                    // addFolderThumbnails.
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

    /**
     * Hat picker callback: index i adds hatResIds[i], shows the main bar and closes both sticker
     * panels; cases 0 to 12 cover all 13 hats. Each case returns rather than breaks, with the same
     * effect since nothing follows the switch.
     */
    class ColorOptionListener implements View.OnClickListener {
        final int index;

        ColorOptionListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View view) {
            switch (index) {
                case 0:
                    // Example: index 0 adds hats1, the icon also used for this category in
                    // addFolderThumbnails.
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 1:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 2:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 3:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 4:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 5:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 6:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 7:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 8:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 9:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 10:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 11:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                case 12:
                    addResourceItem(hatResIds[index]);
                    buttonBar.setVisibility(View.VISIBLE);
                    secondaryPanel.setVisibility(View.GONE);
                    tertiaryPanel.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Category callback for the seven folder icons. Each case shows tertiaryPanel, clears it,
     * inflates that category's layout into it and calls the matching fill method, which finds its
     * container by id inside that layout. Index order is 0 hats, 1 heart patterns, 2 hearts, 3
     * insects, 4 messages, 5 roses, 6 bows, matching folderIds.
     */
    class StickerCategoryListener implements View.OnClickListener {
        final int index;

        StickerCategoryListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View view) {
            switch (index) {
                case 0:
                    tertiaryPanel.setVisibility(View.VISIBLE);
                    // Clearing drops the previous category, so only one picker sits in
                    // tertiaryPanel at a time.
                    tertiaryPanel.removeAllViews();
                    // Inflated without attaching and then added, so the layout is in the tree
                    // before addHatThumbnails looks up sticker_layout.
                    hatLayout = (LinearLayout) layoutInflater.inflate(R.layout.hats_layout, tertiaryPanel, false);
                    tertiaryPanel.addView(hatLayout);
                    addHatThumbnails();
                    return;
                case 1:
                    tertiaryPanel.setVisibility(View.VISIBLE);
                    tertiaryPanel.removeAllViews();
                    // Layout heart_patern is filled by addHeartPatternThumbnails, under the
                    // heart pattern icon. Case 2 pairs layout heart with addHeartThumbnails.
                    heartPatternLayout = (LinearLayout) layoutInflater.inflate(R.layout.heart_patern, tertiaryPanel, false);
                    tertiaryPanel.addView(heartPatternLayout);
                    addHeartPatternThumbnails();
                    return;
                case 2:
                    tertiaryPanel.setVisibility(View.VISIBLE);
                    tertiaryPanel.removeAllViews();
                    heartLayout = (LinearLayout) layoutInflater.inflate(R.layout.heart, tertiaryPanel, false);
                    tertiaryPanel.addView(heartLayout);
                    addHeartThumbnails();
                    return;
                case 3:
                    tertiaryPanel.setVisibility(View.VISIBLE);
                    tertiaryPanel.removeAllViews();
                    insectLayout = (LinearLayout) layoutInflater.inflate(R.layout.insects, tertiaryPanel, false);
                    tertiaryPanel.addView(insectLayout);
                    addInsectThumbnails();
                    return;
                case 4:
                    tertiaryPanel.setVisibility(View.VISIBLE);
                    tertiaryPanel.removeAllViews();
                    messageLayout = (LinearLayout) layoutInflater.inflate(R.layout.message, tertiaryPanel, false);
                    tertiaryPanel.addView(messageLayout);
                    addMessageThumbnails();
                    return;
                case 5:
                    tertiaryPanel.setVisibility(View.VISIBLE);
                    tertiaryPanel.removeAllViews();
                    roseLayout = (LinearLayout) layoutInflater.inflate(R.layout.rose, tertiaryPanel, false);
                    tertiaryPanel.addView(roseLayout);
                    addRoseThumbnails();
                    return;
                case 6:
                    tertiaryPanel.setVisibility(View.VISIBLE);
                    tertiaryPanel.removeAllViews();
                    bowLayout = (LinearLayout) layoutInflater.inflate(R.layout.bow, tertiaryPanel, false);
                    tertiaryPanel.addView(bowLayout);
                    addBowThumbnails();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Frame picker callback: index i shows drawable frame(i+1) in backgroundImage, so index 0
     * shows frame1 and index 34 shows frame35. Every case after the first also requests a garbage
     * collection, and an index above 34 does nothing.
     */
    class FrameListener implements View.OnClickListener {
        final int index;

        FrameListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View view) {
            switch (index) {
                case 0:
                    backgroundImage.setImageResource(R.drawable.frame1);
                    return;
                case 1:
                    // Example: the second thumbnail, frames2, has index 1 and sets frame2.
                    backgroundImage.setImageResource(R.drawable.frame2);
                    System.gc();
                    return;
                case 2:
                    backgroundImage.setImageResource(R.drawable.frame3);
                    System.gc();
                    return;
                case 3:
                    backgroundImage.setImageResource(R.drawable.frame4);
                    System.gc();
                    return;
                case 4:
                    backgroundImage.setImageResource(R.drawable.frame5);
                    System.gc();
                    return;
                case 5:
                    backgroundImage.setImageResource(R.drawable.frame6);
                    System.gc();
                    return;
                case 6:
                    backgroundImage.setImageResource(R.drawable.frame7);
                    System.gc();
                    return;
                case 7:
                    backgroundImage.setImageResource(R.drawable.frame8);
                    System.gc();
                    return;
                case 8:
                    backgroundImage.setImageResource(R.drawable.frame9);
                    System.gc();
                    return;
                case 9:
                    backgroundImage.setImageResource(R.drawable.frame10);
                    System.gc();
                    return;
                case 10:
                    backgroundImage.setImageResource(R.drawable.frame11);
                    System.gc();
                    return;
                case 11:
                    backgroundImage.setImageResource(R.drawable.frame12);
                    System.gc();
                    return;
                case 12:
                    backgroundImage.setImageResource(R.drawable.frame13);
                    System.gc();
                    return;
                case 13:
                    backgroundImage.setImageResource(R.drawable.frame14);
                    System.gc();
                    return;
                case 14:
                    backgroundImage.setImageResource(R.drawable.frame15);
                    System.gc();
                    return;
                case 15:
                    backgroundImage.setImageResource(R.drawable.frame16);
                    System.gc();
                    return;
                case 16:
                    backgroundImage.setImageResource(R.drawable.frame17);
                    System.gc();
                    return;
                case 17:
                    backgroundImage.setImageResource(R.drawable.frame18);
                    System.gc();
                    return;
                case 18:
                    backgroundImage.setImageResource(R.drawable.frame19);
                    System.gc();
                    return;
                case 19:
                    backgroundImage.setImageResource(R.drawable.frame20);
                    System.gc();
                    return;
                case 20:
                    backgroundImage.setImageResource(R.drawable.frame21);
                    System.gc();
                    return;
                case 21:
                    backgroundImage.setImageResource(R.drawable.frame22);
                    System.gc();
                    return;
                case 22:
                    backgroundImage.setImageResource(R.drawable.frame23);
                    System.gc();
                    return;
                case 23:
                    backgroundImage.setImageResource(R.drawable.frame24);
                    System.gc();
                    return;
                case 24:
                    backgroundImage.setImageResource(R.drawable.frame25);
                    System.gc();
                    return;
                case 25:
                    backgroundImage.setImageResource(R.drawable.frame26);
                    System.gc();
                    return;
                case 26:
                    backgroundImage.setImageResource(R.drawable.frame27);
                    System.gc();
                    return;
                case 27:
                    backgroundImage.setImageResource(R.drawable.frame28);
                    System.gc();
                    return;
                case 28:
                    backgroundImage.setImageResource(R.drawable.frame29);
                    System.gc();
                    return;
                case 29:
                    backgroundImage.setImageResource(R.drawable.frame30);
                    System.gc();
                    return;
                case 30:
                    backgroundImage.setImageResource(R.drawable.frame31);
                    System.gc();
                    return;
                case 31:
                    backgroundImage.setImageResource(R.drawable.frame32);
                    System.gc();
                    return;
                case 32:
                    backgroundImage.setImageResource(R.drawable.frame33);
                    System.gc();
                    return;
                case 33:
                    backgroundImage.setImageResource(R.drawable.frame34);
                    System.gc();
                    return;
                case 34:
                    backgroundImage.setImageResource(R.drawable.frame35);
                    System.gc();
                    return;
                default:
                    return;
            }
        }
    }
}
