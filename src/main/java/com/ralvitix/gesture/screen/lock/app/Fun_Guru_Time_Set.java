/*
 * Activity that shows a live preview of the lock-screen time and date and saves how they look:
 * font, text color, 12- or 24-hour format, and whether each line is shown. All settings live in
 * the default SharedPreferences under the keys "Set_Font", "color", "time", "timeboolean" and
 * "dateboolean". onCreate binds the views and starts a background thread that asks the UI thread
 * to run updateclock every 100 ms. onResume then reads every saved key back onto the views. Each
 * public handler that takes a View changes one setting, updates the preview at once and commits
 * the value, so the next onResume shows the same state.
 */
package com.ralvitix.gesture.screen.lock.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Every handler below uses share and the view fields, so it relies on onCreate having run first,
 * which the activity lifecycle ensures.
 */
public class Fun_Guru_Time_Set extends Activity {

	RadioButton timeselected,digital,analog,fulltime,halftime,clockselected;
	int radiobtnid;
	Boolean lock=false;
	int timeid,clockid;

	Boolean clock=false;
	/**
	 * Selects the 24-hour pattern in updateclock, but only when the device is also set to 24-hour
	 * format. onResume copies it from the "time" key, and fulltime and halftime set it.
	 */
	Boolean time=false;
	/**
	 * In-memory state of the date switch, loaded from "dateboolean" in onResume and flipped by
	 * date(); the saved value always matches it after each tap.
	 */
	boolean dateboolean=false;
	boolean datecheck=false;
	/**
	 * In-memory state of the time switch, loaded from "timeboolean" in onResume and flipped by
	 * time(). It must be loaded before the first tap, or the toggle would start from false.
	 */
	boolean timeboolean=false;
	boolean timecheckenable;

	/**
	 * Set once in onCreate. Every read and write in this activity goes through it, with a new
	 * editor for each write.
	 */
	SharedPreferences share;
	SharedPreferences.Editor editor;

	TextView timeview,dateview;
	Boolean clockbol,timebol;

	boolean timecheck;
	String namestyle;

	/**
	 * Used only as the fallback when "color" has never been saved. Once the picker stores a color,
	 * the saved value wins in every later onResume.
	 */
	int timecolor = Color.BLACK;
	RadioGroup clockgrp,timegrp;
	ImageView timecheckbox,datecheckbox;

	ActionBar actionBar;
	/**
	 * Runs the 100 ms refresh loop and is interrupted in onDestroy.
	 */
	Thread clockthread;

