/*
 * Stand-in for StartApp's SDK set-up; ad services are not rebuilt here. It does nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String applicationId, boolean returnAds) {
	}
}
