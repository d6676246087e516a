/*
 * Shows a grid of fourteen background choices and saves the user's pick to the default shared
 * preferences. Tapping one of cells 1 to 13 saves a word key under "img" with "getwall" true, then
 * closes the screen. Cell 0 opens an image picker with crop extras. Its result goes through
 * onActivityResult into imageFromGallery, which re-encodes the image as JPEG under the external
 * ".Image" directory and saves that path under "backstorepath" with "getwall" false. getTempFile
 * and the result handler share filec, the last temporary file path it created.
 */
package com.ralvitix.gesture.screen.lock.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Fun_Guru_Background_Choose extends Activity {

	/**
	 * Word key of the last built-in background chosen, also written to preferences under "img".
	 */
	public static String img;
	static int position;
	File file;
	/**
	 * Index of the tapped grid cell, used to choose the branch in the click handler.
	 */
	int pic;
	/**
	 * Value written under "getwall": true for a built-in background, false for an image from the
	 * gallery or crop output.
	 */
	boolean check_gal_def;
	/**
	 * Created at field initialisation with this activity, and used only in onBackPressed.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Set by each successful getTempFile call, so it always names the most recently generated
	 * temporary path.
	 */
	File filec;
	SharedPreferences share;
	SharedPreferences.Editor editor;
	public static boolean flag = true;
	ActionBar actionBar;
	GridView grid = null;
	
	Button button1;
	ImageAdapter adapter = null;
	GridView listViewRingtone;

	/**
	 * Request code passed to the picker and matched in onActivityResult.
	 */
	int getpic = 2;
	GridView gridview;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.set_background);
		StartAppSDK.init(Fun_Guru_Background_Choose.this, getString(R.string.ApplicationID), true);
		// Must run after setContentView, since AdmobLoad looks up the banner view in the inflated
		// layout.
		AdmobLoad();
		// Must be set before any click or result handler runs, because both write through it.
		share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		adapter = new ImageAdapter(this, "grid");
		gridview = (GridView) findViewById(R.id.gridviewonesig);
		gridview.setAdapter(adapter);

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				// Cell indexes match the adapter's images array, so cell n from 1 to 13 shows
				// background_(n-1). For example, tapping cell 3 shows background_2 and stores
				// "three".
				pic = position;

				// First cell picks a custom image from the gallery; the rest select a built-in background
				if (pic == 0) {
					Intent i = new Intent(Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					
					i.setType("image/*");

					i.putExtra("crop", "true");
					i.putExtra("aspectX", 0);
					i.putExtra("aspectY", 0);
					i.putExtra("outputX", 400);
					i.putExtra("outputY", 600);
					i.putExtra("scale", true);
					// getTempUri creates a new timestamped path and assigns it to filec; the
					// result handler falls back to that file.
					i.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri());
					i.putExtra("outputFormat",
							Bitmap.CompressFormat.JPEG.toString());
					i.putExtra("noFaceDetection", false);
					i.putExtra("return-data", false);
					// The picked result comes back to onActivityResult with request code getpic,
					// which is 2.
					startActivityForResult(Intent.createChooser(i,
							"Choose Image"), getpic);

				} else if (pic == 1) {
					// Every built-in branch differs only in the key. It commits synchronously and
					// then finishes, so the saved value is on disk before the previous screen
					// resumes.
					img ="one";
							
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 2) {
					img ="two";
							
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 3) {

					img ="three";
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 4) {
					img = "four";
						editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 5) {
					img ="five";
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 6) {
					img ="six";
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 7) {
					img ="seven";
							
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 8) {
					img ="eight";
							
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 9) {
					img ="nine";
							
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 10) {
					img ="ten";
							
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 11) {
					img ="eleven";
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 12) {
					// The key is stored as spelled here, so any reader of "img" must match this
					// exact string.
					img = "twelwe";
							
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				} else if (pic == 13) {
					img ="thirteen";
							
					editor = share.edit();
					editor.putString("img", img);
					check_gal_def = true;
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
					finish();
				}

			}

		});
				

	}

	private void AdmobLoad() {
		// Depends on the set_background layout containing google_ad_banner.
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);

		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);

	}

	public Uri getTempUri() {
		// Each call yields a new file name and replaces filec.
		return Uri.fromFile(getTempFile());
	}

	/**
	 * Builds "Photo<millis>.jpg" in the ".Image" folder, creating the folder and any missing
	 * parents, but not the file itself. For example, at 1000 ms it gives
	 * ".../.Image/Photo1000.jpg". If an exception occurs, it shows a toast and returns the
	 * previous filec, which may be null.
	 */
	private File getTempFile() {

		String temp_FILE;
		String save_location;
		try {
			temp_FILE = "Photo" + String.valueOf(System.currentTimeMillis())
					+ ".jpg";

			 save_location = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/.Image";

			File dir = new File(save_location);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			filec = new File(save_location, temp_FILE);

		}
		catch(Exception e)
		{
			Toast.makeText(this, "file not found", Toast.LENGTH_LONG).show();
		}
		
		return filec;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Together, the two branches send every successful result for this request to
		// imageFromGallery, whether or not data is null.
		if (requestCode == getpic && resultCode == RESULT_OK && null != data) {
			imageFromGallery(resultCode, data);
		} else if (requestCode == getpic && resultCode == RESULT_OK) {
			imageFromGallery(resultCode, data);
		}

	}


	/**
	 * Tries first to resolve the picked image's file path through MediaStore and copy it. Any
	 * exception, including a null bitmap failing at compress, falls through to the crop-output
	 * fallback in the outer catch.
	 */
	private void imageFromGallery(int resultCode, Intent data) {
		try {
			String filePath = "";

			try {

				String[] projection = { MediaStore.Images.Media.DATA };

				// If the picker returns no data, data.getData() throws here and control drops to
				// the outer catch, which uses the crop output file instead; the same happens when
				// the query yields a null cursor or no rows, and a cursor it did open is closed.
				Cursor cursor = getContentResolver().query(data.getData(),
						projection, null, null, null);
				try {
					cursor.moveToFirst();

					int columnIndex = cursor.getColumnIndex(projection[0]);
					filePath = cursor.getString(columnIndex);
				} finally {
					cursor.close();
				}

				check_gal_def = false;

				File picked = new File(filePath);
				// A path that does not exist on disk saves nothing and shows no message.
				if (picked.exists()) {
					// Calling getTempFile here also moves filec to this new path, so a later
					// exception makes the fallback read this file instead of the crop output.
					String backstorepath = getTempFile().getAbsolutePath();
		

					// Decodes at full size, which is why an OutOfMemoryError is caught below.
					Bitmap bitmap = BitmapFactory.decodeFile(picked.getAbsolutePath());

					try {
						FileOutputStream fos = new FileOutputStream(
								backstorepath);
						
						// The image is re-encoded as JPEG at quality 80 into a fresh file under
						// .Image, so the user's own photo is left as it was and the stored path
						// points at the compressed copy.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
						fos.close();
					} catch (IOException e) {
						// The write error is dropped, and the path below is still saved.
						e.toString();
					}

					editor = share.edit();
					editor.putString("backstorepath", backstorepath);
					editor.putBoolean("getwall", check_gal_def);
					editor.commit();
				}

			} catch (OutOfMemoryError e) {
				// Shows a toast for an image too large to decode. Nothing is saved, and the
				// fallback does not run.
				Toast.makeText(this, "Image Cann't load.Try Again!!",
						Toast.LENGTH_SHORT).show();

			}

		} catch (Exception e) {
			// Fall back to the crop output file when the picked image can't be resolved
			check_gal_def = false;

			// filec is only set after getTempFile() has run, which happens when the first cell is
			// tapped; when the screen was recreated since then it is null and nothing is saved,
			// as when the crop output can't be decoded.
			if (filec != null && filec.exists()) {
				String backstorepath = filec.getAbsolutePath();

				// Skips saving when the crop output is missing or cannot be decoded.
				Bitmap bitmap = BitmapFactory.decodeFile(backstorepath);
				if (bitmap == null) {
					return;
				}

				try {
					// Overwrites the same file it was decoded from. This works because the whole
					// bitmap is already in memory before the file is truncated.
					FileOutputStream fos = new FileOutputStream(
							backstorepath);

					
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
					fos.close();

				} catch (IOException e0) {
					e0.toString();
				}

				editor = share.edit();
				editor.putString("backstorepath", backstorepath);
				editor.putBoolean("getwall", check_gal_def);
				editor.commit();
			}

		}
	}

	/**
	 * Supplies the grid. Entry 0 is the add-image tile and the next thirteen are the built-in
	 * backgrounds, matching the fourteen click branches.
	 */
	public class ImageAdapter extends BaseAdapter {

		private Activity activity;
		int[] images = { R.drawable.add_image_background,
				R.drawable.background_0, R.drawable.background_1,
				R.drawable.background_2, R.drawable.background_3,
				R.drawable.background_4, R.drawable.background_5,
				R.drawable.background_6, R.drawable.background_7,
				R.drawable.background_8, R.drawable.background_9,
				R.drawable.background_10, R.drawable.background_11,
				R.drawable.background_12};
		private LayoutInflater inflater;
		/**
		 * Chooses the cell layout in getView; this screen passes "grid".
		 */
		private String mode = "";

		public ImageAdapter(Activity a, String mode) {
			inflater = (LayoutInflater) a
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			activity = a;
			this.mode = mode;
		}

		public int getCount() {
			// Fourteen cells, one per images entry.
			return images.length;
		}

		@SuppressLint("UseValueOf")
		public Object getItem(int position) {
			// Wraps the drawable resource id of the cell.
			return new Integer(images[position]);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when given one. Modes other than "grid" or "gallery" return
		 * convertView unchanged.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (mode.equalsIgnoreCase("grid")) {
				if (convertView == null) {
					// Inflated without a parent, so the grid applies its own layout parameters.
					convertView = inflater.inflate(R.layout.fun_guru_eachimg,
							null);
				}
				ImageView imageBackground = (ImageView) convertView
						.findViewById(R.id.imageView);
				imageBackground.setImageResource(images[position]);
			} else if (mode.equalsIgnoreCase("gallery")) {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.fun_guru_eachimage, null);
				}
				ImageView imageBackground = (ImageView) convertView.findViewById(R.id.imageView);
				imageBackground.setImageResource(images[position]);
			}

			return convertView;
		}
	}

	/**
	 * super runs first, so the screen is already finishing when the StartApp ad load and back
	 * handling run.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.loadAd();
		startAppAd.onBackPressed();
	}

}