	/**
	 * Built as a field initializer, so it exists before onCreate runs. It is used by the time
	 * switch and by the back press.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar for this window so the preview fills the screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The layout must be inflated before any findViewById below, including the one in
		// AdmobLoad.
		setContentView(R.layout.time);

		// Initializes the StartApp SDK with the application ID taken from string resources, before
		// startAppAd is used in any handler.
		StartAppSDK.init(this,getString(R.string.ApplicationID), true);

		// This call must come after setContentView, because it looks up the banner view in the
		// inflated layout.
		AdmobLoad();

		// The application context's default preferences file holds every key this activity reads
		// and writes.
		share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		timeview=(TextView)findViewById(R.id.datetimeloversig);
		dateview=(TextView)findViewById(R.id.datetime1loversig);

		fulltime=(RadioButton)findViewById(R.id.fulltimeloversig);
		halftime=(RadioButton)findViewById(R.id.halftimeloversig);
		timegrp=(RadioGroup)findViewById(R.id.timegrploversig);

		timecheckbox=(ImageView)findViewById(R.id.btn_time_image);
		datecheckbox=(ImageView)findViewById(R.id.btn_date_image);


		timeid=timegrp.getCheckedRadioButtonId();
		timeselected=(RadioButton)findViewById(timeid);

		// refresh the clock preview every 100 ms on the UI thread, until onDestroy interrupts it
		clockthread = new Thread(new Runnable() {
			public void run() {
				// The loop exits only when this thread's interrupt flag is set; the sleep is
				// inside the try, so an interrupt during the sleep is caught, the flag set again
				// and the loop condition is checked again.
				while (!Thread.interrupted())
					try
					{
						Thread.sleep(100);
						runOnUiThread(new Runnable() 
						{
							public void run() 
							{
								updateclock();
							}
						});
					}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
			}
		});
		clockthread.start();
	}

	@Override
	protected void onDestroy() {
		// Ends the refresh loop before the activity is torn down. Without it, the thread would
		// keep running and keep a reference to this activity through its inner runnables.
		clockthread.interrupt();
		super.onDestroy();
	}

	/**
	 * Finds the banner view in the layout and loads a default ad request into it. It is called
	 * once, from onCreate.
	 */
	private void AdmobLoad()
	{
		AdView mAdView =(AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build(); 

		mAdView.loadAd(adRequest);

	}

	@Override
	protected void onResume() {
		// The saved switch state drives the preview below, and it is copied into timeboolean so
		// that the first tap on time() flips the stored value.
		timecheckenable=share.getBoolean("timeboolean", false);
		timeboolean=timecheckenable;

		// An empty default matches no branch and ends in the final else. A fresh install therefore
		// gets hamburgers.ttf, the same font as the first option.
		namestyle=share.getString("Set_Font","");

		// Matching ignores case. The names stored by textstyle match these 15 branches exactly,
		// and each branch loads the same asset into both views.
		if (namestyle.equalsIgnoreCase("hamburgers.ttf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"hamburgers.ttf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		}

		else if (namestyle.equalsIgnoreCase("Amandes Salees.ttf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"Amandes Salees.ttf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		}

		else if (namestyle.equalsIgnoreCase("glidessketch.otf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"glidessketch.otf");
			timeview.setTypeface(tf); 
			dateview.setTypeface(tf); 
		}

		else if (namestyle.equalsIgnoreCase("cashewappleale.ttf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"cashewappleale.ttf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		}

		else if (namestyle.equalsIgnoreCase("TTMastersBirdsRegular.otf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"TTMastersBirdsRegular.otf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		}

		else if (namestyle.equalsIgnoreCase("CherrySwash-Regular.otf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"CherrySwash-Regular.otf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		}

		else if (namestyle.equalsIgnoreCase("jennings.ttf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"jennings.ttf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		} 

		else if (namestyle.equalsIgnoreCase("Evelyn.otf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"Evelyn.otf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		}

		else if (namestyle.equalsIgnoreCase("Diner.otf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"Diner.otf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		} 

		else if (namestyle.equalsIgnoreCase("Squimpy.otf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"Squimpy.otf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		} 

		else if (namestyle.equalsIgnoreCase("Caesar Little SS.ttf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"Caesar Little SS.ttf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		} 

		else if (namestyle.equalsIgnoreCase("HelloKawaii.ttf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"HelloKawaii.ttf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		} 

		else if (namestyle.equalsIgnoreCase("Thunder Lord.ttf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"Thunder Lord.ttf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		} 

		else if (namestyle.equalsIgnoreCase("Double_Bubble_shadow.otf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"Double_Bubble_shadow.otf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		} 

		else if (namestyle.equalsIgnoreCase("Gravitation Relationships.ttf")) 
		{
			Typeface tf=Typeface.createFromAsset(getAssets(),"Gravitation Relationships.ttf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		} 

		else
		{
			// Any unknown or missing font name falls back to hamburgers.ttf.
			Typeface tf=Typeface.createFromAsset(getAssets(),"hamburgers.ttf");
			timeview.setTypeface(tf);
			dateview.setTypeface(tf);
		}


		// A missing "color" key falls back to timecolor, which starts as opaque black.
		dateview.setTextColor(share.getInt("color", timecolor));
		timeview.setTextColor(share.getInt("color", timecolor));

		// INVISIBLE hides the text but keeps its space in the layout, so the other line does not
		// shift when a switch changes.
		if(timecheckenable)
		{
			timecheckbox.setBackgroundResource(R.drawable.switch_on);

			timeview.setTextColor(share.getInt("color", timecolor));
			timeview.setVisibility(View.VISIBLE);
		}

		else
		{
			timecheckbox.setBackgroundResource(R.drawable.switchoff);
			timeview.setVisibility(View.INVISIBLE);
		}

		// A saved "time" of true checks the 24-hour button. Any other case, including a key that
		// was never saved, checks the 12-hour one.
		timecheck=share.getBoolean("time",false);
		// Copying the value into time makes the next tick of the refresh loop use the saved
		// format.
		time=timecheck;
		if(timecheck)
		{
			fulltime.setChecked(true);
		}

		else
		{
			halftime.setChecked(true);
		}

		// The date switch follows the same pattern as the time switch above, with its own key and
		// view.
		datecheck=share.getBoolean("dateboolean",false);
		dateboolean=datecheck;
		if(datecheck)
		{
			datecheckbox.setBackgroundResource(R.drawable.switch_on);

			dateview.setTextColor(share.getInt("color", timecolor));
			dateview.setVisibility(View.VISIBLE);
		}

		else
		{
			datecheckbox.setBackgroundResource(R.drawable.switchoff);
			dateview.setVisibility(View.INVISIBLE);
		}

		super.onResume();
	}


	/**
	 * Saves false under "clock". Nothing else in this activity changes, including the preview.
	 */
	public void digital(View v)
	{
		clock=false;
		editor=share.edit();
		editor.putBoolean("clock", clock);
		// commit writes synchronously on the UI thread, so the value is on disk before the handler
		// returns.
		editor.commit();
	}

	/**
	 * Saves the 24-hour choice and refreshes the preview right away instead of waiting up to 100
	 * ms for the next tick. On a device set to 12-hour format the preview still shows hh:mm.
	 */
	public void fulltime(View v)
	{
		time=true;
		editor=share.edit();
		editor.putBoolean("time", time);
		editor.commit();
		updateclock();
	}

	/**
	 * Saves the 12-hour choice. updateclock then takes its first branch whatever the device
	 * setting is.
	 */
	public void halftime(View v)
	{
		time=false;
		editor=share.edit();
		editor.putBoolean("time", time);
		editor.commit();
		updateclock();
	}


	/**
	 * Opens a color picker that always starts at blue, not at the saved color. Cancelling changes
	 * nothing.
	 */
	public void timecolor(View v)
	{
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(Fun_Guru_Time_Set.this, Color.BLUE, new AmbilWarnaDialog.OnAmbilWarnaListener() {
			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
			}

			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {
				// A confirmed color is applied to both views at once and saved under "color" for
				// onResume to reapply. Time and date always share one color.
				timecolor = color;
				dateview.setTextColor(timecolor);
				timeview.setTextColor(timecolor);
				editor = share.edit();
				editor.putInt("color", color);
				editor.commit();
			}
		});
		dialog.show();

	}

	/**
	 * Flips the time switch. The image, the visibility and the saved "timeboolean" change
	 * together, so a tap from off to on leaves all three on.
	 */
	public void time(View v)
	{
		if(timeboolean)
		{
			timeboolean=false;
			timecheckbox.setBackgroundResource(R.drawable.switchoff);
			timeview.setVisibility(View.INVISIBLE);
		}

		else
		{
			// An ad is shown only when the switch turns on. loadAd then fetches the next one.
			startAppAd.showAd();
			startAppAd.loadAd();
			timeboolean=true;
			timecheckbox.setBackgroundResource(R.drawable.switch_on);
			timeview.setVisibility(View.VISIBLE);
		}

		// The write runs after either branch, so the stored value always equals timeboolean.
		editor=share.edit();
		editor.putBoolean("timeboolean", timeboolean);
		editor.commit();
	}

	/**
	 * Same toggle as time() but for the date line and "dateboolean", and with no ad.
	 */
	public void date(View v)
	{
		if(dateboolean)
		{
			dateboolean=false;
			datecheckbox.setBackgroundResource(R.drawable.switchoff);
			dateview.setVisibility(View.INVISIBLE);
		}

		else
		{
			dateboolean=true;
			datecheckbox.setBackgroundResource(R.drawable.switch_on);
			dateview.setVisibility(View.VISIBLE);
		}

		editor=share.edit();
		editor.putBoolean("dateboolean", dateboolean);
		editor.commit();
	}

	/**
	 * Called from the refresh loop through runOnUiThread and directly by fulltime and halftime. It
	 * always runs on the UI thread, where the TextViews may be changed.
	 */
	public void updateclock()
	{
		// The weekday and month are spelled out in the default locale and the day always has two
		// digits. Day 4 shows as 04, followed by a trailing space.
		dateview.setText(new SimpleDateFormat("EEEE, MMMM dd ").format(new Date()));
		// "time" false, or a device not set to 24-hour format, means the 12-hour pattern "hh:mm"
		// as on the lock screen, so 14:05 shows as "02:05" with no AM/PM marker.
		if (!time || !DateFormat.is24HourFormat(this)) 
		{
			timeview.setText(new SimpleDateFormat("hh:mm").format(Calendar.getInstance().getTime()));
		}
		else
		{
			// HH counts hours from 00 to 23, so half past midnight shows as 00:30, where the hh
			// pattern above would show 12:30.
			timeview.setText(new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime()));
		}
	}


	/**
	 * Builds the font picker. Each of the 15 preview labels is drawn in its own font, and tapping
	 * one applies that font to both lines, saves its file name under "Set_Font" and closes the
	 * dialog.
	 */
	public void textstyle(View v)
	{
		final Dialog dialog = new Dialog(Fun_Guru_Time_Set.this,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		// A transparent window background leaves only the inflated layout visible around the list.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.set_textfontstyle);


		Typeface.createFromAsset(getAssets(),"FONT1.TTF");

		// The dialog's views are looked up through dialog.findViewById because they belong to
		// set_textfontstyle, not to the activity's own layout.
		TextView fontView1 = (TextView) dialog.findViewById(R.id.font1);
		Typeface font1 = Typeface.createFromAsset(getAssets(), "hamburgers.ttf");
		fontView1.setTypeface(font1);

		TextView fontView2 = (TextView) dialog.findViewById(R.id.font2);
		Typeface font2 = Typeface.createFromAsset(getAssets(), "Amandes Salees.ttf");
		fontView2.setTypeface(font2);

		TextView fontView3 = (TextView) dialog.findViewById(R.id.font3);
		Typeface font3 = Typeface.createFromAsset(getAssets(), "glidessketch.otf");
		fontView3.setTypeface(font3); 

		TextView fontView4 = (TextView) dialog.findViewById(R.id.font4);
		Typeface font4 = Typeface.createFromAsset(getAssets(), "cashewappleale.ttf");
		fontView4.setTypeface(font4);

		TextView fontView5 = (TextView) dialog.findViewById(R.id.font5);
		Typeface font5 = Typeface.createFromAsset(getAssets(), "TTMastersBirdsRegular.otf");
		fontView5.setTypeface(font5);

		TextView fontView6 = (TextView) dialog.findViewById(R.id.font6);
		Typeface font6 = Typeface.createFromAsset(getAssets(), "CherrySwash-Regular.otf");
		fontView6.setTypeface(font6);

		TextView fontView7 = (TextView) dialog.findViewById(R.id.font7);
		Typeface font7 = Typeface.createFromAsset(getAssets(), "jennings.ttf");
		fontView7.setTypeface(font7); 

		TextView fontView8 = (TextView) dialog.findViewById(R.id.font8);
		Typeface font8 = Typeface.createFromAsset(getAssets(), "Evelyn.otf");
		fontView8.setTypeface(font8);

		TextView fontView9 = (TextView) dialog.findViewById(R.id.font9);
		Typeface font9 = Typeface.createFromAsset(getAssets(), "Diner.otf");
		fontView9.setTypeface(font9);

		TextView fontView10 = (TextView) dialog.findViewById(R.id.font10);
		Typeface font10 = Typeface.createFromAsset(getAssets(), "Squimpy.otf");
		fontView10.setTypeface(font10);

		TextView fontView11 = (TextView) dialog.findViewById(R.id.font11);
		Typeface font11 = Typeface.createFromAsset(getAssets(), "Caesar Little SS.ttf");
		fontView11.setTypeface(font11); 

		TextView fontView12 = (TextView) dialog.findViewById(R.id.font12);
		Typeface font12 = Typeface.createFromAsset(getAssets(), "HelloKawaii.ttf");
		fontView12.setTypeface(font12);

		TextView fontView13 = (TextView) dialog.findViewById(R.id.font13);
		Typeface font13 = Typeface.createFromAsset(getAssets(), "Thunder Lord.ttf");
		fontView13.setTypeface(font13); 

		TextView fontView14 = (TextView) dialog.findViewById(R.id.font14);
		Typeface font14 = Typeface.createFromAsset(getAssets(), "Double_Bubble_shadow.otf");
		fontView14.setTypeface(font14); 

		TextView fontView15 = (TextView) dialog.findViewById(R.id.font15);
		Typeface font15 = Typeface.createFromAsset(getAssets(), "Gravitation Relationships.ttf");
		fontView15.setTypeface(font15); 


		// Each listener stores the same asset name it loads. onResume can then match that name to
		// a branch and restore the font.
		fontView1.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"hamburgers.ttf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "hamburgers.ttf");
				editor.commit();
				// Dismissing after the commit means the choice is saved even if the activity ends
				// right after the dialog closes.
				dialog.dismiss();

			}
		});

		fontView2.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"Amandes Salees.ttf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "Amandes Salees.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView3.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"glidessketch.otf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "glidessketch.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView4.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"cashewappleale.ttf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "cashewappleale.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView5.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"TTMastersBirdsRegular.otf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "TTMastersBirdsRegular.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView6.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"CherrySwash-Regular.otf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "CherrySwash-Regular.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView7.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"jennings.ttf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "jennings.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView8.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"Evelyn.otf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "Evelyn.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView9.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"Diner.otf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "Diner.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView10.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"Squimpy.otf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "Squimpy.otf");
				editor.commit();
				dialog.dismiss(); 
			}
		});

		fontView11.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"Caesar Little SS.ttf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "Caesar Little SS.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView12.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"HelloKawaii.ttf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "HelloKawaii.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView13.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"Thunder Lord.ttf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "Thunder Lord.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView14.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"Double_Bubble_shadow.otf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "Double_Bubble_shadow.otf");
				editor.commit();
				dialog.dismiss();
			}
		});

		fontView15.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Typeface tf = Typeface.createFromAsset(getAssets(),"Gravitation Relationships.ttf");

				timeview.setTypeface(tf);
				dateview.setTypeface(tf);

				editor=share.edit();
				editor.putString("Set_Font", "Gravitation Relationships.ttf");
				editor.commit();
				dialog.dismiss();
			}
		});

		dialog.show();

	}
	
	/**
	 * The activity's own back handling runs first. Then the StartApp object loads an ad and
	 * receives the back press.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.loadAd();
		startAppAd.onBackPressed();
	}
}
