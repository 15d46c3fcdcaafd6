/*
 * Robolectric tests that drive SplashActivity and Rating, read back the Log lines the ad SDK
 * classes write under their tags, and serve target/config through ConfigServer as the HTTPS ad
 * config. setUp snapshots every public static field of AdsUtils, and tearDown deletes the served
 * file and restores the non-final fields, so each test starts from the same config. Helpers launch
 * the splash, read view texts, report the next started activity, advance the main looper 5 s and
 * write configs built from the "Iklan" array of stubs/wallpaper.json.
 */
package com.android.wallpaper;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import adsconfig.ConfigServer;
import java.io.File;
import java.lang.reflect.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.stream.Collectors;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Compared with the component class of the intent the splash starts.
     */
    private static final String RATING = Rating.class.getName();
    /**
     * Served as /wallpaper.json from the folder given to ConfigServer; a test that doesn't write
     * it gets a 404.
     */
    private static final File CONFIG = new File("target/config/wallpaper.json");
    /**
     * Static AdsUtils state outlives a single test in the JVM, so each field's value is kept here,
     * keyed by field.
     */
    private final Map<Field, Object> saved = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // getFields returns public fields only, and get(null) reads them as static fields.
        for (Field field : AdsUtils.class.getFields()) saved.put(field, field.get(null));
        CONFIG.getParentFile().mkdirs();
        // ConfigServer starts once per JVM, so later calls keep serving the folder passed first.
        ConfigServer.start(CONFIG.getParentFile());
    }

    @After
    public void tearDown() throws Exception {
        // With the file gone, the next test gets a 404 unless it writes the file again.
        CONFIG.delete();
        for (Field field : saved.keySet()) {
            // Final fields are skipped because reflection cannot set them.
            if (!Modifier.isFinal(field.getModifiers())) field.set(null, saved.get(field));
        }
    }

    private static SplashActivity launch() {
        // setup drives the activity through create, start and resume, so onCreate's fetch and
        // delayed start are already scheduled on return.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so a second call gives the next
        // one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String startedAfter5s(Activity activity) {
        // Runs main-looper tasks due within 5 s of simulated time, which fires the splash's
        // delayed start of Rating.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        return started(activity);
    }

    private static List<String> logs(String tag) {
        // Messages logged under the tag, in order.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static JSONObject sample() throws Exception {
        String json = Files.readString(new File("stubs/wallpaper.json").toPath());
        // The first element of the sample config is the template for the tests' configs.
        return new JSONObject(json).getJSONArray("Iklan").getJSONObject(0);
    }

    private static void serve(JSONObject... elements) throws Exception {
        // Wraps the elements as {"Iklan": [...]} where ConfigServer serves it.
        Files.writeString(CONFIG.toPath(), new JSONObject().put("Iklan", new JSONArray(elements)).toString());
    }

    @Test
    public void launchShowsTextPreloadsInterstitialsAndOpensRatingAfter5s() {
        SplashActivity splash = launch();
        assertEquals(AdsUtils.HPK_ALIENDROID, text(splash, R.id.txthpk));
        // The interstitials report loaded only after their loadAd ran, so this shows onCreate
        // preloaded both.
        assertTrue(SplashActivity.mInterstitialAd.isLoaded() && SplashActivity.interstitialAdfb.isAdLoaded());
        assertEquals(RATING, startedAfter5s(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineFetchesNothing() {
        // With no active network, the splash shows no progress dialog.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(RATING, startedAfter5s(splash));
    }

    @Test
    public void fetchCopiesEachElementAndTheLastWins() throws Exception {
        JSONObject last = sample();
        // first is a copy with different values placed ahead of last; the checks below show last's
        // values win.
        JSONObject first = new JSONObject(last.toString()).put("hpk_alien", "first").put("inter_count", 9);
        // first sets enable_strap to false, which last must override for ENABLE_STARAPP to end
        // true.
        serve(first.put("enable_strap", false), last);
        launch();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(dialog).getMessage().toString());
        // Volley answers off the main thread, so this waits for the dialog to close once the
        // response is handled.
        assertTrue(Launch.idleUntil(() -> !dialog.isShowing()));
        assertEquals(last.getString("hpk_alien"), AdsUtils.HPK_ALIENDROID);
        assertEquals(last.getInt("inter_count"), AdsUtils.FREQUENT_Ads);
        assertTrue(AdsUtils.ENABLE_STARAPP);
        assertEquals(last.getString("json_popup_wait"), AdsUtils.Json_popup_Wait);
    }

    @Test
    public void malformedConfigOpensRatingOnceAndKeepsWhatCameBefore() throws Exception {
        // Text that isn't JSON: the splash starts Rating as soon as the response fails, and the
        // check 5 s later finds no second start.
        Files.writeString(CONFIG.toPath(), "not json");
        SplashActivity splash = launch();
        assertTrue(Launch.idleUntil(splash::isFinishing));
        assertEquals(RATING, started(splash));
        assertNull(startedAfter5s(splash));

        JSONObject element = sample();
        // With interid removed, the checks below show admobappid was still copied while
        // ADMOB_INTER and ADMOB_BANNER kept the values set here.
        element.remove("interid");
        serve(element);
        AdsUtils.ADMOB_INTER = "old inter";
        AdsUtils.ADMOB_BANNER = "old banner";
        // A second splash; its finishing shows the response was handled.
        assertTrue(Launch.idleUntil(launch()::isFinishing));
        assertEquals(element.getString("admobappid"), AdsUtils.ADMOBAPPID);
        assertEquals("old inter", AdsUtils.ADMOB_INTER);
        assertEquals("old banner", AdsUtils.ADMOB_BANNER);
    }

    @Test
    public void missingConfigChangesNothing() throws Exception {
        SplashActivity splash = launch();
        // Volley logs the failed request with its status; waiting for " 404 " ensures the response
        // arrived before fields are compared.
        assertTrue(Launch.idleUntil(() -> logs("Volley").stream().anyMatch(msg -> msg.contains(" 404 "))));
        for (Field field : saved.keySet()) assertEquals(saved.get(field), field.get(null));
        assertEquals(RATING, startedAfter5s(splash));
    }

    @Test
    public void iklansplashShowsTheChosenNetwork() {
        AdsUtils.ADMOB_INTER = "admob-inter";
        AdsUtils.FAN_INTER = "fan-inter";
        AdsUtils.ADMOB_HPK1 = "hd";
        // A null FAN ad with setting 2 must not make iklansplash fail.
        SplashActivity.interstitialAdfb = null; // as after a process restart
        AdsUtils.PENGATURAN_IKLAN = "2";
        SplashActivity.iklansplash();
        launch();
        // Drops the launch's logs so only the calls below are compared.
        ShadowLog.clear();
        AdsUtils.PENGATURAN_IKLAN = "1";
        SplashActivity.iklansplash();
        // show comes before loadAd: the preloaded ad is shown and the next is loaded with
        // ADMOB_HPK1 followed by four empty keywords.
        assertEquals(asList("show admob-inter", "loadAd admob-inter [hd, , , , ]"), logs("AdMob"));
        assertTrue(SplashActivity.mInterstitialAd.isLoaded());

        AdsUtils.PENGATURAN_IKLAN = "2";
        SplashActivity.iklansplash();
        assertFalse(SplashActivity.interstitialAdfb.isAdLoaded());
        SplashActivity.iklansplash();
        // Across the two calls with setting 2, FAN logs one show and one load, and its ad ends
        // loaded.
        assertEquals(asList("show fan-inter", "loadAd fan-inter"), logs("AudienceNetwork"));
        assertTrue(SplashActivity.interstitialAdfb.isAdLoaded());

        ShadowLog.clear();
        AdsUtils.PENGATURAN_IKLAN = "3";
        SplashActivity.iklansplash();
        // Setting 3 calls neither network.
        assertTrue(logs("AdMob").isEmpty() && logs("AudienceNetwork").isEmpty());
    }

    @Test
    public void initStrapBaruStartsStartAppWhenEnabled() {
        AdsUtils.ENABLE_STARAPP = true;
        AdsUtils.STARTAPPID = "app-7";
        AdsUtils.STARAPP_SPLASH = false;
        SplashActivity splash = launch();
        // init carries STARTAPPID, age 25, gender MALE and returnAds false.
        String init = "init app-7 age 25 gender MALE returnAds false";
        // STARAPP_SPLASH false adds disableSplash after init.
        assertEquals(asList(init, "disableSplash"), logs("StartApp"));

        ShadowLog.clear();
        AdsUtils.STARAPP_SPLASH = true;
        // Called directly to rerun the StartApp setup without a new launch.
        splash.init_strap_baru();
        assertEquals(asList(init), logs("StartApp"));

        ShadowLog.clear();
        AdsUtils.ENABLE_STARAPP = false;
        // ENABLE_STARAPP false makes no StartApp call at all.
        splash.init_strap_baru();
        assertTrue(logs("StartApp").isEmpty());
    }

    @Test
    public void ratingShowsItsTextsRateOpensTheStoreAndLaterCloses() {
        Rating rating = Robolectric.buildActivity(Rating.class).setup().get();
        assertEquals(AdsUtils.Exit_Popup_Dialog, text(rating, R.id.message));
        assertEquals(AdsUtils.Rate_Button, text(rating, R.id.rate));
        assertEquals(AdsUtils.Later_Button, text(rating, R.id.later));
        rating.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(rating).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URI ends with the app's package name.
        assertEquals("market://details?id=com.android.wallpaper", store.getDataString());
        // Rate keeps the screen open; only Later finishes it.
        assertFalse(rating.isFinishing());
        rating.findViewById(R.id.later).performClick();
        assertTrue(rating.isFinishing());
    }
}
