// Stand-in for AdMob's MobileAds: logs the start and reports it done.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("AdMob", "initialize " + context.getPackageName());
        // Reports completion at once here; AdMob calls back later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
