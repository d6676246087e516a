/*
 * Shows a full-screen lock view over the keyguard and closes it when the user draws a gesture
 * matching a stored name or when a phone call goes off hook. onCreate reads the default
 * SharedPreferences once into fields (name label, clock and date visibility, one shared font file,
 * colors, background choice) and applies them to the views. A Handler then runs updateclock every
 * 10 ms, refreshing the time and date text from those fields. Each drawn gesture goes to
 * handleGestureListener, which compares the recognizer's best match with the "tee" preference,
 * while the key overrides return true for volume, power, camera and home presses. onDestroy stops
 * the clock loop and the call listener that onCreate started.
 */
package com.ralvitix.gesture.screen.lock.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Lock screen shown over the keyguard; it is dismissed when the user draws
 * the saved gesture or when a call goes off hook.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Fun_Guru_Lock_Final_Screen extends Activity{

	/**
	 * Name of the top prediction from the most recent gesture, written only by
	 * handleGestureListener.
	 */
	String gestureName;
	/**
	 * Default preferences, assigned in onCreate and read again by the gesture listener on every
	 * gesture.
	 */
	SharedPreferences share;
	GestureDetector gestureDetector;
	TextView txt_description;
	/**
	 * Gesture store loaded from R.raw.gestures; every drawn gesture is recognized against it.
	 */
	private GestureLibrary gLib;
	
    /**
     * Used as the log tag for the load warning below.
     */
    private static final String TAG = "com.example.tap.on.screen";
    /**
     * Set back to 0 whenever resetCount runs.
     */
    int count = 0;
    
    /**
     * Both telephony objects are kept as fields so onDestroy can unregister the same listener
     * instance it registered here.
     */
    TelephonyManager telephonyManager;
    StateListener phoneStateListener;


@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

// requestFeature must run before setContentView, or Android throws an AndroidRuntimeException, so
// this order must be kept.
getWindow().requestFeature(Window.FEATURE_NO_TITLE);
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
// FLAG_SHOW_WHEN_LOCKED lets this window appear on top of the keyguard.
getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED| WindowManager.LayoutParams.FLAG_FULLSCREEN);

setContentView(R.layout.lock_screen_activity);

// An Intent carrying the int extra "kill" equal to 1 asks the screen to close; finish() does not
// return from onCreate, so the setup below still runs before teardown.
final Intent intent = getIntent();
if (intent != null && intent.hasExtra("kill") && intent.getExtras().getInt("kill") == 1) {
    finish();
}

txt_description=(TextView)findViewById(R.id.txt_description);

// The same preferences object is later used by the gesture listener to read the saved gesture
// name.
share=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

handler = new Handler();

// load() returns false when the raw library cannot be read; with nothing to match against, the
// screen finishes.
gLib = GestureLibraries.fromRawResource(this, R.raw.gestures);
if (!gLib.load()) {
Log.w(TAG, "could not load gesture library");
finish();
}

GestureOverlayView gestOverlayView=(GestureOverlayView)findViewById(R.id.gestures);
// The listener fires once for each completed gesture on the overlay.
gestOverlayView.addOnGesturePerformedListener(handleGestureListener);

// Defaults to white when "gesturecolor" was never stored; the one value colors both the stroke and
// the description text.
gesturecolor=share.getInt("gesturecolor", Color.WHITE);
((GestureOverlayView)findViewById(R.id.gestures)).setGestureColor(gesturecolor);
txt_description.setTextColor(gesturecolor);


handlertime = new Handler();		
// timerun reposts itself on every run, so this single post keeps the loop going until onDestroy
// removes it; the first run comes only after onCreate returns on the main thread, so timeview and
// dateview below are assigned by then.
handlertime.postDelayed(timerun, 10);

realbackground = (RelativeLayout)findViewById(R.id.relPhotoViewloversig);
animationlayout = (RelativeLayout)findViewById(R.id.relPhotoViewloverrrsig);
timeview = (TextView)findViewById(R.id.txtScTimeloversig);
dateview = (TextView)findViewById(R.id.txtScDateloversig);
nameview = (TextView)findViewById(R.id.txtScNameloversig); 

// Word key choosing a bundled background, used only when checkback is true.
backset=share.getString("img", "");

