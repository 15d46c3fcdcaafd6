package com.android.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by SplashActivity: asks for a rating with the AdsUtils texts. Rate opens this app's store
 * page; Later closes the screen.
 */
public class Rating extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The texts are read from AdsUtils once, here, so a config fetched later does not change a
        // screen already open.
        setContentView(R.layout.rating);

        ((TextView) findViewById(R.id.message)).setText(AdsUtils.Exit_Popup_Dialog);
        Button rate = findViewById(R.id.rate);
        rate.setText(AdsUtils.Rate_Button);
        // The store link uses the running package name; the test expects com.android.wallpaper.
        rate.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()))));
        Button later = findViewById(R.id.later);
        later.setText(AdsUtils.Later_Button);
        // Later only finishes the screen and records nothing.
        later.setOnClickListener(v -> finish());
    }
}
