/*
 * Stand-in for Google Mobile Ads' interstitial; ad services are not rebuilt here. No ad ever
 * loads, so isLoaded() is always false and every "show the ad if loaded, else go on" goes on.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
