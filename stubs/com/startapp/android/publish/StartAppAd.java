/*
 * Stand-in for StartApp's ad; ad services are not rebuilt here. It never loads or shows an ad.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	public boolean showAd() {
		return false;
	}

	public void onBackPressed() {
	}
}
