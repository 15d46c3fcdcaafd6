package com.android.wallpaper;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the Audience Network SDK for the app.
 */
public class AudienceNetworkInitializeHelper {

    /**
     * Passes the context straight to the SDK; nothing here guards against repeat calls.
     */
    public static void initialize(Context context) {
        AudienceNetworkAds.initialize(context);
    }
}
