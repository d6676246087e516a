package com.ralvitix.gesture.screen.lock.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import applinks.AppLinksServer;

@RunWith(RobolectricTestRunner.class)
public class LinksTest extends Screens {
	static final Set<String> OTHER_APPS = Set.of("Bright Torch", "Star Notes", "Pocket Clock", "Daily Notes");
	final AppLinksServer server;

	public LinksTest() throws Exception {
		server = new AppLinksServer(new File("stubs/applinks"));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	Activity_Exit exitScreen() throws Exception {
		ActivityController<Activity_Exit> controller = Robolectric.buildActivity(Activity_Exit.class);
		controller.get().allapplink = server.url(AppLinksServer.EXIT_PATH);
		Activity_Exit screen = controller.setup().get();
		awaitBackgroundTasks();
		return screen;
	}

	/** Taps the first entry of a list of links and checks the store page it opens. */
	static void tapOpensItsStorePage(AdapterView<?> links, String packageName) {
		links.performItemClick(null, 0, 0);
		assertEquals("market://details?id=" + packageName, shadowOf(app()).getNextStartedActivity().getDataString());
	}

	@Test
	public void mainScreenShowsTwoOtherAppsPickedFromTheServer() throws Exception {
		Fun_Guru_Settings screen = mainScreen(server.url(AppLinksServer.FRONT_PATH));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.link_layout).getVisibility());
		AdapterView<?> grid = (AdapterView<?>) screen.findViewById(R.id.bottom_gridview);
		assertEquals(2, grid.getCount());
		assertHasRoom(grid);
		assertEquals(2, grid.getChildCount());
		Set<String> names = new HashSet<String>();
		ImageView icon = null;
		for (int i = 0; i < 2; i++) {
			View row = grid.getChildAt(i);
			names.add(((TextView) row.findViewById(R.id.bottom_name)).getText().toString());
			icon = (ImageView) row.findViewById(R.id.bottom_icon);
		}
		assertEquals(2, names.size());
		assertTrue(OTHER_APPS.containsAll(names));
		for (int wait = 0; wait < 100 && icon.getDrawable() == null; wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("the icon loads through Universal Image Loader", icon.getDrawable());
		tapOpensItsStorePage(grid, ((ExitItem.AllLinkData) grid.getItemAtPosition(0)).getPkgName());
	}

	@Test
	public void mainScreenShowsNoLinksWhenTheServerCannotBeReached() throws Exception {
		String link = server.url(AppLinksServer.FRONT_PATH);
		server.stop();
		Fun_Guru_Settings screen = mainScreen(link);
		assertEquals(View.GONE, screen.findViewById(R.id.link_layout).getVisibility());
		assertNull(screen.findViewById(R.id.bottom_gridview));
	}

	@Test
	public void exitScreenListsEveryOtherApp() throws Exception {
		Activity_Exit exit = exitScreen();
		ListView list = (ListView) exit.findViewById(R.id.listView_exit);
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.exit_page_appname)).getText().toString());
			assertEquals(View.VISIBLE, row.findViewById(R.id.exit_page_rating).getVisibility());
		}
		assertEquals(OTHER_APPS, names);
		tapOpensItsStorePage(list, ((ExitItem.AllLinkData) list.getItemAtPosition(0)).getPkgName());
	}

	@Test
	public void exitScreenOfflineAsksForTheInternet() throws Exception {
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		exitScreen();
		assertEquals("Please Connect Internet !!!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void exitScreenNoReturnsYesEndsTheProcessBackStays() throws Exception {
		Activity_Exit exit = exitScreen();
		exit.onBackPressed();
		assertFalse(exit.isFinishing());

		exit.findViewById(R.id.btn_no).performClick();
		assertEquals(Fun_Guru_Settings.class.getName(), nextStarted());
		assertTrue(exit.isFinishing());

		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			exitScreen().findViewById(R.id.btn_yes).performClick();
			fail("Yes must end the process");
		} catch (SecurityException exited) {
			assertEquals("exit 0", exited.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
