package com.ralvitix.gesture.screen.lock.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Screens {

	static ComponentName component(Class<?> type) {
		return new ComponentName(app(), type);
	}

	@Test
	public void opensFullScreenWithTheSwitchFromSavedLockcheck() {
		Fun_Guru_Settings screen = openOffline();
		assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.switchoff, drawableOf(screen.findViewById(R.id.btnEnaOnOff)));

		prefs().edit().putBoolean("lockcheck", true).commit();
		assertEquals(R.drawable.switch_on, drawableOf(openOffline().findViewById(R.id.btnEnaOnOff)));
	}

	@Test
	public void lockSwitchTurnsTheLockOnAndOffFromTheSavedState() {
		prefs().edit().putBoolean("sigcheck", true).commit();
		openOffline().findViewById(R.id.btnEnaOnOff).performClick();
		assertEquals(component(Fun_Guru_LockUnlockService.class), shadowOf(app()).getNextStartedService().getComponent());
		assertTrue(prefs().getBoolean("lockcheck", false));

		// Reopened with the lock on, one tap turns it off.
		Fun_Guru_Settings reopened = openOffline();
		reopened.findViewById(R.id.btnEnaOnOff).performClick();
		assertEquals(component(Fun_Guru_LockUnlockService.class), shadowOf(app()).getNextStoppedService().getComponent());
		assertFalse(prefs().getBoolean("lockcheck", true));
		assertEquals(R.drawable.switchoff, drawableOf(reopened.lockbutton));
	}

	@Test
	public void lockSwitchWithoutARecordedGestureAsksForOne() {
		openOffline().findViewById(R.id.btnEnaOnOff).performClick();
		assertEquals("Please draw the Signature", ShadowToast.getTextOfLatestToast());
		assertEquals(Fun_Guru_Signaturefile.class.getName(), nextStarted());
		assertNull(shadowOf(app()).getNextStartedService());
		assertFalse(prefs().getBoolean("lockcheck", true));
	}

	@Test
	public void recordGestureOpensTheRecordingScreen() {
		click(openOffline(), "Record gesture");
		assertEquals(Fun_Guru_Signaturefile.class.getName(), nextStarted());
	}

	@Test
	public void previewOpensTheLockScreenOnlyOnceAGestureIsRecorded() {
		Fun_Guru_Settings screen = openOffline();
		click(screen, "Preview lock screen");
		assertEquals("Please draw the Signature", ShadowToast.getTextOfLatestToast());
		assertEquals(Fun_Guru_Signaturefile.class.getName(), nextStarted());

		prefs().edit().putBoolean("sigcheck", true).commit();
		click(screen, "Preview lock screen");
		assertEquals(Fun_Guru_Lock_Final_Screen.class.getName(), nextStarted());
	}

	@Test
	public void advancedSettingsReplacesThisScreen() {
		Fun_Guru_Settings screen = openOffline();
		click(screen, "Advanced settings");
		assertEquals(Fun_Guru_Advance_setting.class.getName(), nextStarted());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backOpensTheExitScreen() {
		Fun_Guru_Settings screen = openOffline();
		screen.onBackPressed();
		assertEquals(Activity_Exit.class.getName(), nextStarted());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void rateOpensTheStorePageAndTheWebPageWhenNothingHandlesMarket() {
		Fun_Guru_Settings screen = openOffline();
		click(screen, "Rate");
		Intent market = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + app().getPackageName(), market.getDataString());

		Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=" + app().getPackageName()));
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
		shadowOf(app()).checkActivities(true);
		click(screen, "Rate");
		assertEquals(web.getDataString(), shadowOf(app()).getNextStartedActivity().getDataString());
	}
}