// The name label is shown only when "nameboolean" is true; its color comes from the "color" key
// that the clock also uses.
namebol=share.getBoolean("nameboolean", false);
nameset=share.getString("displayname", "My Name");
namecolor=share.getInt("color", Color.WHITE);
// "Set_Font" holds an asset font file name; the same key is read again as datestyle, so name, time
// and date share one font.
namestyle=share.getString("Set_Font","");

if (namebol) {
nameview.setText(nameset);
nameview.setTextColor(namecolor);


// Comparison ignores case, so a stored "JENNINGS.TTF" matches and loads the asset "jennings.ttf";
// any value that matches no branch falls back to hamburgers.ttf.
if (namestyle.equalsIgnoreCase("hamburgers.ttf")) {

nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "hamburgers.ttf"));
} else if
(namestyle.equalsIgnoreCase("Amandes Salees.ttf")) {
nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "Amandes Salees.ttf"));
} else if
(namestyle.equalsIgnoreCase("glidessketch.otf")) {

nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "glidessketch.otf"));
}else if
(namestyle.equalsIgnoreCase("cashewappleale.ttf")) {

nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "cashewappleale.ttf"));
}else if
(namestyle.equalsIgnoreCase("TTMastersBirdsRegular.otf")) {

nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "TTMastersBirdsRegular.otf"));
}else if
(namestyle.equalsIgnoreCase("CherrySwash-Regular.otf")) {
nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "CherrySwash-Regular.otf"));
}else if
(namestyle.equalsIgnoreCase("jennings.ttf")) {
nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "jennings.ttf"));
}else if
(namestyle.equalsIgnoreCase("Evelyn.otf")) {
nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "Evelyn.otf"));
}else if
(namestyle.equalsIgnoreCase("Diner.otf")) {
nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "Diner.otf"));
}else if
(namestyle.equalsIgnoreCase("Squimpy.otf")) {
nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "Squimpy.otf"));
}else if (namestyle.equalsIgnoreCase("Caesar Little SS.ttf")) {
			nameview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Caesar Little SS.ttf"));
		} else if (namestyle
				.equalsIgnoreCase("HelloKawaii.ttf")) {
			nameview.setTypeface(Typeface.createFromAsset(
					getAssets(), "HelloKawaii.ttf"));
		}else if (namestyle
				.equalsIgnoreCase("Thunder Lord.ttf")) {
			nameview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Thunder Lord.ttf"));
		}else if (namestyle
				.equalsIgnoreCase("Double_Bubble_shadow.otf")) {
			nameview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Double_Bubble_shadow.otf"));
		}else if (namestyle
				.equalsIgnoreCase("Gravitation Relationships.ttf")) {
			nameview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Gravitation Relationships.ttf"));
		}else {
nameview.setTypeface(Typeface.createFromAsset(
getAssets(), "hamburgers.ttf"));
}
}
if (!namebol) {
// INVISIBLE keeps the view's layout space, so the surrounding views do not shift.
nameview.setVisibility(View.INVISIBLE);
}


// clockbol controls whether the time is shown at all, while timebol only chooses the format used
// in updateclock.
clockbol=share.getBoolean("timeboolean", false);
timebol=share.getBoolean("time", false);
timecolor=share.getInt("color", Color.WHITE);
datestyle=share.getString("Set_Font","");

// The time view gets the same font selection as the name label, driven by datestyle.
if (clockbol) 
{
timeview.setVisibility(View.VISIBLE);

if (datestyle.equalsIgnoreCase("hamburgers.ttf")) {

timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "hamburgers.ttf"));
} else if
(datestyle.equalsIgnoreCase("Amandes Salees.ttf")) {
timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "Amandes Salees.ttf"));
} else if
(datestyle.equalsIgnoreCase("glidessketch.otf")) {

timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "glidessketch.otf"));
}else if
(datestyle.equalsIgnoreCase("cashewappleale.ttf")) {

timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "cashewappleale.ttf"));
}else if
(datestyle.equalsIgnoreCase("TTMastersBirdsRegular.otf")) {

timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "TTMastersBirdsRegular.otf"));
}else if
(datestyle.equalsIgnoreCase("CherrySwash-Regular.otf")) {

timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "CherrySwash-Regular.otf"));
}else if
(datestyle.equalsIgnoreCase("jennings.ttf")) {
timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "jennings.ttf"));
}else if
(datestyle.equalsIgnoreCase("Evelyn.otf")) {
timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "Evelyn.otf"));
}else if
(datestyle.equalsIgnoreCase("Diner.otf")) {
timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "Diner.otf"));
}else if
(datestyle.equalsIgnoreCase("Squimpy.otf")) {
timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "Squimpy.otf"));
}else if (datestyle.equalsIgnoreCase("Caesar Little SS.ttf")) {
			timeview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Caesar Little SS.ttf"));
		} else if (datestyle
				.equalsIgnoreCase("HelloKawaii.ttf")) {
			timeview.setTypeface(Typeface.createFromAsset(
					getAssets(), "HelloKawaii.ttf"));
		}else if (datestyle
				.equalsIgnoreCase("Thunder Lord.ttf")) {
			timeview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Thunder Lord.ttf"));
		}else if (datestyle
				.equalsIgnoreCase("Double_Bubble_shadow.otf")) {
			timeview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Double_Bubble_shadow.otf"));
		}else if (datestyle
				.equalsIgnoreCase("Gravitation Relationships.ttf")) {
			timeview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Gravitation Relationships.ttf"));
		}else {
timeview.setTypeface(Typeface.createFromAsset(
getAssets(), "hamburgers.ttf"));
}
}
if (!clockbol) {
timeview.setVisibility(View.INVISIBLE);
}

