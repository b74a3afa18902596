/*
 * Activity base class with two helpers that the screens call. loadBanner replaces whatever the
 * given slot held with one new AdView and requests an ad into it. showInterstitial forwards to the
 * shared AdManager and creates it first if needed.
 */
package com.dalvevik.lovesmenot.daisy.pbl.classos;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dalvevik.lovesmenot.daisy.pbl.AdConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Base of every screen: puts the banner into the screen's banner slot and shows interstitials.
 */
public class ClassosAnuncios extends Activity {

    /** Fills the slot with one banner when the first banner provider is "admob". */
    public void loadBanner(LinearLayout slot) {
        // Any other provider leaves the slot untouched.
        if (AdConfig.bannerProviders[0].equalsIgnoreCase("admob")) {
            AdView adView = new AdView(this);
            slot.removeAllViews();
            slot.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showInterstitial(Activity activity) {
        AdManager.getInstance(activity).showInterstitial();
    }
}
