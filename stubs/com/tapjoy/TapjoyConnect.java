// Stand-in for the Tapjoy SDK (the ad service is not rebuilt): connecting does nothing.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {

    public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
    }
}
