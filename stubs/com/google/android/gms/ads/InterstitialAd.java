// Stand-in for the AdMob SDK (ad services are not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * A full-screen ad. The stand-in fills each request at once with a blank ad, and showing it only
 * logs "interstitial shown" under the tag "Ads".
 */
public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back before returning and never reports failure, unlike the SDK, which loads over the
     * network.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void show() {
        Log.i("Ads", "interstitial shown");
    }
}
