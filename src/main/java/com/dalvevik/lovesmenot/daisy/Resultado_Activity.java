/*
 * Shows the result screen. It reads the MargaConfig and the mequiere flag from the launching
 * intent, prints the name and a loves or not-loves message in a custom font scaled to the screen
 * width, and plays the matching frame animation. Interstitials alternate through the static flag
 * in Principal_Activity, and both the finish view and back start a new start screen.
 */
package com.dalvevik.lovesmenot.daisy;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.dalvevik.lovesmenot.daisy.Utils.MargaConfig;
import com.dalvevik.lovesmenot.daisy.pbl.classos.ClassosAnuncios;

public class Resultado_Activity extends ClassosAnuncios {

	boolean loves;
	Typeface typeface;
	AnimationDrawable animation;
	MargaConfig config;

	@Bind(R.id.hueco_banner) LinearLayout banner;
	@Bind(R.id.iv_anim) ImageView iv_anim;
	@Bind(R.id.tv_name) TextView tv_name;
	@Bind(R.id.tv_message) TextView tv_message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_resultado);

		ButterKnife.bind(this);

		loadBanner(banner);


		config=getIntent().getParcelableExtra("margaritaConfig");

		tv_name.setText(config.getName());

		// A missing mequiere extra counts as loves, because the default is true.
		if(getIntent().getExtras().getBoolean("mequiere", true)) {
			loves=true;
		}else {
			loves=false;
		}

		typeface = Typeface.createFromAsset(getAssets(), "fuente2.ttf");

		tv_message.setTypeface(typeface);
		tv_name.setTypeface(typeface);
		// Sizes are in pixels and come from the screen width: on a 1080-pixel-wide screen the
		// message is 1080/8 = 135 px and the name 1080/7 = 154 px after integer division.
		tv_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().widthPixels/8);
		tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().widthPixels/7);

		showResult();

		// Interstitial is shown on every other result
		if (Principal_Activity.adPending) {
			showInterstitial(this);
			Principal_Activity.adPending = false;
		}else{
			Principal_Activity.adPending = true;
		}
	}

	public void showResult(){

		if(loves){
			tv_message.setText("LOVES YOU");
			iv_anim.setImageResource(R.drawable.anim_love);
		}else{
			tv_message.setText("NOT LOVES YOU");
			iv_anim.setImageResource(R.drawable.anim_notlove);
		}

		// The cast needs both drawables to be animation lists; starting is posted so it runs once
		// the view is attached to its window.
		animation = (AnimationDrawable) iv_anim.getDrawable();
		iv_anim.post(new Runnable() {
			public void run() {
				animation.start();
			}
		});
	}

	@OnClick(R.id.iv_finish)
	public void doFinish(View view) {
		startActivity(new Intent(this,Principal_Activity.class));
		overridePendingTransition(0, 0);
		finish();
	}

	@Override
	public void onBackPressed() {
		Principal_Activity.adPending=false;
		startActivity(new Intent(this,Principal_Activity.class));
		overridePendingTransition(0, 0);
		finish();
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


}
