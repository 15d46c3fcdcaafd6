/*
 * A runnable walk-through rather than a check: it serves stubs/ through ConfigServer, launches the
 * splash with logs streamed to stdout and prints the splash text and dialog message. It then waits
 * for the config response, prints some AdsUtils fields, advances 5 s and prints the texts of the
 * Rating screen built from the intent the splash started.
 */
package com.android.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.TextView;

import adsconfig.ConfigServer;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start: Robolectric hosts the app, stubs/ is served as the ad config; prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Runs the main looper until done holds, 10 s at most: Volley answers on its own threads. */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s limit; done is checked first, so a met condition
        // returns at once.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Sleeping lets Volley's threads post results, and idle runs them on the main looper.
            shadowOf(getMainLooper()).idle();
        }
        // Gives false on timeout instead of throwing, so callers assert on it.
        return done.getAsBoolean();
    }

    @Test
    public void run() throws Exception {
        // Sends Log output from the ad SDKs and Volley to stdout.
        ShadowLog.stream = System.out;
        ConfigServer.start(new File("stubs"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.txthpk)).getText());
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        System.out.println("Dialog: " + shadowOf(dialog).getMessage());
        idleUntil(() -> !dialog.isShowing());
        System.out.println("AdsUtils: " + AdsUtils.PENGATURAN_IKLAN + " " + AdsUtils.STARTAPPID + " " + AdsUtils.FAN_INTER);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Rating rating = Robolectric.buildActivity(Rating.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        for (int id : new int[] {R.id.message, R.id.rate, R.id.later}) {
            System.out.println("Rating: " + ((TextView) rating.findViewById(id)).getText());
        }
    }
}
