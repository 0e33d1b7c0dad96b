/*
 * Home list screen showing a grid of titles with thumbnails through ImageNameAdapter, above a
 * banner ad. Back asks for confirmation and, on "Yes", closes the app's activities with
 * finishAffinity.
 */
package com.bramerel.art.BlendCollageEditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import unnamed.ImageNameAdapter;

public class GridActivity extends Activity {
	/**
	 * titles and thumbnailIds are parallel arrays: entry i's label goes with image i, so both need
	 * the same length (seven each) and the same order.
	 */
	public static String[] titles = { "Man Hairstyles 2017",
			"Pixel Effect Photo Editor", "Calligraphy Name",
			"Boys Photo Editor 2017", "Superimpos Pictures", "Pip College Maker",
			"Text Photo Collage Editor" };
	public static int[] thumbnailIds = { R.drawable.image, R.drawable.images1,
			R.drawable.images3, R.drawable.images2, R.drawable.images4,
			R.drawable.images5, R.drawable.images6 };
	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridview);
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		gridView = (GridView) findViewById(R.id.gv);
		ImageNameAdapter adapter = new ImageNameAdapter(this, titles,
				thumbnailIds);
		gridView.setAdapter(adapter);


	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.attention)
				.setTitle("Alert")
				.setMessage("Are you sure you want to exit?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								// finishAffinity finishes this activity and those below it in the
								// task that share its affinity, closing the app rather than
								// stepping back.
								finishAffinity();
							}
						}).setNegativeButton("No", null).show();
	}
}
