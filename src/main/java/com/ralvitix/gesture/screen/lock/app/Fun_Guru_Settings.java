/*
 * Drives the settings screen of a gesture lock. It shows the lock switch from the saved
 * "lockcheck" preference and starts or stops Fun_Guru_LockUnlockService, but sends the user to
 * gesture recording whenever no "sigcheck" flag is saved. On creation it loads a banner and two
 * interstitial ads, and if a network is connected it runs FrontLinkDataFetch on a background
 * thread. That task posts the package name to a server, parses the JSON list of other apps, picks
 * up to two at random and hands them to the main thread through front_page_link_Handler.
 * watchfrontLink then shows them in a grid whose taps open each app's store page.
 */
package com.ralvitix.gesture.screen.lock.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralvitix.gesture.screen.lock.app.ExitItem.AllLinkData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "ResourceAsColor", "InlinedApi" })
public class Fun_Guru_Settings extends Activity {
	ImageView lockbutton;
	boolean check;
	// Static so the adapter and the background fetch can reach the activity; it is assigned in
	// onCreate before FrontLinkDataFetch starts, and the fetch reads it for the package name.
	static Context mContext;
	GridView bottom_grid;
	SharedPreferences share;
	SharedPreferences.Editor editor;
	String text;
	// While true, the first interstitial is shown the moment it finishes loading; every handler
	// that leaves this screen clears it first so the ad does not pop up over the next screen.
	boolean adshow = true;
	InterstitialAd mInterstitialAd,mInterstitialAd1;
	String link = "http://www.apps-front.example/front/appsfront.php";
	boolean floatservice;
	Boolean checksig;
	String App_pakage_name;
	@SuppressLint("NewApi")
	String frontserverstring;
	ArrayList<AllLinkData> front_page_link_first_arrary_data =new ArrayList<AllLinkData>();
	ArrayList<AllLinkData> front_page_link_final_arrary_data=new ArrayList<AllLinkData>();
	// Indexes already drawn from front_page_link_first_arrary_data, so the same entry is never
	// picked twice.
	ArrayList<Integer> randomnumber;
	RecordHolder recordHolder;
	// Created on the main thread, so handleMessage runs there and may touch views. what 0 means
	// the fetch finished; the 99 sent on failure matches no case and is ignored, as is an empty
	// pick.
	private Handler front_page_link_Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (front_page_link_final_arrary_data.size()>0) {
					watchfrontLink(front_page_link_final_arrary_data);
				}
				break;
			}
		}
	};
	protected ImageLoader imageLoader = ImageLoader.getInstance(); // Get
																	// singleton
																	// instance
	DisplayImageOptions display_image_options;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	
		
		setContentView(R.layout.setting);
		
		AdmobLoad();
		share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


		lockbutton = (ImageView) findViewById(R.id.btnEnaOnOff);
		
		// The switch image mirrors the preference saved by the last call to lock(), and lock()
		// toggles from it.
		check=share.getBoolean("lockcheck", false);
		lockcheck=check;
		if(check)
		{
			lockbutton.setBackgroundResource(R.drawable.switch_on);
		}
		else
		{
			lockbutton.setBackgroundResource(R.drawable.switchoff);
		}

		// Must be set before the fetch below starts, because getFrontLinkData reads mContext on
		// the background thread.
		mContext=this;	
		
		// The loader must be initialised before any adapter calls displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		display_image_options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.exit_sample_loading)
		.showImageForEmptyUri(R.drawable.exit_sample_loading)
		.showImageOnFail(R.drawable.exit_sample_loading)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		// With no connection nothing is fetched and link_layout keeps its layout-defined
		// visibility.
		if (isOnline()) {
			new FrontLinkDataFetch().execute();
		}
	}

	boolean lockcheck = false;
	boolean floatingservice = false;
	// Enabling needs a recorded gesture ("sigcheck", written by Fun_Guru_Signaturefile); without
	// one nothing is started and the user is sent to record it. Whichever branch runs, the current
	// lockcheck is then saved, so the no-gesture branch stores false.
	public void lock(View v) {
		if (lockcheck) {
			lockcheck = false;
			lockbutton.setBackgroundResource(R.drawable.switchoff);
			stopService(new Intent(Fun_Guru_Settings.this,Fun_Guru_LockUnlockService.class));
		}
		else
		{
			if (share.getBoolean("sigcheck", false)) {
				lockcheck = true;
				lockbutton.setBackgroundResource(R.drawable.switch_on);
				startService(new Intent(Fun_Guru_Settings.this,Fun_Guru_LockUnlockService.class));
			} else {
				Toast.makeText(getApplicationContext(), "Please draw the Signature",Toast.LENGTH_SHORT).show();
				adshow=false;
				startActivity(new Intent(Fun_Guru_Settings.this,Fun_Guru_Signaturefile.class));
			}
		}
		editor = share.edit();
		editor.putBoolean("lockcheck", lockcheck);
		editor.commit();
	}
	
	// Clears adshow first so a late-loading interstitial is not shown over the gesture screen.
	public void widgetunlock(View v) {

		adshow=false; 
		startActivity(new Intent(Fun_Guru_Settings.this,Fun_Guru_Signaturefile.class));
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	// Opens Fun_Guru_Lock_Final_Screen only once a gesture has been saved, otherwise routes to
	// recording it like lock().
	public void date(View v) {
		adshow=false;
		if (share.getBoolean("sigcheck", false)) {
			startActivity(new Intent(Fun_Guru_Settings.this,Fun_Guru_Lock_Final_Screen.class));
		} else {
			Toast.makeText(getApplicationContext(), "Please draw the Signature",
					Toast.LENGTH_SHORT).show();
			startActivity(new Intent(Fun_Guru_Settings.this,
					Fun_Guru_Signaturefile.class));
		}

	}

	// Tries the market: scheme first and falls back to the store's web page when no installed app
	// handles it.
	public void Rate(View view) {
		Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName())));
		}
	}
	
	// When the second interstitial is ready, navigation waits for it: its onAdClosed listener
	// opens Fun_Guru_Advance_setting and finishes this activity. Otherwise it navigates at once.
	public void setting(View view) {
		adshow=false;
		if (mInterstitialAd1.isLoaded()) {
			mInterstitialAd1.show();
		} else {
			startActivity(new Intent(Fun_Guru_Settings.this, Fun_Guru_Advance_setting.class));
			finish();
		}
	}

	// Needs setContentView to have run, since it looks up the banner view.
	private void AdmobLoad() {
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.google_full_id));
		Toast.makeText(getApplicationContext(), "Please Wait ad loading...", 100).show();
		// Register the AdListener.
		mInterstitialAd.setAdListener(new AdListener() {
	    public void onAdLoaded() {
	    	if (adshow) {
	            mInterstitialAd.show();
			}
	    }
	    public void onAdClosed() {}
	    public void onAdFailedToLoad(int errorCode) {}
		});

		// Load the interstitial ad.
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest1);
		mInterstitialAd1 = new InterstitialAd(this);
		mInterstitialAd1.setAdUnitId(getString(R.string.google_full_id));
		// Register the AdListener.
		mInterstitialAd1.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdClosed() {
				startActivity(new Intent(Fun_Guru_Settings.this,Fun_Guru_Advance_setting.class));
				finish();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		mInterstitialAd1.loadAd(new AdRequest.Builder().build());
	}
	
	// True only when an active network exists and reports itself connected and available; with no
	// active network, getActiveNetworkInfo gives null and the result is false.
	public boolean isOnline() {
	    ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
	        return true;
	    }
	    return false;
	}
	// Called only from the handler with a non-empty list. The break ending the loop body means it
	// runs once, adding one grid to link_layout whose adapter shows every entry of data.
	private void watchfrontLink( final ArrayList<AllLinkData> data) {
		for (int i = 0; i <= data.size(); i++) {
			RelativeLayout RL = (RelativeLayout) findViewById(R.id.link_layout);
			RL.setVisibility(View.VISIBLE);
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View add_view = inflater.inflate(R.layout.front_link_layout, null);
			RL.addView(add_view);
			GridView bottom_grid = ((GridView) add_view.findViewById(R.id.bottom_gridview));
			BottomLinkListAdapter bottom_link_adapter = new BottomLinkListAdapter(mContext,R.layout.front_listitem, data);
			bottom_grid.setAdapter(bottom_link_adapter);
			// position indexes data directly because the adapter is backed by the same list.
			bottom_grid.setOnItemClickListener( new AdapterView.OnItemClickListener() {

												@Override
												public void onItemClick( AdapterView<?> parent, View view,
														int position, long id) {
													try {
														startActivity(new Intent(
																Intent.ACTION_VIEW,
																Uri.parse("market://details?id="+data.get(position).getPkgName())));
													} catch (android.content.ActivityNotFoundException anfe) {
														startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ data.get(position).getPkgName())));
													}
												}
											});
					break;
				}

	}

	// Binds each AllLinkData to a row showing its icon, loaded asynchronously by imageLoader, and
	// its name.
	private class BottomLinkListAdapter extends ArrayAdapter<AllLinkData> {
		Context context;
		int layoutId;
		 ArrayList<AllLinkData> temp_data =new ArrayList<AllLinkData>(); 
		public BottomLinkListAdapter(Context mcontext, int resource,
				ArrayList<AllLinkData> data) {
			super(mcontext, resource, data);
			layoutId = resource;
			context = mcontext;
			temp_data=data;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View row = convertView;
			// A fresh row is inflated and its views cached in a RecordHolder tag; a recycled row
			// reuses that tag so findViewById runs once per row.
			if (row == null) {
				row = ((Activity) context).getLayoutInflater().inflate(layoutId,parent, false);
				recordHolder = new RecordHolder();
				recordHolder.bottom_icon = (ImageView) row.findViewById(R.id.bottom_icon);
				recordHolder.bottom_name = (TextView) row.findViewById(R.id.bottom_name);
				row.setTag(recordHolder);
			} else {
				recordHolder = (RecordHolder) row.getTag();
			}
			final AllLinkData dataAdapter = temp_data.get(position);
			imageLoader.displayImage(dataAdapter.getAppIcon(),recordHolder.bottom_icon);
			recordHolder.bottom_name.setText(dataAdapter.getAppName());
		return row;
		}

	}
	static class RecordHolder {
		TextView bottom_name;
		ImageView bottom_icon;
	}
	// Runs the network call off the main thread; results reach the UI only through
	// front_page_link_Handler.
	private class FrontLinkDataFetch extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Void doInBackground(Void... params) {
			try {
				getFrontLinkData();
				// An empty list leaves front_page_link_final_arrary_data empty, so the handler
				// shows nothing.
				if (front_page_link_first_arrary_data.size() > 0) {
					Random r = new Random();
					front_page_link_final_arrary_data = new ArrayList<AllLinkData>(2);
					randomnumber = new ArrayList<Integer>(2);
					int i = 0;
					// pick up to two distinct random entries
					while (i < 2 && i < front_page_link_first_arrary_data.size())
					{
						int n = r.nextInt(front_page_link_first_arrary_data.size());
						if (randomnumber.contains(n)) {
							if (randomnumber.contains(n)) {
								continue;
							}
						} else {
							randomnumber.add(n);
							front_page_link_final_arrary_data.add(front_page_link_first_arrary_data.get(n));
							i++;
						}
					}
				}
				// Sent even when nothing was picked; the handler checks the size.
				front_page_link_Handler.sendMessage(front_page_link_Handler.obtainMessage(0));
			} catch (Exception e) {
				front_page_link_Handler.sendMessage(front_page_link_Handler.obtainMessage(99));
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}
	// Posts a form with field "packagename" and expects a JSON object whose "data" array holds
	// objects with AppName, PkgName and AppIcon. Entries naming this app's own package are
	// dropped. JSON and I/O errors are swallowed, leaving whatever entries were added before the
	// error.
	private void getFrontLinkData() {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(link);
			List<NameValuePair> data = new ArrayList<NameValuePair>(3);
			data.add(new BasicNameValuePair("packagename",mContext.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(data));
			HttpResponse response = null;
			try {
				response = httpClient.execute(httpPost);
				frontserverstring = EntityUtils.toString(response.getEntity());
			} catch (Exception e) {
				e.toString();
			}
			Log.i("Response : ", frontserverstring);
			JSONObject json = new JSONObject(frontserverstring);
			JSONArray jArray = json.getJSONArray("data");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject object = jArray.getJSONObject(i);
				String AppName = object.getString("AppName");
				String PkgName = object.getString("PkgName");
				String AppIcon = object.getString("AppIcon");
				App_pakage_name=getApplicationContext().getPackageName().trim();
				if (!PkgName.equals(App_pakage_name)) {
					AllLinkData itemData = new AllLinkData();
					itemData.setAppName(AppName);
					itemData.setPkgName(PkgName);
					itemData.setAppIcon(AppIcon);
					front_page_link_first_arrary_data.add(itemData);
					// Passes the list built so far to AllLinkData after each kept entry.
					AllLinkData.setLinkData( front_page_link_first_arrary_data);
				}
			}
		} catch (JSONException e) {
		} catch (IOException e) {
		}
	}
	// Clears adshow and replaces this screen with Activity_Exit.
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		adshow=false;
		startActivity(new Intent(Fun_Guru_Settings.this, Activity_Exit.class));
		finish();
	}
}
