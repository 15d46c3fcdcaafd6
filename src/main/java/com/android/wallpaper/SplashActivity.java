/*
 * Shows a fullscreen splash that initializes the StartApp, Audience Network and Google Mobile Ads
 * SDKs and starts loading one interstitial from each of the last two. When a network is up it also
 * fetches the JSON config into the AdsUtils static fields. A 5-second CountDownTimer then opens
 * Rating and finishes, and a config parse error takes that path early through Pindah_rating. The
 * interstitials sit in static fields so the static iklansplash can show one later from elsewhere.
 * The ad objects use the AdsUtils values present when onCreate runs; the Volley response arrives
 * later, so on a first run these are the AdsUtils defaults.
 */
package com.android.wallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private TextView txthpk;
    /**
     * Static so iklansplash can reach the ad without an activity reference; each new
     * SplashActivity replaces it.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public static InterstitialAd interstitialAdfb;
    /**
     * Cancelled in onDestroy and in Pindah_rating so that onFinish cannot start Rating again after
     * the splash has gone.
     */
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the config is fetched, so it sees ENABLE_STARAPP as AdsUtils holds it now:
        // false on a first run.
        init_strap_baru();
        AudienceNetworkInitializeHelper.initialize(this);
        // Follows TESTMODE_FAN, which the config never changes.
        AdSettings.setTestMode(AdsUtils.TESTMODE_FAN);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        setContentView(R.layout.splash_activity);

        // Atur Fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        txthpk = findViewById(R.id.txthpk);
        txthpk.setText(AdsUtils.HPK_ALIENDROID);


        // Without a connection no config is requested; the defaults stay and the timer still moves
        // on after 5 s.
        if (checkConnectivity()) {
            loadUrlData();
        }

        // Uses FAN_INTER as it is at this moment. Every listener callback is empty, so load
        // results and errors are ignored; iklansplash checks isAdLoaded itself instead.
        interstitialAdfb = new InterstitialAd(this, AdsUtils.FAN_INTER);
        interstitialAdfb.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAdfb.loadAd();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdsUtils.ADMOB_INTER);

        // The five keywords come from AdsUtils and are still empty here unless an earlier run
        // already loaded the config.
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addKeyword(AdsUtils.ADMOB_HPK1)
                .addKeyword(AdsUtils.ADMOB_HPK2)
                .addKeyword(AdsUtils.ADMOB_HPK3)
                .addKeyword(AdsUtils.ADMOB_HPK4)
                .addKeyword(AdsUtils.ADMOB_HPK5)
                .build());

        // Moves to Rating after 5000 ms unless the splash has closed first.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                // Reached 5000 ms after start whether or not the config or any ad has loaded.
                startActivity(new Intent(getBaseContext(), Rating.class));
                finish();
            }
        }.start();
    }

    /**
     * Shows a preloaded interstitial chosen by PENGATURAN_IKLAN. In mode "1", a loaded Google ad
     * is shown and a new request is made at once; otherwise only a new request is made, so a later
     * call may find an ad ready. In mode "2", a loaded Audience Network ad is shown; otherwise it
     * is reloaded, and nothing is requested after showing.
     */
    public static void iklansplash() {


        if (AdsUtils.PENGATURAN_IKLAN.equals("1")) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder()
                        .addKeyword(AdsUtils.ADMOB_HPK1)
                        .addKeyword(AdsUtils.ADMOB_HPK2)
                        .addKeyword(AdsUtils.ADMOB_HPK3)
                        .addKeyword(AdsUtils.ADMOB_HPK4)
                        .addKeyword(AdsUtils.ADMOB_HPK5)
                        .build());
            } else {

                mInterstitialAd.loadAd(new AdRequest.Builder()
                        .addKeyword(AdsUtils.ADMOB_HPK1)
                        .addKeyword(AdsUtils.ADMOB_HPK2)
                        .addKeyword(AdsUtils.ADMOB_HPK3)
                        .addKeyword(AdsUtils.ADMOB_HPK4)
                        .addKeyword(AdsUtils.ADMOB_HPK5)
                        .build());
            }

        } else if (AdsUtils.PENGATURAN_IKLAN.equals("2")) {

            if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()){
                interstitialAdfb.show();
            }
            else if (interstitialAdfb != null) {
                interstitialAdfb.loadAd();
            }
        }

    }

    /**
     * Fetches the config with a GET to URL_JSON while a "Loading..." dialog is shown. Each object
     * in the "Iklan" array overwrites the same AdsUtils fields, so with several objects the last
     * one wins, and an empty array leaves every field unchanged.
     */
    private void loadUrlData() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.show();
        StringRequest request = new StringRequest(Request.Method.GET,
                AdsUtils.URL_JSON, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progress.dismiss();
                try {
                    JSONObject js = new JSONObject(response);

                    JSONArray iklan = js.getJSONArray("Iklan");
                    for (int i = 0; i < iklan.length(); i++) {
                        JSONObject c = iklan.getJSONObject(i);
                        // For example, a value of "2" makes iklansplash use the Audience Network
                        // interstitial.
                        AdsUtils.PENGATURAN_IKLAN = c.getString("pengaturan_iklan_offliinewallpaper");
                        // getInt throws JSONException if the key is missing; fields assigned
                        // before the failing key keep their new values.
                        AdsUtils.FREQUENT_Ads = c.getInt("inter_count");
                        AdsUtils.ads_on_exit_dialog = c.getBoolean("ads_on_exit_dialog");

                        AdsUtils.ENABLE_STARAPP = c.getBoolean("enable_strap");
                        AdsUtils.STARAPP_SPLASH = c.getBoolean("enable_strap_Splah");
                        AdsUtils.STARTAPPID = c.getString("startappid");



                        AdsUtils.ADMOBAPPID = c.getString("admobappid");
                        AdsUtils.ADMOB_INTER = c.getString("interid");
                        AdsUtils.ADMOB_BANNER = c.getString("bannerid");
                        AdsUtils.ADMOB_NATIV = c.getString("nativeid");

                        AdsUtils.HPK_ALIENDROID = c.getString("hpk_alien");
                        AdsUtils.ADMOB_HPK1 = c.getString("hpkadmob1");
                        AdsUtils.ADMOB_HPK2 = c.getString("hpkadmob2");
                        AdsUtils.ADMOB_HPK3 = c.getString("hpkadmob3");
                        AdsUtils.ADMOB_HPK4 = c.getString("hpkadmob4");
                        AdsUtils.ADMOB_HPK5 = c.getString("hpkadmob5");



                        AdsUtils.FAN_INTER = c.getString("fan_inter");
                        AdsUtils.FAN_BANNER = c.getString("fan_banner");
                        AdsUtils.FAN_NATIVE = c.getString("fan_native");

                        AdsUtils.Exit_Popup_Dialog = c.getString("exit_popup_dialog");
                        AdsUtils.Url_More_Apps = c.getString("url_more_apps");
                        AdsUtils.Rate_Button = c.getString("rate_button");
                        AdsUtils.Later_Button = c.getString("later_button");
                        AdsUtils.More_Button = c.getString("more_button");
                        AdsUtils.Json_popup_Wait = c.getString("json_popup_wait");


                        }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure or missing key skips the rest of the splash wait and opens
                    // Rating at once.
                    Pindah_rating();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors only close the dialog; navigation is left to the timer.
                progress.dismiss();
            }
        });
        // Creates a new request queue on each call.
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this cancel the timer could still fire after the activity is destroyed and start
        // Rating.
        timer.cancel();
    }

    private boolean checkConnectivity() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports both connected and available.
        return activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();
    }

    /**
     * Cancels the timer first so that onFinish does not open a second Rating after this one.
     */
    public void Pindah_rating() {
        timer.cancel();

        startActivity(new Intent(this, Rating.class));
        finish();

    }

    /**
     * Starts StartApp only when ENABLE_STARAPP is set. Its built-in splash is turned off unless
     * STARAPP_SPLASH ("enable_strap_Splah" in the config) is true.
     */
    public void init_strap_baru() {

        if (AdsUtils.ENABLE_STARAPP) {
            // The ad preferences here are fixed, age 25 and male, and are not read from the
            // config.
            StartAppSDK.init(this, AdsUtils.STARTAPPID, new SDKAdPreferences().setAge(25).setGender(SDKAdPreferences.Gender.MALE), false);
            if (!AdsUtils.STARAPP_SPLASH) {
                StartAppAd.disableSplash();
            }
        }

    }

}
