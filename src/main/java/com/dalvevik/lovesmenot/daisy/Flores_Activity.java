/*
 * Lets the user pick one of four flowers. The MargaConfig received under margaritaConfig gets
 * flower number 1 to 4 and is forwarded to Fondo_Activity, or to Simulador_Activity when the
 * incoming intent sets finalMargas. Like the other setup screens it toggles the static
 * Principal_Activity.adPending flag to alternate interstitials, and it finishes itself on every
 * exit it starts.
 */
package com.dalvevik.lovesmenot.daisy;

import android.content.Intent;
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
import com.dalvevik.lovesmenot.daisy.pbl.classos.ClassosAnuncios;

import java.util.ArrayList;

public class Flores_Activity extends ClassosAnuncios {

    MargaConfig config;

    @Bind(R.id.hueco_banner)
    LinearLayout banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_flores);
        // Binding must follow setContentView so the lookups find the layout, and loadBanner needs
        // the bound banner field, hence this order.
        ButterKnife.bind(this);
        loadBanner(banner);
        config = getIntent().getParcelableExtra("margaritaConfig");

        // Interstitial is shown on every other screen
        if(Principal_Activity.adPending) {
            // If the previous screen left the flag true, this screen shows the ad and clears it,
            // so the next screen only sets it again.
            showInterstitial(this);
            Principal_Activity.adPending = false;
        } else {
            Principal_Activity.adPending = true;
        }
    }

    @OnClick(R.id.iv_marga1)
    public void doMarga1(View v){
        config.setFlower(1);
        goNext();
    }
    @OnClick(R.id.iv_marga2)
    public void doMarga2(View v){
        config.setFlower(2);
        goNext();
    }
    @OnClick(R.id.iv_marga3)
    public void doMarga3(View v){
        config.setFlower(3);
        goNext();
    }
    @OnClick(R.id.iv_marga4)
    public void doMarga4(View v){
        config.setFlower(4);
        goNext();
    }

    /**
     * getBoolean returns false when finalMargas is absent, so an ordinary forward trip takes the
     * else branch. Otherwise solution and mequiere (true if missing) are copied through to the
     * simulator unchanged.
     */
    private void goNext(){
        if(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("finalMargas")){
            ArrayList<Integer> solution = getIntent().getExtras().getIntegerArrayList("solution");
            boolean me_quiere = getIntent().getExtras().getBoolean("mequiere", true);

            Intent i = new Intent(Flores_Activity.this, Simulador_Activity.class);
            i.putExtra("margaritaConfig", config);
            i.putExtra("mequiere", me_quiere);
            i.putIntegerArrayListExtra("solution", solution);
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        } else {
            Intent i = new Intent(Flores_Activity.this, Fondo_Activity.class);
            i.putExtra("margaritaConfig", config);
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Resetting the flag makes Name_Activity's onCreate see false and set it to true without
        // showing an interstitial.
        Principal_Activity.adPending = false;
        Intent i = new Intent(this, Name_Activity.class);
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
