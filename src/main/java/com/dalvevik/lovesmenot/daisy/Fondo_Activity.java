/*
 * Stores a background choice in the MargaConfig received under margaritaConfig and forwards it.
 * Taps on five images set numbers 1 to 5 directly. The sixth calls a_2.a, and that choice
 * completes only when onActivityResult gets request code 13 and a_2.a returns a non-null Uri,
 * which records background 6 plus the Uri string. Forwarding goes to Informacion_Activity, or to
 * Simulador_Activity with solution and mequiere copied when finalFondo is true. The shared
 * adPending flag alternates interstitials as on the other screens.
 */
package com.dalvevik.lovesmenot.daisy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a.a.a.a.a.a_2;
import com.facebook.appevents.AppEventsLogger;
import com.dalvevik.lovesmenot.daisy.Utils.MargaConfig;
import com.dalvevik.lovesmenot.daisy.pbl.classos.ClassosAnuncios;

import java.util.ArrayList;

public class Fondo_Activity extends ClassosAnuncios {

    MargaConfig config;

    @Bind(R.id.hueco_banner)
    LinearLayout banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fondo);

        ButterKnife.bind(this);

        loadBanner(banner);
        // A missing extra leaves config null, and any later selection would then fail on it.
        config = getIntent().getParcelableExtra("margaritaConfig");

        if(Principal_Activity.adPending) {
            showInterstitial(this);
            Principal_Activity.adPending = false;
        } else {
            Principal_Activity.adPending = true;
        }
    }

    @OnClick(R.id.iv_fondo1)
    public void doBg1(View v){
        // Numbers 1 to 5 belong to the preset images; 6 is set only in onActivityResult, together
        // with a Uri.
        config.setBackground(1);
        goNext();
    }
    @OnClick(R.id.iv_fondo2)
    public void doBg2(View v){
        config.setBackground(2);
        goNext();
    }
    @OnClick(R.id.iv_fondo3)
    public void doBg3(View v){
        config.setBackground(3);
        goNext();
    }
    @OnClick(R.id.iv_fondo4)
    public void doBg4(View v){
        config.setBackground(4);
        goNext();
    }
    @OnClick(R.id.iv_fondo5)
    public void doBg5(View v){
        config.setBackground(5);
        goNext();
    }
    @OnClick(R.id.iv_fondo6)
    public void doBg6(View v){
        // Let the user pick a custom background image
        a_2.a(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code other than 13 is ignored. If a_2.a returns null, nothing changes and
        // the user stays here to choose again.
        switch(requestCode)
        {
            case 13:
                Uri selectedImageUri = a_2.a(requestCode, resultCode, data);
                Log.e("uri", "" + selectedImageUri);
                if(selectedImageUri != null){
                    config.setBackground(6);
                    config.setBackgroundUri(selectedImageUri.toString());
                    // Background 6 and its Uri are both set before goNext, so the forwarded config
                    // carries them together.
                    goNext();
                }
                break;
        }
    }

    private void goNext(){
        // finalFondo reads as false when absent, so a normal forward trip opens
        // Informacion_Activity. mequiere defaults to true if missing.
        if(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("finalFondo")){
            ArrayList<Integer> solution = getIntent().getExtras().getIntegerArrayList("solution");
            boolean me_quiere = getIntent().getExtras().getBoolean("mequiere", true);
            Intent i = new Intent(Fondo_Activity.this, Simulador_Activity.class);
            i.putExtra("margaritaConfig", config);
            i.putExtra("mequiere", me_quiere);
            i.putIntegerArrayListExtra("solution", solution);
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        } else {
            Intent i = new Intent(Fondo_Activity.this, Informacion_Activity.class);
            i.putExtra("margaritaConfig", config);
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With the flag reset, Flores_Activity sets it back to true instead of showing an
        // interstitial.
        Principal_Activity.adPending = false;
        Intent i = new Intent(this, Flores_Activity.class);
        i.putExtra("margaritaConfig", config);
        startActivity(i);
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
