// Stand-in for StartApp's StartAppSDK: logs the start.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, SDKAdPreferences preferences, boolean returnAds) {
        // Only logs; the real StartApp SDK initializes its ads here.
        Log.i("StartApp", "init " + appId + " age " + preferences.age + " gender " + preferences.gender + " returnAds " + returnAds);
    }
}
