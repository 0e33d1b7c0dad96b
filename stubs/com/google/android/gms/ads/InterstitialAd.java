// Stand-in for Google Mobile Ads' InterstitialAd (not served here): no ad ever loads, so
// isLoaded answers false and callers take their no-ad path.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	/**
	 * This shows nothing, unlike a loaded interstitial.
	 */
	public void show() {
	}

	public void setAdListener(AdListener listener) {
	}
}
