/*
 * Launch screen: on devices with runtime permissions it asks for storage and camera access, loads
 * a banner ad and the interstitial, and wires a promo image and a start button that opens
 * Edit_Image. A Timer started in onResume and cancelled in onPause pulses the start button every
 * two seconds on the UI thread. Back leads to GridActivity, after the interstitial is closed if
 * one was loaded, and finishes this screen.
 */
package com.bramerel.art.BlendCollageEditor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Timer;
import java.util.TimerTask;


public class MainActivity extends Activity {
	ImageButton startButton;
	protected static Uri selectedUri = null;
	private Timer timer;
	Animation animation;
	int sdkVersion = Build.VERSION.SDK_INT;
	String adUrl = "http://badge.example/BadgeAd/Android/startad.php?id=com.example.blendcollage";
	ImageView promoView;
	private InterstitialAd interstitialAd;

	/**
	 * Request code handed to requestPermissions so the result can be matched to this request.
	 */
	int permissionRequestCode = 1;
	/**
	 * All three are requested together; hasPermissions reports false if any one is missing.
	 */
	String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// requestPermissions does not block, so the layout and ads below load while the dialog is
		// shown; below API 23 hasPermissions returns true and no request is made.
		if (!hasPermissions(this, permissions))
		{
			requestPermissions(permissions, permissionRequestCode);
		}

		setContentView(R.layout.activity_main);

		NativeExpressAdView adView = (NativeExpressAdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		promoView = (ImageView) findViewById(R.id.pp);
		promoView.bringToFront();
		promoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://developer.example/");
				Intent it = new Intent();
				it.setData(uri);
				// NEW_TASK lets the promo page open in its own task.
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(it);
			}
		});

		loadInterstitialAd();

		startButton = (ImageButton) findViewById(R.id.start);
		startButton.setOnClickListener(new StartClickListener());

	}

	public void loadInterstitialAd() {
		// Create an InterstitialAd with the adUnitId from strings.xml.
		interstitialAd = new InterstitialAd(MainActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.full1));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		// Both branches end in GridActivity and finish(); with an ad ready, the move waits for the
		// ad's onAdClosed.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();

			interstitialAd.setAdListener(new AdListener() {
				public void onAdClosed() {
					super.onAdClosed();

					loadInterstitialAd();
					Intent i = new Intent(getApplicationContext(),
							GridActivity.class);
					startActivity(i);
					finish();
				}

			});
		} else {
			Intent i = new Intent(getApplicationContext(),
					GridActivity.class);
			startActivity(i);
			finish();
		}

	}


	@Override
	protected void onResume() {
		super.onResume();

		try {

			timer = new Timer();
			// Pulses the start button every 2000ms. Each onResume creates a new Timer, and onPause
			// cancels it.
			timer.schedule(new ButtonAnimationTask(), 0, 2000);

		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the pulse ticks while paused; onResume schedules them again on a new Timer.
		timer.cancel();
	}

	class StartClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			startActivity(new Intent(MainActivity.this, Edit_Image.class));
		}
	}

	class ButtonAnimationTask extends TimerTask {
		public void run() {
			// TimerTask runs on a background thread, so the animation is posted to the UI thread.
			runOnUiThread(new ButtonAnimationRunnable());
		}

		class ButtonAnimationRunnable implements Runnable {

			@Override
			public void run() {
				animateStartButton();
			}

		}
	}

	private void animateStartButton() {

		// Loads scale_in and then scale_out and starts each on the start button in turn.
		animation = AnimationUtils.loadAnimation(this, R.anim.scale_in);
		startButton.startAnimation(animation);

		animation = AnimationUtils.loadAnimation(this, R.anim.scale_out);
		startButton.startAnimation(animation);

	}

	/**
	 * Returns false at the first permission not granted. Returns true below API 23, where runtime
	 * checks do not apply, and also when context or permissions is null or the list is empty.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
			for (String permission : permissions) {
				if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}
}
