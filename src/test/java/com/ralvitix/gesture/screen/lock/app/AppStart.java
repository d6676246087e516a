package com.ralvitix.gesture.screen.lock.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import applinks.AppLinksServer;

/**
 * The start: `mvn -q test -Dtest=AppStart` launches the launcher activity under Robolectric, its
 * links fetched from the stand-in app-links server on this machine, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends Screens {
	@Test
	public void start() throws Exception {
		AppLinksServer server = new AppLinksServer(new File("stubs/applinks"));
		try {
			Fun_Guru_Settings screen = mainScreen(server.url(AppLinksServer.FRONT_PATH));
			System.out.println("== " + screen.getString(R.string.app_name) + " ==");
			print(screen.getWindow().getDecorView());
			System.out.println("Lock switch: "
					+ (drawableOf(screen.lockbutton) == R.drawable.switch_on ? "on" : "off"));
			GridView links = (GridView) screen.findViewById(R.id.bottom_gridview);
			for (int i = 0; links != null && i < links.getCount(); i++) {
				View row = links.getAdapter().getView(i, null, links);
				System.out.println("More apps: " + ((TextView) row.findViewById(R.id.bottom_name)).getText());
			}
		} finally {
			server.stop();
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("[" + ((TextView) view).getText() + "]");
		}
		if (view instanceof ViewGroup && !(view instanceof GridView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
