// Stand-in for Google Mobile Ads' AdListener (not served here): no ad loads, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only onAdClosed exists here; Google Mobile Ads' AdListener has more callbacks.
	 */
	public void onAdClosed() {
	}
}
