// Stand-in for Audience Network's AudienceNetworkAds: logs the start.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetwork", "initialize " + context.getPackageName());
    }
}
