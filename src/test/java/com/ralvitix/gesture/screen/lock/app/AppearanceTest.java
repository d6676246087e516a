package com.ralvitix.gesture.screen.lock.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppearanceTest extends Screens {

	/** Presses OK or cancel on the colour picker, which opens on blue. */
	static void answerColourPicker(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int colourOf(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	static void writeImage(File file, int width, int height, Bitmap.CompressFormat format) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 100, out);
		}
	}

	static void assertJpeg(File file) throws Exception {
		byte[] saved = Files.readAllBytes(file.toPath());
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8 }, new byte[] { saved[0], saved[1] });
	}

	static String hhmm() {
		return new SimpleDateFormat("hh:mm").format(new Date());
	}

	@Test
	public void advancedSettingsOpensEachScreenAndBackReturnsToTheMainScreen() {
		Fun_Guru_Advance_setting advanced = Robolectric.buildActivity(Fun_Guru_Advance_setting.class).setup().get();
		click(advanced, "Background");
		assertEquals(Fun_Guru_Background_Choose.class.getName(), nextStarted());
		click(advanced, "Name");
		assertEquals(Fun_Guru_Name_Set.class.getName(), nextStarted());
		click(advanced, "Time and date");
		assertEquals(Fun_Guru_Time_Set.class.getName(), nextStarted());
		advanced.onBackPressed();
		assertEquals(Fun_Guru_Settings.class.getName(), nextStarted());
		assertTrue(advanced.isFinishing());
	}

	@Test
	public void gestureColourIsSavedOnOkKeptOnCancelAndDrawnByBothOverlays() {
		Fun_Guru_Advance_setting advanced = Robolectric.buildActivity(Fun_Guru_Advance_setting.class).setup().get();
		View button = advanced.findViewById(R.id.highlight_color);
		assertHasRoom(button);
		assertEquals(Color.WHITE, colourOf(button));
		button.performClick();
		answerColourPicker(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.BLUE, prefs().getInt("gesturecolor", 0));
		assertEquals(Color.BLUE, colourOf(button));

		click(advanced, "Gesture colour");
		answerColourPicker(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Color.BLUE, colourOf(button));

		GestureOverlayView recording = (GestureOverlayView) Robolectric.buildActivity(Fun_Guru_Signaturefile.class).setup().get().findViewById(R.id.gestures);
		assertEquals(Color.BLUE, recording.getGestureColor());
		GestureOverlayView lock = (GestureOverlayView) Robolectric.buildActivity(Fun_Guru_Lock_Final_Screen.class).setup().get().findViewById(R.id.gestures);
		assertEquals(Color.BLUE, lock.getGestureColor());
	}

	@Test
	public void builtInTilesSaveTheirWordKey() {
		String[] words = { "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelwe", "thirteen" };
		for (int tile = 1; tile <= words.length; tile++) {
			Fun_Guru_Background_Choose choose = Robolectric.buildActivity(Fun_Guru_Background_Choose.class).setup().get();
			GridView grid = (GridView) choose.findViewById(R.id.gridviewonesig);
			assertEquals(14, grid.getCount());
			assertHasRoom(grid);
			assertTrue(grid.getChildCount() > 0);
			grid.performItemClick(null, tile, tile);
			assertEquals(words[tile - 1], prefs().getString("img", null));
			assertTrue(prefs().getBoolean("getwall", false));
			assertTrue(choose.isFinishing());
		}
	}

	@Test
	public void galleryTileSavesThePickedImageAsJpeg() throws Exception {
		Fun_Guru_Background_Choose choose = Robolectric.buildActivity(Fun_Guru_Background_Choose.class).setup().get();
		((GridView) choose.findViewById(R.id.gridviewonesig)).performItemClick(null, 0, 0);
		Intent chooser = shadowOf(choose).getNextStartedActivityForResult().intent;
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("true", pick.getStringExtra("crop"));
		File output = new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(".Image", output.getParentFile().getName());

		writeImage(output, 40, 60, Bitmap.CompressFormat.PNG);
		shadowOf(choose).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent());
		assertEquals(output.getAbsolutePath(), prefs().getString("backstorepath", null));
		assertFalse(prefs().getBoolean("getwall", true));
		assertJpeg(output);

		// A photo that the gallery hands back is copied; the user's own file is left as it was.
		File photo = new File(app().getFilesDir(), "photo.png");
		writeImage(photo, 40, 60, Bitmap.CompressFormat.PNG);
		byte[] original = Files.readAllBytes(photo.toPath());
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				MatrixCursor rows = new MatrixCursor(projection);
				rows.addRow(new Object[] { photo.getAbsolutePath() });
				return rows;
			}
			public String getType(Uri uri) { return null; }
			public Uri insert(Uri uri, ContentValues values) { return null; }
			public int delete(Uri uri, String selection, String[] args) { return 0; }
			public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		});
		((GridView) choose.findViewById(R.id.gridviewonesig)).performItemClick(null, 0, 0);
		chooser = shadowOf(choose).getNextStartedActivityForResult().intent;
		shadowOf(choose).receiveResult(chooser, android.app.Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		assertArrayEquals(original, Files.readAllBytes(photo.toPath()));
		File copy = new File(prefs().getString("backstorepath", null));
		assertEquals(".Image", copy.getParentFile().getName());
		assertJpeg(copy);
	}

	@Test
	public void nameScreenSavesEachChoiceAndKeepsTheSavedColour() {
		prefs().edit().putInt("color", Color.RED).commit();
		Fun_Guru_Name_Set name = Robolectric.buildActivity(Fun_Guru_Name_Set.class).setup().get();
		TextView preview = (TextView) name.findViewById(R.id.set_name);
		assertEquals(View.INVISIBLE, preview.getVisibility());
		name.findViewById(R.id.btn_name).performClick();
		assertTrue(prefs().getBoolean("nameboolean", false));
		assertEquals(View.VISIBLE, preview.getVisibility());

		String[] typed = { "Alice", "Bob", "" };
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE };
		String[] saved = { "Alice", "Alice", "" };
		for (int i = 0; i < typed.length; i++) {
			click(name, "Name");
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) prompt.findViewById(R.id.editTextDialogUserInputlover)).setText(typed[i]);
			prompt.getButton(buttons[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(saved[i], prefs().getString("displayname", null));
		}
		assertEquals(Color.RED, preview.getCurrentTextColor());

		click(name, "Colour");
		answerColourPicker(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.BLUE, prefs().getInt("color", 0));
		assertEquals(Color.BLUE, preview.getCurrentTextColor());
	}

	@Test
	public void fontPickersSaveTheFontTheyShow() {
		Fun_Guru_Name_Set name = Robolectric.buildActivity(Fun_Guru_Name_Set.class).setup().get();
		Fun_Guru_Time_Set time = Robolectric.buildActivity(Fun_Guru_Time_Set.class).setup().get();
		for (int i = 1; i <= 15; i++) {
			int id = app().getResources().getIdentifier("font" + i, "id", app().getPackageName());
			for (android.app.Activity screen : new android.app.Activity[] { name, time }) {
				prefs().edit().remove("Set_Font").commit();
				click(screen, "Font");
				Dialog picker = ShadowDialog.getLatestDialog();
				TextView font = (TextView) picker.findViewById(id);
				font.performClick();
				assertEquals(font.getText().toString(), prefs().getString("Set_Font", null));
				assertFalse(picker.isShowing());
			}
		}
	}

	@Test
	public void timeScreenSavesEachChoiceAndTicks() throws Exception {
		ActivityController<Fun_Guru_Time_Set> controller = Robolectric.buildActivity(Fun_Guru_Time_Set.class).setup();
		Fun_Guru_Time_Set time = controller.get();
		TextView clock = (TextView) time.findViewById(R.id.datetimeloversig);
		TextView date = (TextView) time.findViewById(R.id.datetime1loversig);
		time.findViewById(R.id.btn_time_image).performClick();
		time.findViewById(R.id.btn_date_image).performClick();
		assertTrue(prefs().getBoolean("timeboolean", false));
		assertTrue(prefs().getBoolean("dateboolean", false));
		assertEquals(View.VISIBLE, clock.getVisibility());
		assertEquals(View.VISIBLE, date.getVisibility());

		// 24 h on a device not set to 24-hour format shows the time as the lock screen does.
		click(time, "24 hours");
		assertTrue(prefs().getBoolean("time", false));
		assertEquals(hhmm(), clock.getText().toString());
		click(time, "12 hours");
		assertFalse(prefs().getBoolean("time", true));

		click(time, "Digital clock");
		assertTrue(prefs().contains("clock"));
		click(time, "Colour");
		answerColourPicker(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.BLUE, prefs().getInt("color", 0));
		assertEquals(Color.BLUE, clock.getCurrentTextColor());

		date.setText("");
		for (int wait = 0; wait < 50 && date.getText().length() == 0; wait++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals(new SimpleDateFormat("EEEE, MMMM dd ").format(new Date()), date.getText().toString());

		// Closed, the screen stops ticking; a tick already under way may still land first.
		controller.pause().stop().destroy();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		date.setText("");
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", date.getText().toString());
	}

	@Test
	public void lockScreenShowsWhatTheSettingsSaved() {
		prefs().edit().putString("img", "three").putBoolean("getwall", true).putBoolean("nameboolean", true)
				.putString("displayname", "Alice").putInt("color", Color.RED).putString("Set_Font", "Diner.otf")
				.putBoolean("timeboolean", true).putBoolean("dateboolean", false).commit();
		Fun_Guru_Lock_Final_Screen lock = Robolectric.buildActivity(Fun_Guru_Lock_Final_Screen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertEquals(R.drawable.background_2, drawableOf(lock.findViewById(R.id.relPhotoViewloversig)));
		TextView name = (TextView) lock.findViewById(R.id.txtScNameloversig);
		assertEquals("Alice", name.getText().toString());
		assertEquals(Color.RED, name.getCurrentTextColor());
		TextView clock = (TextView) lock.findViewById(R.id.txtScTimeloversig);
		assertEquals(View.VISIBLE, clock.getVisibility());
		assertEquals(hhmm(), clock.getText().toString());
		assertEquals(Color.RED, clock.getCurrentTextColor());
		assertNotEquals(android.graphics.Typeface.DEFAULT, clock.getTypeface());
		assertEquals(View.INVISIBLE, lock.findViewById(R.id.txtScDateloversig).getVisibility());
	}

	@Test
	public void lockScreenShowsTheGalleryImage() throws Exception {
		File picked = new File(app().getFilesDir(), "picked.jpg");
		writeImage(picked, 30, 50, Bitmap.CompressFormat.JPEG);
		prefs().edit().putBoolean("getwall", false).putString("backstorepath", picked.getPath()).commit();
		Fun_Guru_Lock_Final_Screen lock = Robolectric.buildActivity(Fun_Guru_Lock_Final_Screen.class).setup().get();
		Bitmap shown = ((BitmapDrawable) lock.findViewById(R.id.relPhotoViewloversig).getBackground()).getBitmap();
		assertEquals(30, shown.getWidth());
		assertEquals(50, shown.getHeight());
	}
}
