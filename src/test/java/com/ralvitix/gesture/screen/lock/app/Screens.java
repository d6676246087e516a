package com.ralvitix.gesture.screen.lock.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests and the start share: the app's preferences, its screens and a user's taps. */
class Screens {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	/** The main screen as the launcher opens it, with no network, so no links are fetched. */
	static Fun_Guru_Settings openOffline() {
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		return Robolectric.buildActivity(Fun_Guru_Settings.class).setup().get();
	}

	/** The main screen as the launcher opens it, its links fetched from link, once they are shown. */
	static Fun_Guru_Settings mainScreen(String link) throws Exception {
		ActivityController<Fun_Guru_Settings> controller = Robolectric.buildActivity(Fun_Guru_Settings.class);
		controller.get().link = link;
		Fun_Guru_Settings screen = controller.setup().get();
		awaitBackgroundTasks();
		return screen;
	}

	static int drawableOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The class of the activity that the app started last. */
	static String nextStarted() {
		return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
	}

	/** Waits for the AsyncTasks started so far, then runs what they posted to the main thread. */
	static void awaitBackgroundTasks() throws Exception {
		FutureTask<Void> barrier = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(barrier);
		barrier.get(20, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lays the screen out as a user sees it and checks that the view is given room on it. */
	static void assertHasRoom(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		Rect shown = new Rect();
		assertTrue("no room for " + view, view.getGlobalVisibleRect(shown) && shown.height() > 0);
	}

	/** Clicks the control that shows this word, as a user taps it. */
	static void click(Activity activity, String word) {
		View view = find(activity.getWindow().getDecorView(), word);
		assertTrue("no control shows " + word, view != null && view.performClick());
	}

	private static View find(View view, String word) {
		if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), word);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
