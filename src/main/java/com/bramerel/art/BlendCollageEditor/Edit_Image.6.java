package com.bramerel.art.BlendCollageEditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import unnamed.CropLauncher;
import unnamed.EditorActivityBase;
import unnamed.EditorHelper;
import unnamed.ImageStickerView;
import unnamed.PopupDialog;
import unnamed.TextStickerView;

/**
 * Editor screen: photos are picked or shot, cropped, masked by the shade drawable and shown with
 * text and image stickers on canva, then saved. Much of the image state is kept in static fields,
 * so it outlives this instance.
 */
public class Edit_Image extends EditorActivityBase implements View.OnClickListener
{
    public static String mCurrentPhotoPath;
    /**
     * Filled by setPic with the fitted 500 px box size.
     */
    static int h;
    static int w;
    /**
     * EXIF orientation of the current photo in degrees, from getOrientation.
     */
    public static float rotation;
    static Bitmap layerBitmap = null;
    static Bitmap resultBitmap = null;
    public static Bitmap image1 = null;
    public static Bitmap backgroundBitmap = null;
    static Bitmap maskimage = null;
    static Bitmap mask = null;
    static Bitmap croppedImage = null;
    static Bitmap shadeImage = null;
    static Bitmap frameBitmap = null;
    static Bitmap foreground = null;
    protected static Uri mCapturedImageURI = null;
    LinearLayout get_lay;
    LinearLayout buttonBar;
    EditorHelper helper;
    ImageButton flipImage;
    SeekBar mySeekBar;
    LayoutInflater mInflater;
    EditText editText;
    LinearLayout propertyBar;
    String fileName;
    LinearLayout folder_color_target;
    ImageButton add_image;
    Bitmap cachedBitmap;
    private RelativeLayout canva;
    private TextStickerView activeTextItem;
    private ArrayList<View> items;
    private ImageView blendImage;
    private InterstitialAd mInterstitialAd;
    private ImageStickerView activeImageSticker;
    RelativeLayout.LayoutParams layerParams;
    ImageButton saveImage;
    SeekBar textSizeSeekBar;
    HorizontalScrollView textOptionsScroll;
    ImageButton mode_sticker;
    LinearLayout second_lay;
    HorizontalScrollView scrollView;
    LinearLayout textEditorLayout;
    ImageButton mode_text;
    Uri selectedImage;
    private LinearLayout editor_collection_container;
    boolean hasItems = false;
    Bitmap maskedBitmap = null;
    Bitmap savedBitmap = null;
    int currentApiVersion = Build.VERSION.SDK_INT;
    /**
     * Starts at 1 and goes up by one on every crop result. AddPhotoClickListener stops new photos
     * once it reaches 8, which is the last case refreshOtherihelp handles.
     */
    int caseNum = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // Any exception, such as null data, ends handling here. The method also returns after
            // starting the crop, so the blocks below never run for this request.
            if (requestCode == 1)	// picked from the gallery
            {
                Uri pickedUri;
                try
                {
                    pickedUri = data.getData();
                    if (pickedUri == null)
                    {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    CropLauncher.activity(pickedUri).setGuidelines(CropImageView.Guidelines.ON).start(this);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            if (requestCode == 2)	// taken with the camera
            {
                switch (resultCode) {
                    case RESULT_OK:
                        // mCapturedImageURI is set when the camera intent is launched; if it is
                        // null, nothing is cropped.
                        if (mCapturedImageURI != null) {
                            CropLauncher.activity(mCapturedImageURI).setGuidelines(CropImageView.Guidelines.ON).start(this);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // result of the crop screen
        if (requestCode == 203)
        {
            buttonBar.setVisibility(View.VISIBLE);
            // Counted on every crop result, cancelled or not.
            caseNum++;
            CropLauncher.ActivityResult result = CropLauncher.getActivityResult(data);
            if (resultCode == RESULT_OK)
            {
                Uri resultUri = result.getUri();
                Log.d("APP_DEBUG", resultUri.toString());
                Bitmap croppedBitmap;
                try {
                    croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    croppedBitmap = null;
                }
                // If the decode failed, croppedBitmap is null when it is passed here.
                saveBitmapToFile(UUID.randomUUID().toString(), 100, croppedBitmap);
            }
            else if (resultCode == 204)
            {
                result.getError();
            }

            // Runs only when selectedImage has been set. Order matters: the size and rotation are
            // read from the file path before the 256 px decode, and the mask is built from that
            // decode.
            if (selectedImage != null)
            {
                mCurrentPhotoPath = getRealPathFromUri(selectedImage);
                rotation = getOrientation(mCurrentPhotoPath);
                setPic(mCurrentPhotoPath);
                resultBitmap = null;
                resultBitmap = decodeFile(mCurrentPhotoPath, 256, 256);
                // The mutable copy keeps backgroundBitmap separate from resultBitmap.
                backgroundBitmap = resultBitmap.copy(resultBitmap.getConfig(), true);
                maskedBitmap = getCircularBitmap(resultBitmap);
                refreshOtherihelp();
            }
        }

        // Ends the activity for request 5 whatever the result code.
        if (requestCode == 5) {
            finish();
        }
    }

    /**
     * Takes the "_data" column of the first row. When the resolver returns no cursor, it falls
     * back to the Uri's own path.
     */
    public String getRealPathFromUri(Uri uri)
    {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String path;
        if (cursor == null) {
            path = uri.getPath();
        } else {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex("_data"));
            cursor.close();
        }
        return path;
    }

    // Reads the EXIF orientation of the file and returns it in degrees
    private float getOrientation(String path)
    {
        float degrees = 0.0F;
        try {
            int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
            if (orientation == 6) {
                degrees = 90.0F;
            } else if (orientation == 3) {
                degrees = 180.0F;
            } else if (orientation == 8) {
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
        float width = 500.0F;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read here; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float ratio = (float) options.outWidth / options.outHeight;
        float height;
        if (ratio > 1.0F) {
            height = 500.0F / ratio;
        } else {
            width = ratio * 500.0F;
            height = 500.0F;
        }
        w = (int) width;
        h = (int) height;
    }

    /**
     * Decodes at a reduced size picked from the requested box. If both requested sides are 0 or
     * less, the image is decoded at full size.
     */
    public Bitmap decodeFile(String path, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // Integer division, and the smaller factor is kept so neither side drops far below the
        // request. Example: 4000x3000 into 256x256 gives min(15, 11) = 11. BitmapFactory rounds
        // this down to a power of two, 8, which gives 500x375. A source smaller than the request
        // gives 0, which is decoded as 1.
        int sampleSize = reqWidth <= 0 && reqHeight <= 0 ? 1 : Math.min(outWidth / reqWidth, outHeight / reqHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    // Keeps only the part of the image that the shade drawable covers
    public Bitmap getCircularBitmap(Bitmap source)
    {
        croppedImage = source;
        int width = croppedImage.getWidth();
        int height = croppedImage.getHeight();
        System.out.println("Cropped width" + width + "Cropped height" + height);
        shadeImage = BitmapFactory.decodeResource(getResources(), R.drawable.shade);
        mask = Bitmap.createScaledBitmap(shadeImage, width, height, true);
        maskimage = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskimage);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(croppedImage, 0.0F, 0.0F, null);
        canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        paint.setXfermode(null);
        shadeImage = null;
        mask = null;
        return maskimage;
    }

    public void refreshOtherihelp()
    {
        deleteSavedFile();
        add_image.setEnabled(false);
        mode_sticker.setEnabled(false);
        mode_text.setEnabled(false);
        saveImage.setEnabled(false);
        flipImage.setEnabled(false);
        switch (caseNum) {
            case 1:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                propertyBar.setVisibility(View.VISIBLE);
                blendImage.setImageBitmap(resultBitmap);
                break;
            case 2:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                propertyBar.setVisibility(View.VISIBLE);
                blendImage.setImageBitmap(resultBitmap);
                break;
            case 3:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                propertyBar.setVisibility(View.VISIBLE);
                blendImage.setImageBitmap(resultBitmap);
                break;
            case 4:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                propertyBar.setVisibility(View.VISIBLE);
                blendImage.setImageBitmap(resultBitmap);
                break;
            case 5:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                propertyBar.setVisibility(View.VISIBLE);
                blendImage.setImageBitmap(resultBitmap);
                break;
            case 6:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                propertyBar.setVisibility(View.VISIBLE);
                blendImage.setImageBitmap(resultBitmap);
                break;
            case 7:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                propertyBar.setVisibility(View.VISIBLE);
                blendImage.setImageBitmap(resultBitmap);
                break;
            case 8:
                layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                propertyBar.setVisibility(View.VISIBLE);
                blendImage.setImageBitmap(resultBitmap);
                break;
            default:
                break;
        }
    }

    /**
     * onBackPressed calls isLoaded on mInterstitialAd, so this must have run first.
     */
    public void loadInterstitialAd()
    {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full1));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed()
    {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Set after show. When the ad closes, the next ad is loaded, MainActivity is opened
            // and this screen is finished.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Edit_Image.this.loadInterstitialAd();
                    Intent intent = new Intent(Edit_Image.this.getApplicationContext(), MainActivity.class);
                    Edit_Image.this.startActivity(intent);
                    Edit_Image.this.finish();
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
        // SaveClickListener disables saving, so it is turned back on whenever the screen comes
        // back.
        saveImage.setEnabled(true);
        if (editor_collection_container.getVisibility() == View.VISIBLE)
        {
            editor_collection_container.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        saveImage.setEnabled(true);
        if (editor_collection_container.getVisibility() == View.VISIBLE)
        {
            editor_collection_container.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps items and canva in step with an image sticker's edit, delete and raise events.
     */
    class ImageStickerListener implements ImageStickerView.EditListener {
        final ImageStickerView sticker;

        ImageStickerListener(ImageStickerView sticker) {
            this.sticker = sticker;
        }

        @Override
        public void onDelete() {
            items.remove(sticker);
            canva.removeView(sticker);
        }

        @Override
        public void onEdit(ImageStickerView stickerView) {
            // activeImageSticker must already be set, or this call fails.
            activeImageSticker.setInEdit(false);
            activeImageSticker = stickerView;
            activeImageSticker.setInEdit(true);
        }

        // Moves the touched sticker to the end of the list
        @Override
        public void onTop(ImageStickerView stickerView) {
            int index = items.indexOf(stickerView);
            if (index != items.size() - 1) {
                // Only the order in items changes here; the child order of canva is not touched.
                items.add(items.size(), (ImageStickerView) items.remove(index));
            }
        }
    }

    class TextItemListener implements TextStickerView.EditListener {
        final TextStickerView textItem;

        TextItemListener(TextStickerView textItem) {
            this.textItem = textItem;
        }

        @Override
        public void onDelete() {
            items.remove(textItem);
            canva.removeView(textItem);
        }

        @Override
        public void onEdit(TextStickerView textView) {
            // activeTextItem must already be set, or this call fails.
            activeTextItem.setInEdit(false);
            activeTextItem = textView;
            activeTextItem.setInEdit(true);
        }

        // Moves the touched text item to the end of the list
        @Override
        public void onTop(TextStickerView textView) {
            int index = items.indexOf(textView);
            if (index != items.size() - 1) {
                items.add(items.size(), (TextStickerView) items.remove(index));
            }
        }
    }

    class FontClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            scrollView.setVisibility(View.VISIBLE);
            textSizeSeekBar.setVisibility(View.INVISIBLE);
            if (textOptionsScroll.getVisibility() == View.VISIBLE) {
                textOptionsScroll.setVisibility(View.GONE);
            }
            loadFontStyles();
        }
    }

    class TextOptionsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            textOptionsScroll.setVisibility(View.VISIBLE);
            textSizeSeekBar.setVisibility(View.VISIBLE);
            if (scrollView.getVisibility() == View.VISIBLE) {
                scrollView.setVisibility(View.GONE);
            }
        }
    }

    class CloseTextToolsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            textSizeSeekBar.setVisibility(View.GONE);
            textOptionsScroll.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            showColorPicker(false);
        }
    }

    class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                // Edit frames are turned off only when both active items exist, so they are not
                // captured in the snapshot.
                if (hasItems && activeTextItem != null && activeImageSticker != null) {
                    activeTextItem.setInEdit(false);
                    activeImageSticker.setInEdit(false);
                }
                if (mySeekBar.getVisibility() == View.VISIBLE) {
                    mySeekBar.setVisibility(View.GONE);
                }
                canva.setDrawingCacheEnabled(true);
                // Copies the drawing cache, because destroyDrawingCache is called before the
                // bitmap is used for the last time.
                cachedBitmap = Bitmap.createBitmap(canva.getDrawingCache());
                savedBitmap = Bitmap.createBitmap(applyWatermark(getResources(), cachedBitmap));
                Final_View.setFinalImage(savedBitmap, "Nature Blend");
                System.out.println("mmmm" + cachedBitmap);
                // at least 5 MB must be free before saving
                if (getAvailableMemory() >= 5242880L) {
                    fileName = UUID.randomUUID().toString();
                    saveBitmapToFile(fileName, 100, savedBitmap);
                    Toast.makeText(getApplicationContext(), "saved image sucess", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Edit_Image.this, "Not Enogh Memory To Save Images", Toast.LENGTH_LONG).show();
                }
                canva.destroyDrawingCache();
                try {
                    startActivity(new Intent(Edit_Image.this, Final_View.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cachedBitmap.recycle();
                cachedBitmap = null;
                savedBitmap.recycle();
                canva.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stays disabled until onResume or onRestart turns it back on.
            saveImage.setEnabled(false);
            System.gc();
        }
    }

    class AddPhotoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (mySeekBar.getVisibility() == View.VISIBLE) {
                mySeekBar.setVisibility(View.GONE);
            }
            // Photos can only be added while caseNum is 1 to 7.
            if (caseNum < 8) {
                CharSequence[] options = {"Take Photo from Camera", "Choose from Gallery", "Cancel"};
                PopupDialog.Builder builder = new PopupDialog.Builder(Edit_Image.this);
                builder.setTitle("Add Photo!");
                builder.setItems(options, new PhotoSourceClickListener(options));
                builder.show();
            } else {
                Toast.makeText(Edit_Image.this, "Maximum image is selcted", Toast.LENGTH_LONG).show();
            }
        }

        class PhotoSourceClickListener implements DialogInterface.OnClickListener {
            final CharSequence[] options;

            PhotoSourceClickListener(CharSequence[] options) {
                this.options = options;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Options are matched by their label text, so these strings must equal the entries
                // in the options array.
                if (options[which].equals("Take Photo from Camera")) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The file name is the current time in milliseconds. The Uri is kept in a
                    // static field so the request-2 result can crop the same file.
                    mCapturedImageURI = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            String.valueOf(System.currentTimeMillis()) + ".jpg"));
                    intent.putExtra("output", mCapturedImageURI);
                    startActivityForResult(intent, 2);
                } else if (options[which].equals("Choose from Gallery")) {
                    Intent intent = new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // The local-only extra is added only on API 11 and later.
                    if (currentApiVersion >= 11) {
                        intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                    }
                    // Request code 1 is handled by the gallery branch of onActivityResult.
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                } else if (options[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        }
    }

    class AddTextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (mySeekBar.getVisibility() == View.VISIBLE) {
                mySeekBar.setVisibility(View.GONE);
            }
            if (editor_collection_container.getVisibility() == View.VISIBLE) {
                editor_collection_container.setVisibility(View.GONE);
            }
            second_lay.setVisibility(View.VISIBLE);
            if (buttonBar.getVisibility() == View.VISIBLE) {
                buttonBar.setVisibility(View.GONE);
            }
            textEditorLayout.setVisibility(View.VISIBLE);
            // Each time it opens, the text editor is reset to the word "Write", size 30, serif,
            // black, with no background.
            editText.setText("Write");
            textSizeSeekBar.setProgress(30);
            editText.setTypeface(Typeface.SERIF);
            editText.setTextColor(Color.BLACK);
            editText.setCursorVisible(true);
            editText.setBackground(null);
        }
    }

