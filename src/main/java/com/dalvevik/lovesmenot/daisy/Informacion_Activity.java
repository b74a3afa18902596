/*
 * Screen shown after Fondo_Activity in the forward chain. It plays a frame animation, and its ok
 * image opens Simulador_Activity with the MargaConfig and primeraVez set to true. Back returns to
 * Fondo_Activity with the same config, and the shared adPending flag alternates interstitials as
 * on the other setup screens.
 */
package com.dalvevik.lovesmenot.daisy;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.dalvevik.lovesmenot.daisy.Utils.MargaConfig;
import com.dalvevik.lovesmenot.daisy.pbl.classos.ClassosAnuncios;

public class Informacion_Activity extends ClassosAnuncios {

    MargaConfig config;

    @Bind(R.id.hueco_banner)
    LinearLayout banner;

    @Bind(R.id.iv_anim)
    ImageView iv_anim;
    /**
     * Set only by startAnimation, then read by the posted Runnable that starts it.
     */
    AnimationDrawable animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        loadBanner(banner);
        config = getIntent().getParcelableExtra("margaritaConfig");
        // startAnimation uses iv_anim, so it has to run after ButterKnife.bind.
        startAnimation();

        if(Principal_Activity.adPending) {
            showInterstitial(this);
            Principal_Activity.adPending = false;
        } else {
            Principal_Activity.adPending = true;
        }
    }

    @OnClick(R.id.iv_ok)
    public void doOk(View v){
        Intent i = new Intent(Informacion_Activity.this, Simulador_Activity.class);
        i.putExtra("margaritaConfig", config);
        // primeraVez is sent only from here; the shortcuts from Flores and Fondo send mequiere and
        // solution instead.
        i.putExtra("primeraVez", true);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
    }

    public void startAnimation(){
        iv_anim.setImageResource(R.drawable.anim_info);
        // setImageResource must come first so getDrawable returns anim_info, and the cast requires
        // that resource to be an animation drawable.
        animation = (AnimationDrawable) iv_anim.getDrawable();
        // Start once the view is attached, otherwise the animation may not run
        iv_anim.post(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Principal_Activity.adPending = false;
        Intent i = new Intent(this, Fondo_Activity.class);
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
