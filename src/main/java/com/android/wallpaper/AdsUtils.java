/*
 * Mutable static ad settings and popup texts shared across the app. SplashActivity.loadUrlData
 * overwrites most of them from the JSON config at URL_JSON, so the values written here only hold
 * until that response has been parsed. TESTMODE_FAN, enable_strap_SplahScreen and URL_JSON are
 * never set from the config.
 */
package com.android.wallpaper;

public class AdsUtils {

    public static String STARTAPPID = "-";
    public static String ADMOBAPPID = "-";
    public static String ADMOB_INTER = "-";
    public static String ADMOB_BANNER = "-";
    public static String ADMOB_NATIV = "-";
    public static String HPK_ALIENDROID = "Kuota telksomel";
    /**
     * ADMOB_HPK1 to ADMOB_HPK5 are added as keywords to every Google interstitial request in
     * SplashActivity; they start empty and are replaced by "hpkadmob1" to "hpkadmob5".
     */
    public static String ADMOB_HPK1 = "";
    public static String ADMOB_HPK2 = "";
    public static String ADMOB_HPK3 = "";
    public static String ADMOB_HPK4 = "";
    public static String ADMOB_HPK5 = "";

    public static String FAN_BANNER = "-";
    public static String FAN_INTER = "-";
    public static String FAN_NATIVE = "-";
    // tambahan buat startapp
    public static boolean ENABLE_STARAPP = false;
    public static boolean enable_strap_SplahScreen = false;
    public static boolean STARAPP_SPLASH = false;
    public static boolean ads_on_exit_dialog = true;
    public static String Exit_Popup_Dialog = "help give us a 5 star rating, so we keep the spirit of providing the latest updates";
    public static String Url_More_Apps = "-";
    public static String Rate_Button = "Rate Now";
    public static String Later_Button = "Maybe Later";
    public static String More_Button = "Home";
    public static String Json_popup_Wait = "Loading . . .";
    /**
     * Chooses the network in SplashActivity.iklansplash: "1" uses the Google interstitial, "2" the
     * Audience Network one, and any other value shows nothing.
     */
    public static String PENGATURAN_IKLAN = "2";
    public static boolean TESTMODE_FAN = false;


    /**
     * Replaced by the config's "inter_count".
     */
    public static int FREQUENT_Ads = 1; /*interstitial frequent*/



    //Masukan Url json Link nya disini
    public static final String URL_JSON = "https://ads-config.example/wallpaper.json";
}