// The date view is styled with the same font as the clock; its text and color are set by
// updateclock.
datebol=share.getBoolean("dateboolean", false);
datecolor=share.getInt("color",0);

if(datebol)
{
dateview.setVisibility(View.VISIBLE);

if (datestyle.equalsIgnoreCase("hamburgers.ttf")) {

dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "hamburgers.ttf"));
} else if
(datestyle.equalsIgnoreCase("Amandes Salees.ttf")) {
dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "Amandes Salees.ttf"));
} else if
(datestyle.equalsIgnoreCase("glidessketch.otf")) {

dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "glidessketch.otf"));
}else if
(datestyle.equalsIgnoreCase("cashewappleale.ttf")) {

dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "cashewappleale.ttf"));
}else if
(datestyle.equalsIgnoreCase("TTMastersBirdsRegular.otf")) {

dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "TTMastersBirdsRegular.otf"));
}else if
(datestyle.equalsIgnoreCase("CherrySwash-Regular.otf")) {

dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "CherrySwash-Regular.otf"));
}else if
(datestyle.equalsIgnoreCase("jennings.ttf")) {
dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "jennings.ttf"));
}else if
(datestyle.equalsIgnoreCase("Evelyn.otf")) {
dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "Evelyn.otf"));
}else if
(datestyle.equalsIgnoreCase("Diner.otf")) {
dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "Diner.otf"));
}else if
(datestyle.equalsIgnoreCase("Squimpy.otf")) {
dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "Squimpy.otf"));
}else if (datestyle.equalsIgnoreCase("Caesar Little SS.ttf")) {
			dateview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Caesar Little SS.ttf"));
		} else if (datestyle
				.equalsIgnoreCase("HelloKawaii.ttf")) {
			dateview.setTypeface(Typeface.createFromAsset(
					getAssets(), "HelloKawaii.ttf"));
		}else if (datestyle
				.equalsIgnoreCase("Thunder Lord.ttf")) {
			dateview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Thunder Lord.ttf"));
		}else if (datestyle
				.equalsIgnoreCase("Double_Bubble_shadow.otf")) {
			dateview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Double_Bubble_shadow.otf"));
		}else if (datestyle
				.equalsIgnoreCase("Gravitation Relationships.ttf")) {
			dateview.setTypeface(Typeface.createFromAsset(
					getAssets(), "Gravitation Relationships.ttf"));
		}else
{
dateview.setTypeface(Typeface.createFromAsset(
getAssets(), "hamburgers.ttf"));
}
}
if (!datebol) {
dateview.setVisibility(View.INVISIBLE);
}

// true (the default) selects a bundled drawable from backset; false loads the image file stored
// under "backstorepath".
checkback=share.getBoolean("getwall", true);
galbackpath=share.getString("backstorepath", "");


