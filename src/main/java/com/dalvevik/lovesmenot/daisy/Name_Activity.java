/*
 * Collects a name into the MargaConfig received under margaritaConfig and passes it to
 * Flores_Activity, rejecting an empty entry with a toast. The field is styled, capped at 10
 * characters and prefilled from the config. A primeraV flag in the default shared preferences lets
 * doNext open the rating dialog activity once instead of moving on. Back returns to
 * Principal_Activity, and adPending alternates interstitials as on the following screens.
 */
package com.dalvevik.lovesmenot.daisy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.dalvevik.lovesmenot.daisy.Utils.MargaConfig;
import com.dalvevik.lovesmenot.daisy.pbl.AdConfig;
import com.dalvevik.lovesmenot.daisy.pbl.activito.ActivitoDialogStars;
import com.dalvevik.lovesmenot.daisy.pbl.classos.ClassosAnuncios;

public class Name_Activity extends ClassosAnuncios {

    MargaConfig config;
    SharedPreferences preferences;

    @Bind(R.id.hueco_banner)
    LinearLayout banner;

    @Bind(R.id.et_name)
    EditText et_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_name);
        ButterKnife.bind(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        loadBanner(banner);
        config = getIntent().getParcelableExtra("margaritaConfig");

        // fuente.ttf must exist in assets, or createFromAsset throws and the screen fails to open.
        et_name.setTypeface(Typeface.createFromAsset(getAssets(), "fuente.ttf"));
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared on any focus change, gained or lost, and is never restored.
                et_name.setHint("");
            }
        });

        InputFilter[] filterArray = new InputFilter[1];
        // The filter also applies to setText, so a saved name longer than 10 characters is cut to
        // 10 when prefilled.
        filterArray[0] = new InputFilter.LengthFilter(10);
        et_name.setFilters(filterArray);

        // The size in pixels scales with screen width: on a 1080-pixel-wide display, 1080 / 13
        // gives 83 by integer division.
        et_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDisplayMetrics().widthPixels / 13);

        // getName must not return null here, or this check throws.
        if(config.getName().length() != 0){
            et_name.setText(config.getName());
        }

        if(Principal_Activity.adPending){
            showInterstitial(this);
            Principal_Activity.adPending = false;
        } else {
            Principal_Activity.adPending = true;
        }
    }

    public void startStarsDialog(){
        Intent i = new Intent(Name_Activity.this, ActivitoDialogStars.class);
        startActivity(i);
    }

    @OnClick(R.id.iv_next)
    public void doNext(View v){
        if(et_name.getText().toString().length() != 0){
            // Ask for a rating once, only for installs from Google Play
            if(AdConfig.rateDialogEnabled && preferences.getBoolean("primeraV", true)) {
                if (getPackageManager().getInstallerPackageName(getPackageName()) != null &&
                        getPackageManager().getInstallerPackageName(getPackageName()).equals("com.android.vending")) {
                    // commit writes the flag synchronously. Later taps fail the outer check and go
                    // straight to Flores_Activity.
                    preferences.edit().putBoolean("primeraV", false).commit();
                    // This path neither stores the name nor finishes, so this screen stays open
                    // beneath the dialog activity.
                    startStarsDialog();
                } else {
                    // An unknown or different installer leaves primeraV true, so the installer
                    // check repeats on each later tap before navigating.
                    Intent i = new Intent(this, Flores_Activity.class);
                    config.setName(et_name.getText().toString());
                    i.putExtra("margaritaConfig", config);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                }
            } else {
                Intent i = new Intent(this, Flores_Activity.class);
                config.setName(et_name.getText().toString());
                i.putExtra("margaritaConfig", config);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        } else {
            Toast.makeText(this, "You must enter the name", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is reset to false on every back exit, as on the other setup screens.
        Principal_Activity.adPending = false;
        startActivity(new Intent(this, Principal_Activity.class));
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
