// Stand-in for Audience Network's InterstitialAd: a load fills, a show uses it up; both are logged.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills at once and calls onAdLoaded before returning, unlike Audience Network, which loads
     * asynchronously.
     */
    public void loadAd() {
        Log.i("AudienceNetwork", "loadAd " + placementId);
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("AudienceNetwork", "show " + placementId);
        loaded = false;
        listener.onInterstitialDisplayed(this);
    }
}
