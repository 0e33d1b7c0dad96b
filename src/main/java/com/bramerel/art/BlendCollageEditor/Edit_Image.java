package com.bramerel.art.BlendCollageEditor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.google.android.gms.ads.InterstitialAd;
import java.io.File;
import java.util.ArrayList;
import unnamed.EditorActivityBase;
import unnamed.ImageSticker;
import unnamed.LayerView;
import unnamed.TextSticker;

/**
 * Editor screen state. It registers itself as a View.OnClickListener, so any view given this
 * instance as its listener sends clicks to this one object.
 */
public class Edit_Image
        extends EditorActivityBase
        implements View.OnClickListener {
    /**
     * Static fields belong to the class, not the activity. A value set here outlives the instance
     * that set it and is seen by the next instance in the same process.
     */
    public static String imagePath;
    /**
     * Both start at 0. Being static, they are not reset when a new instance is created.
     */
    static int colorIndex;
    static int counter;
    /**
     * Starts at 0.0f and keeps its last value across instances.
     */
    public static float rotation;
    /**
     * A bitmap assigned to any of these static fields stays reachable after the activity finishes,
     * until the field is overwritten or set to null.
     */
    static Bitmap sourceBitmap = null;
    static Bitmap backgroundBitmap3 = null;
    public static Bitmap resultBitmap = null;
    public static Bitmap blendBitmap = null;
    static Bitmap maskedBitmap = null;
    static Bitmap maskBitmap = null;
    static Bitmap backgroundBitmap2 = null;
    static Bitmap foregroundBitmap = null;
    static Bitmap backgroundBitmap = null;
    static Bitmap thumbnailBitmap = null;
    static Bitmap cachedBitmap2 = null;
    /**
     * Class-wide, unlike cameraUri below, which belongs to one instance. Do not treat the two as
     * interchangeable.
     */
    protected static Uri cameraImageUri = null;
    LinearLayout bannerLayout;
    Button applyButton;
    LinearLayout bottomLayout;
    ImageView backgroundImage;
    LinearLayout buttonBar;
    LinearLayout folderLayout;
    LayerView layerOne;
    LayerView layerTwo;
    LayerView layerThree;
    LayerView layerFour;
    LayerView layerFive;
    LayerView layerSix;
    LayerView layerSeven;
    LayerView layerEight;
    int currentFrame;
    int[] numberIds;
    Button addTextButton;
    public int selectedIndex;
    ImageButton backButton;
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
    SeekBar opacitySeekBar;
    LayoutInflater layoutInflater;
    LinearLayout frameLayout;
    File outputFile;
    RelativeLayout canvasLayout;
    EditText textEditor;
    LinearLayout secondaryPanel;
    LinearLayout tertiaryPanel;
    String captionText;
    LinearLayout colorLayout;
    ImageButton addImageButton2;
    Bitmap cachedBitmap;
    LinearLayout filterLayout;
    LinearLayout hatLayout;
    LinearLayout heartLayout;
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
     * Starts at 0 until a seek bar reports progress.
     */
    private int currentProgress;
    private RelativeLayout canvasLayout2;
    private TextSticker activeTextItem;
    private ArrayList<View> items;
    private Typeface currentTypeface;
    private ImageView blendImageView;
    private InterstitialAd interstitialAd;
    private ImageSticker activeImageSticker;
    private Bitmap blendedBitmap;
    LinearLayout heartPatternLayout;
    RelativeLayout.LayoutParams layerParams;
    LinearLayout bowLayout;
    ImageButton saveButton;
    LinearLayout shapeLayout;
    SeekBar sizeSeekBar;
    RelativeLayout imageContainer;
    String fontName;
    HorizontalScrollView frameScrollView;
    Button colorButton;
    ImageButton bubblesButton;
    LinearLayout emojiLayout;
    LinearLayout effectLayout;
    HorizontalScrollView filterScroll;
    Button doneButton;
    LinearLayout adLayout;
    ImageButton flipButton;
    Uri cameraUri;
    private LinearLayout imageListContainer;
    Bitmap photoBitmap = null;
    /**
     * Both matrices are created with the instance, so they are never null and can be reused
     * without allocating on each use.
     */
    private Matrix drawMatrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();
    /**
     * Both flags start false for every new instance.
     */
    boolean isDragging = false;
    boolean hasChanges = false;
    /**
     * The array order fixes the index. A picker position maps straight to this array, so inserting
     * or reordering entries changes which drawable an index selects. There are 35 entries, indices
     * 0 to 34.
     */
    int[] frameResIds = {R.drawable.frames1, R.drawable.frames2, R.drawable.frames3, R.drawable.frames4, R.drawable.frames5,
            R.drawable.frames6, R.drawable.frames7, R.drawable.frames8, R.drawable.frames9, R.drawable.frames10,
            R.drawable.frames11, R.drawable.frames12, R.drawable.frames13, R.drawable.frames14, R.drawable.frames15,
            R.drawable.frames16, R.drawable.frames17, R.drawable.frames18, R.drawable.frames19, R.drawable.frames20,
            R.drawable.frames21, R.drawable.frames22, R.drawable.frames23, R.drawable.frames24, R.drawable.frames25,
            R.drawable.frames26, R.drawable.frames27, R.drawable.frames28, R.drawable.frames29, R.drawable.frames30,
            R.drawable.frames31, R.drawable.frames32, R.drawable.frames33, R.drawable.frames34, R.drawable.frames35};
    /**
     * 13 entries, indices 0 to 12.
     */
    int[] hatResIds = {R.drawable.hats1, R.drawable.hats2, R.drawable.hats3, R.drawable.hats4, R.drawable.hats5,
            R.drawable.hats6, R.drawable.hats7, R.drawable.hats8, R.drawable.hats9, R.drawable.hats10,
            R.drawable.hats11, R.drawable.hats12, R.drawable.hats13};
    /**
     * 26 entries, indices 0 to 25.
     */
    int[] heartPatternResIds = {R.drawable.heart_patern11, R.drawable.heart_patern2, R.drawable.heart_patern3,
            R.drawable.heart_patern4, R.drawable.heart_patern5, R.drawable.heart_patern6, R.drawable.heart_patern7,
            R.drawable.heart_patern8, R.drawable.heart_patern9, R.drawable.heart_patern10, R.drawable.heart_patern11,
            R.drawable.heart_patern12, R.drawable.heart_patern13, R.drawable.heart_patern14, R.drawable.heart_patern15,
            R.drawable.heart_patern16, R.drawable.heart_patern17, R.drawable.heart_patern18, R.drawable.heart_patern19,
            R.drawable.heart_patern20, R.drawable.heart_patern21, R.drawable.heart_patern22, R.drawable.heart_patern23,
            R.drawable.heart_patern24, R.drawable.heart_patern25, R.drawable.heart_patern26};
    /**
     * 10 entries, indices 0 to 9.
     */
    int[] heartResIds = {R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5,
            R.drawable.heart6, R.drawable.heart7, R.drawable.heart8, R.drawable.heart9, R.drawable.heart10};
    /**
     * 19 entries, indices 0 to 18.
     */
    int[] insectResIds = {R.drawable.insects1, R.drawable.insects2, R.drawable.insects3, R.drawable.insects4, R.drawable.insects5,
            R.drawable.insects6, R.drawable.insects7, R.drawable.insects8, R.drawable.insects9, R.drawable.insects10,
            R.drawable.insects11, R.drawable.insects12, R.drawable.insects13, R.drawable.insects14, R.drawable.insects15,
            R.drawable.insects16, R.drawable.insects17, R.drawable.insects18, R.drawable.insects19};
    /**
     * 18 entries, indices 0 to 17.
     */
    int[] messageResIds = {R.drawable.msg1, R.drawable.msg2, R.drawable.msg3, R.drawable.msg4, R.drawable.msg5,
            R.drawable.msg6, R.drawable.msg7, R.drawable.msg8, R.drawable.msg9, R.drawable.msg10,
            R.drawable.msg11, R.drawable.msg12, R.drawable.msg13, R.drawable.msg14, R.drawable.msg15,
            R.drawable.msg16, R.drawable.msg17, R.drawable.msg18};
    /**
     * 10 entries, indices 0 to 9.
     */
    int[] roseResIds = {R.drawable.rose1, R.drawable.rose2, R.drawable.rose3, R.drawable.rose4, R.drawable.rose5,
            R.drawable.rose6, R.drawable.rose7, R.drawable.rose8, R.drawable.rose9, R.drawable.rose10};
    /**
     * 18 entries, indices 0 to 17.
     */
    int[] bowResIds = {R.drawable.bow1, R.drawable.bow2, R.drawable.bow3, R.drawable.bow4, R.drawable.bow5,
            R.drawable.bow6, R.drawable.bow7, R.drawable.bow8, R.drawable.bow9, R.drawable.bow10,
            R.drawable.bow11, R.drawable.bow12, R.drawable.bow13, R.drawable.bow14, R.drawable.bow15,
            R.drawable.bow16, R.drawable.bow17, R.drawable.bow18};
    /**
     * 21 entries, indices 0 to 20.
     */
    int[] floralResIds = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
            R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10,
            R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15,
            R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20, R.drawable.f21};
    Bitmap previewSource = null;
    Bitmap savedResult = null;
    /**
     * Read once when the instance is built. The platform version cannot change while the process
     * runs, so the cached value stays accurate.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    Uri tempUri = null;
    /**
     * The initial mode is 1, not the int default of 0.
     */
    int currentMode = 1;
}
