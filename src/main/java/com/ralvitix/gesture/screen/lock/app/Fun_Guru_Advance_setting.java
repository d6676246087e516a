/*
 * Advanced settings screen that shows the stored gesture highlight colour and lets the user pick a
 * new one. The colour is saved as "gesturecolor" in the default SharedPreferences. Three Google
 * Mobile Ads interstitials each sit in front of one screen: backgrounds, name or time. A button
 * shows its ad when one is loaded; the ad's close listener then opens the screen and reloads all
 * three ads, otherwise the screen opens at once. A StartApp ad follows each colour choice.
 */
package com.ralvitix.gesture.screen.lock.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class Fun_Guru_Advance_setting extends Activity{

	InterstitialAd mInterstitialAd,mInterstitialAd1,mInterstitialAd2;
	SharedPreferences share;
	SharedPreferences.Editor editor;
	ImageButton gesture_highlight_color;
	int gesturecolor;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.advance_setting);
		share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		gesture_highlight_color = (ImageButton)findViewById(R.id.highlight_color);
		// Falls back to white until a colour has been saved.
		gesturecolor = share.getInt("gesturecolor", Color.WHITE);
		gesture_highlight_color.setBackgroundColor(gesturecolor);
		gesture_highlight_color.bringToFront();
		gesture_highlight_color.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens with blue as its initial colour, not the saved one.
				new AmbilWarnaDialog(Fun_Guru_Advance_setting.this, Color.BLUE, new OnAmbilWarnaListener() {
					
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						gesturecolor=color;
						// commit writes synchronously before the button is repainted.
						editor = share.edit();
						editor.putInt("gesturecolor", color);
						editor.commit();
						gesture_highlight_color.setBackgroundColor(gesturecolor);
						// Shows the current StartApp ad, then loads the next one for the following
						// choice.
						startAppAd.showAd();
						startAppAd.loadAd();
					}
					
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
						// Cancel repaints the button with the last accepted colour.
						gesture_highlight_color.setBackgroundColor(gesturecolor);
						startAppAd.showAd();
						startAppAd.loadAd();
					}
				}).show();
				
			}
		});
		AdmobLoad();
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
	}
	
	
			
		/**
		 * Loads the banner and builds three interstitials with the same unit ID. They differ only
		 * in the screen their onAdClosed opens.
		 */
		private void AdmobLoad() {
			AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(getString(R.string.google_full_id));
			mInterstitialAd.setAdListener(new AdListener() {
				public void onAdClosed() {
					startActivity(new Intent(Fun_Guru_Advance_setting.this, Fun_Guru_Background_Choose.class));
					// A shown interstitial must load again before isLoaded is true for the next
					// tap.
					requestIntrestial();
				}
				// Load failures are ignored; isLoaded stays false, so the matching button opens
				// its screen directly.
				@Override
			public void onAdFailedToLoad(int errorCode) {

		   }
				@Override
				public void onAdLoaded() {
				}
			});
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
			
		    mInterstitialAd1 = new InterstitialAd(this);
			mInterstitialAd1.setAdUnitId(getString(R.string.google_full_id));
			mInterstitialAd1.setAdListener(new AdListener() {
				public void onAdClosed() {
					startActivity(new Intent(Fun_Guru_Advance_setting.this, Fun_Guru_Name_Set.class));
					requestIntrestial();
				}
				@Override
			public void onAdFailedToLoad(int errorCode) {

		   }
				@Override
				public void onAdLoaded() {
				}
			});
			mInterstitialAd1.loadAd(new AdRequest.Builder().build());
			
			mInterstitialAd2 = new InterstitialAd(this);
			mInterstitialAd2.setAdUnitId(getString(R.string.google_full_id));
			mInterstitialAd2.setAdListener(new AdListener() {
				public void onAdClosed() {
					startActivity(new Intent(Fun_Guru_Advance_setting.this, Fun_Guru_Time_Set.class));
					requestIntrestial();
				}
				@Override
			public void onAdFailedToLoad(int errorCode) {

		   }
				@Override
				public void onAdLoaded() {
				}
			});
			mInterstitialAd2.loadAd(new AdRequest.Builder().build());
		}
		
		/**
		 * Reloads all three, including the two that were not shown.
		 */
		protected void requestIntrestial() {
			 mInterstitialAd.loadAd(new AdRequest.Builder().build());
			 mInterstitialAd1.loadAd(new AdRequest.Builder().build());
			 mInterstitialAd2.loadAd(new AdRequest.Builder().build());
		}
		
	/**
	 * If the ad is loaded, the background screen opens only when the ad closes, through
	 * mInterstitialAd's listener.
	 */
	public void backgroundimage(View v) {
		if(mInterstitialAd.isLoaded()){
			   mInterstitialAd.show();
		   }else{
		startActivity(new Intent(this, Fun_Guru_Background_Choose.class));
		   }
	}

	/**
	 * Opens the same picker as the button's click listener, with the same save and ad behaviour.
	 */
	public void gesture_color(View v) {

		new AmbilWarnaDialog(Fun_Guru_Advance_setting.this, Color.BLUE, new OnAmbilWarnaListener() {
			
			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {
				gesturecolor=color;
				editor = share.edit();
				editor.putInt("gesturecolor", color);
				editor.commit();
				gesture_highlight_color.setBackgroundColor(gesturecolor);
				startAppAd.showAd();
				startAppAd.loadAd();
			}
			
			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
				gesture_highlight_color.setBackgroundColor(gesturecolor);
				startAppAd.showAd();
				startAppAd.loadAd();
			}
		}).show();
		
	}

	/**
	 * Opens Fun_Guru_Name_Set directly, or after mInterstitialAd1 closes when it is loaded.
	 */
	public void name(View v) {
		if(mInterstitialAd1.isLoaded()){
		   mInterstitialAd1.show();
	   }else{
		   startActivity(new Intent(this, Fun_Guru_Name_Set.class));
	   }
	}

	/**
	 * Opens Fun_Guru_Time_Set directly, or after mInterstitialAd2 closes when it is loaded.
	 */
	public void time(View v) {
		 if(mInterstitialAd2.isLoaded()){
			   mInterstitialAd2.show();
		   }else{
		startActivity(new Intent(this, Fun_Guru_Time_Set.class));
		   }
	}
	
	/**
	 * Back opens settings and finishes this screen, so it does not stay on the stack.
	 */
	public void onBackPressed() {
		startActivity(new Intent(Fun_Guru_Advance_setting.this, Fun_Guru_Settings.class));
		finish();
	}


}
