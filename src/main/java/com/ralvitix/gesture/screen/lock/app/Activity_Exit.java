/*
 * Shows an exit screen with two choices: Yes ends the app's process, and No returns to
 * Fun_Guru_Settings. If a network is up, an AsyncTask posts this app's package name to a server
 * and parses the JSON "data" array into AllLinkData records. It drops the entry for this app,
 * shuffles the rest, and posts message 0 to a main-thread Handler, which fills a ListView. Tapping
 * a row opens that package's store page. The background thread fills firstarrary_data_exit and
 * replaces finalarrary_data_exit, and the handler reads the result only after the message arrives.
 */
package com.ralvitix.gesture.screen.lock.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvitix.gesture.screen.lock.app.ExitItem.AllLinkData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {
	Button yes_exit, cancel_exit;
	ListView listView_exit;
	// server link Fetch
	String allapplink = "http://www.exitlinks.example/apps/exit.php";
	String serverstring;
	/**
	 * Filled in server order by getExitLinkData on the background thread. setAllLinkData also
	 * stores this same list object in the static field in AllLinkData.
	 */
	ArrayList<AllLinkData> firstarrary_data_exit = new ArrayList<AllLinkData>();
	/**
	 * Replaced by a new shuffled list in doInBackground. It stays empty when the fetch yields no
	 * entries, and the handler then shows nothing.
	 */
	ArrayList<AllLinkData> finalarrary_data_exit = new ArrayList<AllLinkData>();

	String appPkg_name;
	TextView exit_page_rating;
	Context context;
	/**
	 * Holds the source indexes already taken during the shuffle, so that no entry is copied twice.
	 */
	ArrayList<Integer> randomArrary;
	// Image Load Support
	DisplayImageOptions display_image_options;

	/** Here Class Define Exit page Item integration **/
	static class RecordHolder {
		ImageView exit_page_appicon;
		TextView exit_page_appName;
		TextView exit_page_rating;
	}

	/**
	 * Shared by every row and overwritten on each getView call, so it is valid only inside that
	 * call.
	 */
	RecordHolder recordHolder;

	// Receives the result of the background fetch on the main thread
	private Handler handle_link_exit = new Handler() {
		public void handleMessage(Message msg) {
			// Only what == 0 (fetch and shuffle finished) does anything; 99 from a failed task
			// falls to default and is ignored.
			switch (msg.what) {

			case 0: {
				if (finalarrary_data_exit.size() > 0) {
					watchLink(finalarrary_data_exit);
				}
				break;
			}
			default:
				break;
			}
		}

	};

	/** Here ImageLoader Support for Load Image from Online or Local **/
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	// getting exitlink from server data
	private void getExitLinkData() {

		if (!allapplink.equals("")) {

			DefaultHttpClient hc = new DefaultHttpClient();
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			HttpPost postMethod = new HttpPost(allapplink);
			try {

				// The form body carries a single field, packagename, set to this app's package
				// name.
				ArrayList nameValuePair = new ArrayList(3);
				nameValuePair.add(new BasicNameValuePair("packagename", context.getPackageName()));
				UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(nameValuePair);
				postMethod.setEntity(urlEncodedFormEntity);

				try {
					// If the request throws, the exception is dropped and serverstring keeps
					// whatever it held before, which the parse below then reads.
					serverstring = EntityUtils.toString(hc.execute(postMethod).getEntity());
				} catch (Exception e) {
					e.toString();
				}
				hc.getConnectionManager().shutdown();

				// Every element of "data" must have the string keys AppName, PkgName,
				// AppDescreption and AppIcon. A missing key throws JSONException, which ends the
				// loop but keeps the entries already added.
				JSONObject jsonobject = new JSONObject(serverstring);
				JSONArray jsonArray = jsonobject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject row_array = jsonArray.getJSONObject(i);
					String app_name = row_array.getString("AppName");
					String package_name = row_array.getString("PkgName");
					String app_description = row_array.getString("AppDescreption");
					String app_icon_url = row_array.getString("AppIcon");

					appPkg_name = getApplicationContext().getPackageName().trim();
					// Skips the entry naming the running app, so the list never offers the app
					// itself.
					if (!package_name.equals(appPkg_name)) {

						AllLinkData strfetchdetails = new AllLinkData();
						strfetchdetails.setAppName(app_name);
						strfetchdetails.setPkgName(package_name);
						strfetchdetails.setAppDescreption(app_description);
						strfetchdetails.setAppIcon(app_icon_url);

						firstarrary_data_exit.add(strfetchdetails);
						AllLinkData.setAllLinkData(firstarrary_data_exit);

					}

				}

			} catch (JSONException e) {
				e.toString();

			} catch (IOException e) {
				e.toString();
			}

		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws when the content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fun_guru_exit_layout);
		context = this;

		yes_exit = (Button) findViewById(R.id.btn_yes);
		yes_exit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Sends the task to the background, then kills this app's own process.
				moveTaskToBack(true);
				int pid = android.os.Process.myPid();
				android.os.Process.killProcess(pid);
				System.exit(0);
				finish();
			}
		});
		cancel_exit = (Button) findViewById(R.id.btn_no);
		cancel_exit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Opens settings and finishes, so the exit screen does not stay on the back stack.
				Intent i = new Intent(getApplicationContext(), Fun_Guru_Settings.class);
				startActivity(i);
				finish();
			}

		});

		// Initialises the ImageLoader singleton before any row calls displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		display_image_options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.exit_sample_loading)
				.showImageForEmptyUri(R.drawable.exit_sample_loading).showImageOnFail(R.drawable.exit_sample_loading)
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		// Exit page Link Show
		if (isOnline() == true) {

			new AllLinkDataFetch().execute();

		} else {

			String mess = "Please Connect Internet !!!!";
			dialog_message(mess);
		}

	}

	/**
	 * All the work happens in doInBackground. The result goes back through handle_link_exit rather
	 * than onPostExecute.
	 */
	private class AllLinkDataFetch extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				getExitLinkData();

				// Shuffle the fetched links into a random order
				if (firstarrary_data_exit.size() > 0) {
					Random random = new Random();
					int index = 0;
					finalarrary_data_exit = new ArrayList<AllLinkData>(firstarrary_data_exit.size());
					randomArrary = new ArrayList<Integer>(firstarrary_data_exit.size());

					while (index < firstarrary_data_exit.size()) {
						int randomNumber = random.nextInt(firstarrary_data_exit.size());
						if (!randomArrary.contains(randomNumber)) {
							randomArrary.add(randomNumber);
							finalarrary_data_exit.add(firstarrary_data_exit.get(randomNumber));
							index++;
						} else {
							if (randomArrary.contains(randomNumber)) {

								continue;
							}
						}

					}

				}

				// Sent even when nothing was fetched; the handler checks the size itself.
				handle_link_exit.sendMessage(handle_link_exit.obtainMessage(0));

			} catch (Exception e) {

				// Any exception from the fetch or the shuffle ends here, and the handler ignores
				// code 99.
				handle_link_exit.sendMessage(handle_link_exit.obtainMessage(99));
			}

			return null;
		}

	}

	// Here Put the Exit page Link into List
	private void watchLink(final ArrayList<AllLinkData> data) {
		int i = 0;
		if (i <= data.size()) {

			listView_exit = (ListView) findViewById(R.id.listView_exit);

			// The adapter uses the same list passed in, so positions in the click handler match
			// the rows shown.
			ExitLinkListAdapter adapter = new ExitLinkListAdapter(this, R.layout.fun_guru_exit_listitem, data);
			listView_exit.setAdapter(adapter);
			listView_exit.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					try {
						// Tries the store app's market: URI first. If no activity handles it,
						// ActivityNotFoundException falls back to the web details URL for the same
						// package.
						context.startActivity(
								new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + data.get(position).getPkgName())));
					} catch (android.content.ActivityNotFoundException anfe) {
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=" + data.get(position).getPkgName())));
					}

				}
			});
		}
	}

	// Here Exit Page adding Icon,Appname,Rating
	private class ExitLinkListAdapter extends ArrayAdapter<AllLinkData> {
		Context context;
		int ResourceId_layout;
		ArrayList<AllLinkData> exit_data = new ArrayList<AllLinkData>();

		public ExitLinkListAdapter(Context mcontext, int resourceId, ArrayList<AllLinkData> items) {
			super(mcontext, resourceId, items);
			ResourceId_layout = resourceId;
			context = mcontext;
			exit_data = items;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View itemView = convertView;

			// A row is inflated and given a holder only when there is no recycled view; otherwise
			// the holder comes back from the tag.
			if (itemView == null) {
				itemView = ((Activity) context).getLayoutInflater().inflate(ResourceId_layout, parent, false);
				recordHolder = new RecordHolder();
				recordHolder.exit_page_appicon = (ImageView) itemView.findViewById(R.id.exit_page_appicon);
				recordHolder.exit_page_appName = (TextView) itemView.findViewById(R.id.exit_page_appname);
				recordHolder.exit_page_rating = (TextView) itemView.findViewById(R.id.exit_page_rating);

				itemView.setTag(recordHolder);
			} else {
				recordHolder = (RecordHolder) itemView.getTag();

			}
			AllLinkData adData = exit_data.get(position);

			// ImageLoader fetches the icon asynchronously into this row's ImageView, and a
			// recycled row is given the new URL.
			imageLoader.displayImage(adData.getAppIcon(), recordHolder.exit_page_appicon);
			// The rating view is only made visible; no text is assigned here.
			recordHolder.exit_page_rating.setVisibility(View.VISIBLE);

			recordHolder.exit_page_appName.setText(adData.getAppName());
			recordHolder.exit_page_appName.setTextSize(18);

			return itemView;
		}

	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// Returns true only when an active network exists and reports connected-or-connecting,
		// available and connected. A null network gives false.
		if (netInfo != null && netInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}

	public void dialog_message(String message) {

		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Alert !");
		alertDialog.setMessage(message);
		// Not cancelable, so only the OK button closes it.
		alertDialog.setCancelable(false);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	/**
	 * Back does nothing here, so the user leaves only through Yes or No.
	 */
	@Override
	public void onBackPressed() {
	}
}
