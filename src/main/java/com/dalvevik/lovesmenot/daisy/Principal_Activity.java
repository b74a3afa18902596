/*
 * Runs the start screen. onCreate builds a fullscreen layout, binds its views, loads the banner
 * and prepares an empty MargaConfig. When the first ad provider is admob, it covers the screen
 * with a progress dialog through NetworkWaitTask until the ad manager reports a loaded or failed
 * ad. Tapping start hands the config on to Name_Activity, and back shows an interstitial and then
 * an exit dialog. The static adPending flag is shared with Resultado_Activity, which reads and
 * flips it to pace interstitials.
 */
package com.dalvevik.lovesmenot.daisy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.dalvevik.lovesmenot.daisy.Utils.MargaConfig;
import com.dalvevik.lovesmenot.daisy.pbl.AdConfig;
import com.dalvevik.lovesmenot.daisy.pbl.classos.AdManager;
import com.dalvevik.lovesmenot.daisy.pbl.classos.ClassosAnuncios;
import com.tapjoy.TapjoyConnect;

public class Principal_Activity extends ClassosAnuncios {

	ProgressDialog progressDialog;
	MargaConfig config;
	/**
	 * Set back to true each time this screen is created, so the next result screen shows an
	 * interstitial.
	 */
	public static boolean adPending = true;

	@Bind(R.id.hueco_banner) LinearLayout banner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_principal);

		ButterKnife.bind(this);

		adPending=true;

		loadBanner(banner);

		config = new MargaConfig();
		config.setName("");


		TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");


		// A null provider list is replaced with one empty entry so later reads of index 0 find a
		// string; only an admob first entry starts the wait task.
		if (AdConfig.adProviders != null) {
			if (AdConfig.adProviders[0].equalsIgnoreCase("admob")) {
				new NetworkWaitTask().execute();
			}
		} else {
			AdConfig.adProviders = new String[] { "" };
		}

		if (AdConfig.bannerProviders != null) {
			loadBanner(banner);
		} else {
			AdConfig.bannerProviders = new String[] { "" };
		}
	}

	@OnClick(R.id.iv_start)
	public void doStart(View view){
		Intent intent=new Intent(this, Name_Activity.class);
		// The config travels as a Parcelable under the key margaritaConfig, the same key
		// Resultado_Activity reads.
		intent.putExtra("margaritaConfig", config);
		startActivity(intent);
		overridePendingTransition(0, 0);
		// Finishing removes this screen from the back stack; the result screen starts a fresh copy
		// of it to come back.
		finish();
	}


	@Override
	public void onBackPressed() {

		// super is not called, so back alone never closes the screen; only the dialog's Yes button
		// does.
		showInterstitial(this);

		showExitDialog();
	}

	public void showExitDialog(){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
		alertDialog.setMessage("Do you want to Exit?");
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});

		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		alertDialog.show();
	}


	@Override
	protected void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppEventsLogger.deactivateApp(this);
	}

	// Shows a progress dialog while the ad either loads or fails (or for a fixed time when offline)
	public class NetworkWaitTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// Online, this spins until the ad manager reports a loaded or a failed ad; offline, it
			// waits a fixed five seconds instead.
			if(isNetworkAvailable(Principal_Activity.this)){
				while(AdManager.getInstance(Principal_Activity.this).isAdLoaded()==false && AdManager.getInstance(Principal_Activity.this).isAdFailed()==false){
				}
			}else{
				try {
					Thread.sleep(5 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		private boolean isNetworkAvailable(Activity activity) {
			ConnectivityManager cm = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

			// All three checks must hold, and a null active network means there is no connection.
			return ((activeNetwork != null) && activeNetwork.isAvailable() && activeNetwork.isConnected());
		}

		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Obtains the ad manager on the UI thread before the background loop polls it.
			AdManager.getInstance(Principal_Activity.this);
			progressDialog = new ProgressDialog(Principal_Activity.this);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("Loading...");
			// Not cancelable, so the user stays on this dialog until onPostExecute dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.show();
			super.onPreExecute();
		}
	}
}
