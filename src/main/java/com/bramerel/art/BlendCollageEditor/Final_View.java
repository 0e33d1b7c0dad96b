/*
 * Shows the finished picture held in the static sharedImage, which setShareContent must fill
 * before this activity starts, since onCreate reads it straight away. The share, Facebook and
 * Instagram buttons each write the picture to external storage through saveImage and then hand the
 * resulting file URI to another app via an ACTION_SEND intent. A Timer started in onResume and
 * cancelled in onPause shakes the store button every two seconds on the UI thread. Pressing back
 * shows the interstitial ad when one is loaded, then opens Edit_Image once the ad is closed.
 */
package com.bramerel.art.BlendCollageEditor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class Final_View extends Activity {
	/**
	 * Static, so it outlives any single activity; setShareContent writes it and the share
	 * listeners send it as the subject or sms_body text.
	 */
	private static String shareText;
	ImageView finalView;
	ImageButton facebookButton, instagramButton, shareButton, playStoreButton;
	public static Bitmap sharedImage;
	private Timer timer;
	private InterstitialAd interstitialAd;
	/**
	 * Set by saveImage and read by every share listener to build the file: URI, so it only points
	 * at a written picture after saveImage has returned true.
	 */
	File savedFile;
	Animation shakeAnimation;
	LinearLayout buttonBar;
	String savedPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_final_view);
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Starts loading the interstitial now so it may be ready by the time onBackPressed checks
		// isLoaded.
		loadInterstitialAd();
		finalView = (ImageView) findViewById(R.id.final_view);
		facebookButton = (ImageButton) findViewById(R.id.button);
		instagramButton = (ImageButton) findViewById(R.id.button2);
		shareButton = (ImageButton) findViewById(R.id.button3);
		playStoreButton = (ImageButton) findViewById(R.id.playstore);
		buttonBar = (LinearLayout) findViewById(R.id.buttonbar);

		finalView.setImageBitmap(sharedImage);
		shareButton.setOnClickListener(new ShareClickListener());
		instagramButton.setOnClickListener(new InstagramShareListener());
		facebookButton.setOnClickListener(new FacebookShareListener());
		playStoreButton.setOnClickListener(new PlayStoreClickListener());

	}

	/**
	 * Each call replaces the interstitialAd field with a new ad, so any listener set on the
	 * previous one no longer applies to the field.
	 */
	public void loadInterstitialAd() {
		// Create an InterstitialAd with the adUnitId from strings.xml.
		interstitialAd = new InterstitialAd(Final_View.this);
		interstitialAd.setAdUnitId(getString(R.string.full1));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		// With no ad ready, back behaves normally; with one, navigation to Edit_Image waits until
		// the ad is closed, and finish() removes this screen from the stack.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();

			interstitialAd.setAdListener(new AdListener() {
				public void onAdClosed() {
					super.onAdClosed();

					loadInterstitialAd();
					Intent i = new Intent(getApplicationContext(),
							Edit_Image.class);
					startActivity(i);
					finish();
				}

			});
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Returns true only when the package manager can resolve the package; NameNotFoundException
	 * means it is not installed.
	 */
	private boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	class ShareClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// The fixed name means each share overwrites the previous file; if writing fails the
			// click does nothing.
			if (!saveImage("image.png", 100, sharedImage)) {
				return;
			}

			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.putExtra("sms_body", shareText);
			// JPEG matches the format saveImage writes, despite the ".png" in the file name.
			sharingIntent.setType("image/jpeg");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Made With Android App- Blend Pic Collage Maker");
			sharingIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file:" + savedFile));
			startActivity(Intent.createChooser(sharingIntent,
					"Share image by..."));
		}

	}

	/**
	 * Must be called before this activity is launched, because onCreate shows sharedImage and the
	 * listeners save it.
	 */
	public static void setShareContent(Bitmap bitmap, String text) {
		sharedImage = bitmap;
		shareText = text;
	}

	/**
	 * Callback for the media scan; the scan result is not used.
	 */
	class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

		@Override
		public void onScanCompleted(String path, Uri uri) {
		}
	}


	/**
	 * Writes b as JPEG at the given quality (0-100) into "Blend Collage" on external storage. The
	 * file is named fileName + ".jpg", so "image.png" becomes "image.png.jpg". Every exception is
	 * swallowed; the result is false when the folder or file cannot be opened or written.
	 */
	public boolean saveImage(String fileName, int quality, Bitmap b) {
		FileOutputStream fos;
		try {
			String stringPath = Environment.getExternalStorageDirectory()
					.toString() + "/Blend Collage/";
			File f1 = new File(stringPath);

			f1.mkdirs();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;

			// savedPath and savedFile are set before the write, so they change even when the write
			// then fails.
			savedPath = stringPath + fileName + ".jpg";
			savedFile = new File(stringPath, fileName + ".jpg");
			fos = new FileOutputStream(savedFile);

			try {
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				try {
					// If b is null the NullPointerException is caught, so the empty file is still
					// closed, scanned and reported as saved.
					b.compress(Bitmap.CompressFormat.JPEG, quality, bos);
					bos.flush();
				} catch (NullPointerException e) {
				}

				bos.close();
				// Asks the media scanner to index the new file so gallery apps can find it.
				MediaScannerConnection
						.scanFile(this,
								new String[] { savedFile.toString() },
								null,
								new ScanCompletedListener());
				return true;
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		} catch (FileNotFoundException e) {
		}
		return false;

	}

	class FacebookShareListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// The network check decides first: offline shows a toast even if Facebook is
			// installed. Except when saving fails, every path leaves the button disabled;
			// onResume, onRestart and onPause enable it again.
			boolean installed = isAppInstalled("com.facebook.katana");
			if (!isNetworkAvailable()) {
				Toast.makeText(Final_View.this,
						"Check your Internet connection", Toast.LENGTH_LONG)
						.show();
			} else {
				if (installed) {
					if (!saveImage("image.png", 100, sharedImage)) {
						return;
					}
					Intent facebookIntent = new Intent();
					facebookIntent.setAction(Intent.ACTION_SEND);
					// setPackage limits the send intent to the Facebook app instead of showing a
					// chooser.
					facebookIntent.setPackage("com.facebook.katana");
					facebookIntent.setType("image/jpeg");
					facebookIntent.putExtra(Intent.EXTRA_SUBJECT, shareText);
					facebookIntent.putExtra(Intent.EXTRA_STREAM,
							Uri.parse("file:" + savedFile));
					startActivity(facebookIntent);
					facebookButton.setEnabled(false);
				} else {
					Toast.makeText(Final_View.this,
							"Facebook App is not installed", Toast.LENGTH_LONG)
							.show();
				}
			}
			facebookButton.setEnabled(false);
		}
	}

	class InstagramShareListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// Same order as the Facebook listener: network, then installed, then save and send;
			// apart from a failed save, the button ends up disabled.
			boolean installed = isAppInstalled("com.instagram.android");
			if (!isNetworkAvailable()) {
				Toast.makeText(Final_View.this,
						"Check your Internet connection", Toast.LENGTH_LONG)
						.show();
			} else {
				if (installed) {
					if (!saveImage("image.png", 100, sharedImage)) {
						return;
					}
					Intent instagramIntent = new Intent();
					instagramIntent.setAction(Intent.ACTION_SEND);
					instagramIntent.setPackage("com.instagram.android");
					instagramIntent.setType("image/jpeg");
					instagramIntent.putExtra(Intent.EXTRA_SUBJECT, shareText);
					instagramIntent.putExtra(Intent.EXTRA_STREAM,
							Uri.parse("file:" + savedFile));
					startActivity(instagramIntent);
				} else {
					Toast.makeText(Final_View.this,
							"Instagram App is not installed",
							Toast.LENGTH_LONG).show();
				}
			}
			instagramButton.setEnabled(false);
		}
	}

	class PlayStoreClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// Opens the store page in whatever app handles ACTION_VIEW for that web address, only
			// when a network is connected.
			if (isNetworkAvailable()) {
				Intent viewIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
				startActivity(viewIntent);
			} else
				Toast.makeText(Final_View.this,
						"Check your Internet connection", Toast.LENGTH_LONG)
						.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {

			timer = new Timer();
			// First run is immediate, then every 2000ms. Each onResume creates a new Timer, and
			// onPause cancels it.
			timer.schedule(new AnimationTimerTask(), 0, 2000);

		} catch (Exception e) {
			e.printStackTrace();
		}

		facebookButton.setEnabled(true);
		instagramButton.setEnabled(true);
	}

	class AnimationTimerTask extends TimerTask {
		public void run() {
			// TimerTask runs on the Timer's background thread, and views may only be animated on
			// the UI thread, hence runOnUiThread.
			runOnUiThread(new ShakeRunnable());
		}

		class ShakeRunnable implements Runnable {

			@Override
			public void run() {
				startShakeAnimation();
			}

		}
	}

	private void startShakeAnimation() {
		// A new animation is loaded on every tick and started on the store button.
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		playStoreButton.startAnimation(shakeAnimation);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		facebookButton.setEnabled(true);
		instagramButton.setEnabled(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the shake ticks while paused; onResume creates a new Timer. The share buttons are
		// re-enabled here so they work after returning from another app.
		timer.cancel();
		facebookButton.setEnabled(true);
		instagramButton.setEnabled(true);
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// False when there is no active network or it is not connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity on key down and still passes the event on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
