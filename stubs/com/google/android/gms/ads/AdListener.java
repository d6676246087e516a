/*
 * Stand-in for Google Mobile Ads' ad listener; ad services are not rebuilt here. The stand-in ads
 * never call it, since no ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
