// Stand-in for StartApp's StartAppAd: logs the splash switch.
package com.startapp.sdk.adsbase;

import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
        Log.i("StartApp", "disableSplash");
    }
}
