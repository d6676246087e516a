/*
 * Responds to screen-off, screen-on and boot-completed broadcasts. On screen off and after boot it
 * disables the system keyguard and starts Fun_Guru_Lock_Final_Screen in a new task, clearing
 * anything above it. On screen on it briefly takes a partial wake lock. The static wasScreenOn
 * records the last screen state for other code to read.
 */
package com.ralvitix.gesture.screen.lock.app;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * Static because each broadcast may get a new receiver instance. It reads true until the first
	 * screen-off.
	 */
	public static boolean wasScreenOn = true;
	PowerManager.WakeLock wakeLock;

	@Override
	public void onReceive(final Context context, Intent intent) {
		if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
			// here screen state off
			wasScreenOn = false;
			KeyguardManager.KeyguardLock keyguardLock = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE))
					.newKeyguardLock("IN");
			keyguardLock.disableKeyguard();
			Intent lockIntent = new Intent(context, Fun_Guru_Lock_Final_Screen.class);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// NEW_TASK is required to start an activity from a receiver's non-activity context.
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lockIntent);
		} else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
			// screen state on
			PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "TAG");
			// The one-second timeout releases the lock by itself.
			wakeLock.acquire(1000);
			if (wakeLock != null && !wakeLock.isHeld()) {
				wakeLock.acquire(1000);
				wakeLock.release();
			}

			wasScreenOn = true;
			Intent lockIntent = new Intent(context, Fun_Guru_Lock_Final_Screen.class);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			KeyguardManager.KeyguardLock keyguardLock = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE))
					.newKeyguardLock("IN");
			keyguardLock.disableKeyguard();
			Intent lockIntent = new Intent(context, Fun_Guru_Lock_Final_Screen.class);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lockIntent);
		}
	}
}