    class FolderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (mySeekBar.getVisibility() == View.VISIBLE) {
                mySeekBar.setVisibility(View.GONE);
            }
            if (editor_collection_container.getVisibility() == View.VISIBLE) {
                editor_collection_container.setVisibility(View.GONE);
            }
            second_lay.setVisibility(View.VISIBLE);
            if (textEditorLayout.getVisibility() == View.VISIBLE) {
                textEditorLayout.setVisibility(View.GONE);
            }
            // Cleared before inflating, so repeated taps do not stack folder layouts.
            second_lay.removeAllViews();
            // GetImageClickListener uses mInflater too, so it must be assigned before that
            // listener runs.
            mInflater = LayoutInflater.from(Edit_Image.this);
            folder_color_target = (LinearLayout) mInflater.inflate(R.layout.folder, second_lay, false);
            second_lay.addView(folder_color_target);
            addFolderThumbnails();
        }
    }

    class GetImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (mySeekBar.getVisibility() == View.VISIBLE) {
                mySeekBar.setVisibility(View.GONE);
            }
            editor_collection_container.setVisibility(View.VISIBLE);
            // Cleared before inflating, so repeated taps leave only one get_image layout.
            editor_collection_container.removeAllViews();
            get_lay = (LinearLayout) mInflater.inflate(R.layout.get_image, editor_collection_container, false);
            editor_collection_container.addView(get_lay);
            addBorderThumbnails();
        }
    }
}
