/*
 * Creates one InterstitialAd for the whole app on the first getInstance call and starts loading it
 * at once. Its listener sets adLoaded or adFailed. loadInterstitial clears both before each
 * request, so both being false means the current request has not answered yet. showInterstitial
 * shows an ad only if one has already loaded, and it always requests a fresh one afterwards.
 */
package com.dalvevik.lovesmenot.daisy.pbl.classos;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial loaded for the whole app. The start screen polls isAdLoaded and
 * isAdFailed from a background thread, so both flags are volatile.
 */
public class AdManager {

    private static AdManager instance;

    private final InterstitialAd interstitialAd;
    private volatile boolean adLoaded;
    private volatile boolean adFailed;

    private AdManager(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adFailed = true;
            }
        });
        loadInterstitial();
    }

    /**
     * The method is synchronized, so two threads calling at once still get one instance. The
     * application context is stored, not the caller's context.
     */
    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public boolean isAdFailed() {
        return adFailed;
    }

    /** Shows the interstitial if one has loaded, then asks for the next one. */
    public void showInterstitial() {
        if (adLoaded) {
            interstitialAd.show();
        }
        // Also runs when nothing was shown, so a failed request is retried on every call.
        loadInterstitial();
    }

    private void loadInterstitial() {
        // Both flags are cleared before the request so that they describe only this new one.
        adLoaded = false;
        adFailed = false;
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
