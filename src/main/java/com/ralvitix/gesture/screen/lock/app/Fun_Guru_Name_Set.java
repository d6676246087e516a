/*
 * Lets the user set up a name shown as text on screen: its wording, colour, font, and whether it
 * is shown at all. Every choice is kept in the default shared preferences. The view click handlers
 * checkname, name, color and style each change the on-screen name text and commit one key at once:
 * nameboolean, displayname, color or Set_Font. onResume reads those same keys back and rebuilds
 * the preview, so the stored values, not the fields, carry state between visits. onCreate must run
 * first, since it binds the preference store and the two views that every other method uses.
 */
package com.ralvitix.gesture.screen.lock.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class Fun_Guru_Name_Set extends Activity {

	
	/**
	 * Default shared preferences, bound in onCreate; every handler reads and writes its settings
	 * through this one store.
	 */
	SharedPreferences share;
	/**
	 * Reused holder; each write takes a fresh editor from share and commits it straight away.
	 */
	SharedPreferences.Editor editor;
	/**
	 * In-memory switch state flipped by checkname; onResume reseeds it from storage on every
	 * resume.
	 */
	boolean nameboolean = false;
	ActionBar actionBar;
	Context mcontext;
	TextView nametext;
	String displayname;
	String namestyle;
	/**
	 * Fallback colour for onResume and after a name edit when no "color" key is stored; only
	 * color() changes it, so a fresh instance starts at black.
	 */
	int Selectedtextcolor = Color.BLACK;
	Typeface Selectedtextstyle = Typeface.SERIF;
	ImageView namebox;
	/**
	 * Raw stored switch value read in onResume, used to choose the switch image and visibility.
	 */
	boolean nameb;

	Typeface[] tfTypeface = new Typeface[16];

	/**
	 * Built during instance creation with this activity; StartAppSDK.init in onCreate runs later,
	 * before any showAd call.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fullscreen flag is set before setContentView, so the layout is laid out without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.name);
		// Initialises the ad library before checkname or onBackPressed use startAppAd.
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		AdmobLoad();

		// Must come before onResume, which dereferences share on its first line.
		share = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		// Views bound here; onResume and all handlers assume both are non-null, so the name layout
		// must contain set_name and btn_name.
		nametext = (TextView) findViewById(R.id.set_name);
		namebox = (ImageView) findViewById(R.id.btn_name);
	}

	@Override
	protected void onResume() {

		// A missing key gives false, so on a first visit the switch shows off and the name is
		// hidden.
		nameb = share.getBoolean("nameboolean", false);
		// keep the toggle state in step with the stored switch state
		nameboolean = nameb;
		// An empty default matches no branch below and falls through to hamburgers.ttf.
		namestyle = share.getString("Set_Font", "");

		// "My Name" appears only when the key was never written; a stored empty string shows as
		// empty text.
		nametext.setText(share.getString("displayname", "My Name"));
		// The stored ARGB int wins; otherwise Selectedtextcolor, which is black on a fresh
		// instance.
		nametext.setTextColor(share.getInt("color", Selectedtextcolor));

		// Matches with equalsIgnoreCase, so a stored "DINER.OTF" still selects Diner.otf. Each
		// string must match what style() writes under Set_Font. The typeface is read from assets
		// again on every resume.
		if (namestyle.equalsIgnoreCase("hamburgers.ttf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"hamburgers.ttf"));
		} else if (namestyle.equalsIgnoreCase("Amandes Salees.ttf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"Amandes Salees.ttf"));
		} else if (namestyle.equalsIgnoreCase("glidessketch.otf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"glidessketch.otf"));
		} else if (namestyle.equalsIgnoreCase("cashewappleale.ttf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"cashewappleale.ttf"));
		} else if (namestyle.equalsIgnoreCase("TTMastersBirdsRegular.otf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"TTMastersBirdsRegular.otf"));
		} else if (namestyle.equalsIgnoreCase("CherrySwash-Regular.otf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"CherrySwash-Regular.otf"));
		} else if (namestyle.equalsIgnoreCase("jennings.ttf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"jennings.ttf"));
		} else if (namestyle.equalsIgnoreCase("Evelyn.otf")) {
			nametext.setTypeface(Typeface
					.createFromAsset(getAssets(), "Evelyn.otf"));
		} else if (namestyle.equalsIgnoreCase("Diner.otf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"Diner.otf"));
		} else if (namestyle.equalsIgnoreCase("Squimpy.otf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"Squimpy.otf"));
		} else if (namestyle.equalsIgnoreCase("Caesar Little SS.ttf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"Caesar Little SS.ttf"));
		} else if (namestyle.equalsIgnoreCase("HelloKawaii.ttf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"HelloKawaii.ttf"));
		} else if (namestyle.equalsIgnoreCase("Thunder Lord.ttf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"Thunder Lord.ttf"));
		} else if (namestyle.equalsIgnoreCase("Double_Bubble_shadow.otf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"Double_Bubble_shadow.otf"));
		} else if (namestyle.equalsIgnoreCase("Gravitation Relationships.ttf")) {
			nametext.setTypeface(Typeface.createFromAsset(getAssets(),
					"Gravitation Relationships.ttf"));
		} else {
			// Any unknown or empty font name falls back to the first font in the picker.
			nametext.setTypeface(Typeface
					.createFromAsset(getAssets(), "hamburgers.ttf"));
		}
		
		// INVISIBLE rather than GONE keeps the name's space in the layout, so the screen does not
		// shift when the switch is toggled.
		if (nameb) {

			namebox.setBackgroundResource(R.drawable.switch_on);
			nametext.setText(share.getString("displayname", "My Name"));
			nametext.setTextColor(share.getInt("color", Selectedtextcolor));
			nametext.setVisibility(View.VISIBLE);

		} else {
			namebox.setBackgroundResource(R.drawable.switchoff);
			nametext.setVisibility(View.INVISIBLE);

		}

		super.onResume();
	}

	/**
	 * Toggles the name on or off and stores the result. Example: stored false, so onResume sets
	 * nameboolean false; a tap takes the else branch, shows an ad, sets true and commits true.
	 * commit writes synchronously, so a resume straight afterwards reads the new value.
	 */
	public void checkname(View v) {
		if (nameboolean) {
			nameboolean = false;
			namebox.setBackgroundResource(R.drawable.switchoff);
			nametext.setVisibility(View.INVISIBLE);

		} else {
			// An ad is shown only when switching on; loadAd then prepares the next one for a later
			// toggle or back press.
			startAppAd.showAd();
			startAppAd.loadAd();
			nameboolean = true;
			namebox.setBackgroundResource(R.drawable.switch_on);
			nametext.setVisibility(View.VISIBLE);

		}
		editor = share.edit();
		editor.putBoolean("nameboolean", nameboolean);
		editor.commit();

	}

	/**
	 * Opens a text prompt; only OK changes the name, and it updates both the preview and the
	 * stored displayname.
	 */
	public void name(View v) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View promptsView = inflater.inflate(R.layout.edittext, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setView(promptsView);
		// Final so the OK listener below can read the field after the dialog closes.
		final EditText userInput = (EditText) promptsView
				.findViewById(R.id.editTextDialogUserInputlover);
		// setCancelable(false) means the back key or a touch outside the dialog will not close it;
		// only the two buttons can.
		alertDialogBuilder
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Text is stored exactly as typed, with no trimming, so an empty entry
						// saves an empty name.
						displayname = userInput.getText().toString();
						nametext.setText(displayname);
						editor = share.edit();
						editor.putString("displayname", displayname);
						editor.commit();
						// Keeps the colour saved under "color", as onResume does; Selectedtextcolor
						// only when none is saved.
						nametext.setTextColor(share.getInt("color", Selectedtextcolor));

					}
				})
				.setNegativeButton("Cancle",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Cancel discards the typed text and stores nothing.
								dialog.cancel();
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * The picker always opens at blue, not at the stored colour.
	 */
	public void color(View v) {
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.BLUE,
				new OnAmbilWarnaListener() {

					// Cancelling leaves both the preview and the stored colour unchanged.
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {

					}

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {

						// The picked colour is an ARGB int, stored as-is so onResume's getInt
						// restores it exactly.
						Selectedtextcolor = color;
						nametext.setTextColor(Selectedtextcolor);
						editor = share.edit();
						editor.putInt("color", Selectedtextcolor);
						editor.commit();

					}
				});
		dialog.show();
	}

	/**
	 * Builds a font picker of fifteen TextViews, font1 to font15, each previewed in its own font.
	 * Tapping one applies that font to the name, stores its file name under Set_Font and closes
	 * the dialog. Adding a font needs a view in set_textfontstyle, a listener here and a matching
	 * branch in onResume.
	 */
	public void style(View v) {

		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		// A transparent window background means only the layout's own background shows around
		// the list.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.set_textfontstyle);
		Typeface.createFromAsset(getAssets(), "FONT1.TTF");

		TextView fontView1 = (TextView) dialog
				.findViewById(R.id.font1);
		fontView1.setTypeface(Typeface.createFromAsset(getAssets(),
				"hamburgers.ttf"));

		TextView fontView2 = (TextView) dialog
				.findViewById(R.id.font2);
		fontView2.setTypeface(Typeface.createFromAsset(getAssets(),
				"Amandes Salees.ttf"));

		TextView fontView3 = (TextView) dialog
				.findViewById(R.id.font3);
		fontView3.setTypeface(Typeface.createFromAsset(getAssets(),
				"glidessketch.otf"));

		TextView fontView4 = (TextView) dialog
				.findViewById(R.id.font4);
		fontView4.setTypeface(Typeface.createFromAsset(getAssets(),
				"cashewappleale.ttf"));

		TextView fontView5 = (TextView) dialog
				.findViewById(R.id.font5);
		fontView5.setTypeface(Typeface.createFromAsset(getAssets(),
				"TTMastersBirdsRegular.otf"));

		TextView fontView6 = (TextView) dialog
				.findViewById(R.id.font6);
		fontView6.setTypeface(Typeface.createFromAsset(getAssets(),
				"CherrySwash-Regular.otf"));

		TextView fontView7 = (TextView) dialog
				.findViewById(R.id.font7);
		fontView7.setTypeface(Typeface.createFromAsset(getAssets(),
				"jennings.ttf"));

		TextView fontView8 = (TextView) dialog
				.findViewById(R.id.font8);
		fontView8.setTypeface(Typeface.createFromAsset(getAssets(),
				"Evelyn.otf"));

		TextView fontView9 = (TextView) dialog
				.findViewById(R.id.font9);
		fontView9.setTypeface(Typeface.createFromAsset(getAssets(),
				"Diner.otf"));

		TextView fontView10 = (TextView) dialog
				.findViewById(R.id.font10);
		fontView10.setTypeface(Typeface.createFromAsset(getAssets(),
				"Squimpy.otf"));

		TextView fontView11 = (TextView) dialog
				.findViewById(R.id.font11);
		fontView11.setTypeface(Typeface.createFromAsset(getAssets(),
				"Caesar Little SS.ttf"));

		TextView fontView12 = (TextView) dialog
				.findViewById(R.id.font12);
		fontView12.setTypeface(Typeface.createFromAsset(getAssets(),
				"HelloKawaii.ttf"));

		TextView fontView13 = (TextView) dialog
				.findViewById(R.id.font13);
		fontView13.setTypeface(Typeface.createFromAsset(getAssets(),
				"Thunder Lord.ttf"));

		TextView fontView14 = (TextView) dialog
				.findViewById(R.id.font14);
		fontView14.setTypeface(Typeface.createFromAsset(getAssets(),
				"Double_Bubble_shadow.otf"));

		TextView fontView15 = (TextView) dialog
				.findViewById(R.id.font15);
		fontView15.setTypeface(Typeface.createFromAsset(getAssets(),
				"Gravitation Relationships.ttf"));

		// Each listener follows the same pattern: set the typeface, commit the file name, then
		// dismiss. The stored string is the key onResume compares against.
		fontView1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"hamburgers.ttf"));
				editor = share.edit();
				editor.putString("Set_Font", "hamburgers.ttf");
				editor.commit();
				// Dismissed only after the commit, so the choice is saved even if the activity is
				// left at once.
				dialog.dismiss();
			}
		});

		fontView2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"Amandes Salees.ttf"));
				editor = share.edit();
				editor.putString("Set_Font", "Amandes Salees.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"glidessketch.otf"));
				editor = share.edit();
				editor.putString("Set_Font", "glidessketch.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"cashewappleale.ttf"));
				editor = share.edit();
				editor.putString("Set_Font", "cashewappleale.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"TTMastersBirdsRegular.otf"));
				editor = share.edit();
				editor.putString("Set_Font", "TTMastersBirdsRegular.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"CherrySwash-Regular.otf"));
				editor = share.edit();
				editor.putString("Set_Font", "CherrySwash-Regular.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"jennings.ttf"));
				editor = share.edit();
				editor.putString("Set_Font", "jennings.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"Evelyn.otf"));
				editor = share.edit();
				editor.putString("Set_Font", "Evelyn.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"Diner.otf"));
				editor = share.edit();
				editor.putString("Set_Font", "Diner.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"Squimpy.otf"));
				editor = share.edit();
				editor.putString("Set_Font", "Squimpy.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"Caesar Little SS.ttf"));
				editor = share.edit();
				editor.putString("Set_Font", "Caesar Little SS.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"HelloKawaii.ttf"));
				editor = share.edit();
				editor.putString("Set_Font", "HelloKawaii.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView13.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"Thunder Lord.ttf"));
				editor = share.edit();
				editor.putString("Set_Font", "Thunder Lord.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView14.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"Double_Bubble_shadow.otf"));
				editor = share.edit();
				editor.putString("Set_Font", "Double_Bubble_shadow.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		// Last entry; its stored name must match the final branch before the fallback in onResume.
		fontView15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nametext.setTypeface(Typeface.createFromAsset(getAssets(),
						"Gravitation Relationships.ttf"));
				editor = share.edit();
				editor.putString("Set_Font", "Gravitation Relationships.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * No menu resource is inflated, so the result comes from the superclass alone.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return super.onOptionsItemSelected(item);
	}

	
	/**
	 * super runs first and finishes the activity; the ad is then loaded and its own back handling
	 * runs.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.loadAd();
		startAppAd.onBackPressed();
	}

	/**
	 * Needs setContentView to have run, because the banner view is looked up in the name layout;
	 * onCreate calls it right after setting the content.
	 */
	private void AdmobLoad() 
	{
		// Look up the AdView as a resource and load a request.
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
}