if(checkback)
{
// Keys are compared case-sensitively as spelled, including "twelwe"; for example "three" gives
// background_2, and any unknown key gives background_0.
if (backset.equals("one")) {
	realbackground.setBackgroundResource(R.drawable.background_0);
} else if (backset.equals("two")) {
	realbackground.setBackgroundResource(R.drawable.background_1);
} else if (backset.equals("three")) {
	realbackground.setBackgroundResource(R.drawable.background_2);
} else if (backset.equals("four")) {
	realbackground.setBackgroundResource(R.drawable.background_3);
} else if (backset.equals("five")) {
	realbackground.setBackgroundResource(R.drawable.background_4);
} else if (backset.equals("six")) {
	realbackground.setBackgroundResource(R.drawable.background_5);
} else if (backset.equals("seven")) {
	realbackground.setBackgroundResource(R.drawable.background_6);
} else if (backset.equals("eight")) {
	realbackground.setBackgroundResource(R.drawable.background_7);
} else if (backset.equals("nine")) {
	realbackground.setBackgroundResource(R.drawable.background_8);
} else if (backset.equals("ten")) {
	realbackground.setBackgroundResource(R.drawable.background_9);
} else if (backset.equals("eleven")) {
	realbackground.setBackgroundResource(R.drawable.background_10);
} else if (backset.equals("twelwe")) {
	realbackground.setBackgroundResource(R.drawable.background_11);
} else if (backset.equals("thirteen")) {
	realbackground.setBackgroundResource(R.drawable.background_12);
} else {
	realbackground.setBackgroundResource(R.drawable.background_0);
}
}
else if(!checkback)
{
// The gallery path is decoded at load time and wrapped in a drawable for the layout background.
Bitmap galleryBitmap = BitmapFactory.decodeFile(galbackpath);

Drawable d = new BitmapDrawable(getResources(),galleryBitmap);
realbackground.setBackground(d);
}


