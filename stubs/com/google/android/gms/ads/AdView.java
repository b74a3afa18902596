// Stand-in for the AdMob SDK (ad services are not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view; the stand-in fills each request with a blank banner of the standard 320x50 dp. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /**
     * The request is ignored and nothing is fetched, unlike the SDK, which loads a banner over the
     * network.
     */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(320 * density), widthMeasureSpec),
                resolveSize(Math.round(50 * density), heightMeasureSpec));
    }
}
