// Stand-in for the AdMob SDK (ad services are not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

/** Told how an ad request ended. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
