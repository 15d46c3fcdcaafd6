// Stand-in for AdMob's InterstitialAd: a load fills, a show uses it up; both are logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Always fills at once here; AdMob loads asynchronously and can fail.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdMob", "loadAd " + adUnitId + " " + request.keywords);
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("AdMob", "show " + adUnitId);
        loaded = false;
    }
}