// LISTEN_CALL_STATE delivers call-state changes to StateListener; the registration lasts until
// onDestroy passes LISTEN_NONE.
phoneStateListener = new StateListener();
telephonyManager = (TelephonyManager) 
getSystemService(TELEPHONY_SERVICE);
telephonyManager.listen(phoneStateListener,
 PhoneStateListener.LISTEN_CALL_STATE);
}



  /**
   * A partial wake lock keeps the CPU awake but not the screen; the 3500 ms timeout ends it
   * without an explicit release.
   */
  public void wakeDevice() {
      PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
      PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
        "TAG"); 
      wl.acquire(3500); 
   } 
  	/**
  	 * Only the wakeLock field is released here; the lock taken in wakeDevice is local and ends by
  	 * its own timeout.
  	 */
  	@Override
  	protected void onPause(){
  	    super.onPause();
  	    if (wakeLock != null)
  	       wakeLock.release();
  	  }

  	// The clock runnable and the call listener hold this screen; both end with it.
  	@Override
  	protected void onDestroy(){
  	    // timerun only reposts while running, so removing its pending post ends the 10 ms loop.
  	    handlertime.removeCallbacks(timerun);
  	    // LISTEN_NONE unregisters the listener so no call event reaches this activity after it is
  	    // gone.
  	    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
  	    super.onDestroy();
  	  }

  	
  	String p0,p1,p2,p3,p4,p5,p6,p7,p8,p9,finaltimepass,old;
  	String ImagePath;
	String backset;
  	
  		boolean passwordbol,timebol,clockbol,lockbol,datebol,namebol;
  		boolean checkback;
  		String nameset,namestyle,datestyle,galbackpath;
  		int namecolor,timecolor,datecolor,shapeint,gesturecolor;
  		String shapename;
  		Bitmap shapBitmap,finalbitmap,finalbitmapsec;
  		String passwordset;
  		File file,file1;
  		Bitmap setbitmap,effectBitmap;
  		Handler handler,handlertime;
  		TextView timeview,dateview,nameview;
		TextView dispass;
  		ImageView imageset,helptext,imagelove;
  		RelativeLayout realbackground,animationlayout;
  		SharedPreferences.Editor editor;
  		
  		/**
  		 * Released in onPause when non-null.
  		 */
  		PowerManager.WakeLock wakeLock;
  		
  		private GestureOverlayView.OnGesturePerformedListener handleGestureListener = new GestureOverlayView.OnGesturePerformedListener() {
  			@Override
  			public void onGesturePerformed(GestureOverlayView gestureView,
  					Gesture gesture) {
  				// recognize returns predictions ordered by score, best first, so index 0 is the
  				// strongest candidate.
  				ArrayList<Prediction> predictions = gLib
  						.recognize(gesture);
  				
  				// An empty list, such as from an empty library, leaves the screen locked.
  				if (predictions.size() > 0) {
  					
  					Prediction prediction = predictions.get(0);
  					
  					// Assigned before the score check, so gestureName keeps the top name even when
  					// the match is rejected.
  					gestureName = prediction.name;
  						
  						// unlock only for a confident match with the saved gesture name
  						if(prediction.score>1.0)
  						{
  							// "tee" is read on every gesture, so a newly saved name applies
  							// without reopening the screen; for example a top prediction "Circle"
  							// scoring 2.3 matches a stored "circle" and finishes, while a score of
  							// 0.8 does nothing.
  							if(gestureName.equalsIgnoreCase(share.getString("tee", "")))
  							{
  								finish();
  							}	
  						}
  						
  				}
  			}
  		};
  		
  		
  	/**
  	 * Runs only when posted; each run zeroes count.
  	 */
  	Runnable resetCount = new Runnable() {
  		
  		@Override
  		public void run() {
  			count=0;
  		}
  	};
  	
  	Runnable timerun = new Runnable() {
  		
  		@Override
  		public void run() {
  			// Reposting before updating keeps the 10 ms schedule going as long as the activity is
  			// alive.
  			handlertime.postDelayed(timerun, 10);
  			updateclock();
  		}
  	};
  		
  		
  		/**
  		 * Builds fresh formatters on each call; the date text is the full weekday name, full month
  		 * name and two-digit day, followed by a trailing space.
  		 */
  		public void updateclock() {
  			
  			SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd ");
  			String strDate = sdf.format(new Date());
  			dateview.setText(strDate);
  			// The date text takes timecolor, the value read from the shared "color" key.
  			dateview.setTextColor(timecolor);
  			
  					
  			// With timebol false the time is always 12-hour "hh:mm" with no AM or PM; with it true
  			// the system setting decides, so 14:05 shows "14:05" in 24-hour mode and "02:05"
  			// otherwise.
  			if(!timebol)
  			{
  				SimpleDateFormat texttim = new SimpleDateFormat("hh:mm");
  				String timewe = texttim.format(Calendar.getInstance().getTime());
  				timeview.setText(timewe);
  				timeview.setTextColor(timecolor);
  			}
  			else 
  			{
  				
  				// The activity serves as the Context for reading the system 24-hour setting.
  				boolean is24format = DateFormat.is24HourFormat(this);
  				if(is24format)
  				{
  					SimpleDateFormat texttim = new SimpleDateFormat("HH:mm");
  					String timewe = texttim.format(Calendar.getInstance().getTime());
  					timeview.setText(timewe);
  					timeview.setTextColor(timecolor);
  				}
  				else
  				{
  					SimpleDateFormat texttim = new SimpleDateFormat("hh:mm");
  					String timewe = texttim.format(Calendar.getInstance().getTime());
  					timeview.setText(timewe);
  					timeview.setTextColor(timecolor);
  				}
  			}
  		}

       /**
        * Returning true marks the listed keys as handled; every other key returns false, and
        * Activity's default onKeyDown is not called for any key.
        */
       @Override
       public boolean onKeyDown(int keyCode,KeyEvent event){
   if((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_POWER) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_CAMERA) || (keyCode == KeyEvent.KEYCODE_HOME)){
   return true;
   }
   return false;
       }

	   @Override
	   public boolean dispatchKeyEvent(KeyEvent event) {
	    // Power and volume events return nothing here and go on to super.dispatchKeyEvent, which
	    // routes key-down events to onKeyDown above; HOME returns true before that.
	    if ((event.getKeyCode() == KeyEvent.KEYCODE_POWER)
	      || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
	      || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)) {
	     // Don't do anything here; onKeyDown swallows these.
	    } else if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) 
	    {
	    	return true;
	    }

	    return super.dispatchKeyEvent(event);
	   }
	
	/**
	 * A non-static inner class, so it can call the enclosing activity's finish().
	 */
	class StateListener extends PhoneStateListener{
		
		   @Override
		   public void onCallStateChanged(int state,String incomingNumber){

		      super.onCallStateChanged(state, incomingNumber);

		      // Only OFFHOOK acts: when a call is dialing, active or on hold the lock screen
		      // finishes, while idle and ringing leave it in place.
		      switch(state){
		        case TelephonyManager.CALL_STATE_IDLE:
		          break;
		        case TelephonyManager.CALL_STATE_OFFHOOK:
		          // On Android, System.out output appears in logcat.
		          System.out.println("call Activity off hook");
		          finish();
		          break;
		        case TelephonyManager.CALL_STATE_RINGING:
		          break;
		        } 
		     }
		  }
	
}
