package com.ralvitix.gesture.screen.lock.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Screens {
	@Test
	public void opensFullScreenWithTheSwitchFromSavedLockcheck() {
		Fun_Guru_Settings screen = openOffline();
		assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.switchoff, drawableOf(screen.findViewById(R.id.btnEnaOnOff)));

		prefs().edit().putBoolean("lockcheck", true).commit();
		assertEquals(R.drawable.switch_on, drawableOf(openOffline().findViewById(R.id.btnEnaOnOff)));
	}
}
