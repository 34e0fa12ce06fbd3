package com.example.ali.z7_gsm;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Closing screen, shown after the user confirms leaving on the main screen. It stays for a moment
 * and then finishes by itself, so the app ends.
 */
public class EndsplashscreenActivity extends AppCompatActivity {
    TextView baner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endsplashscreen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        baner = (TextView) findViewById(R.id.banerEndsplash_TXT);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        baner.setTypeface(yekan);

        // Closes itself after two seconds. MainActivity finished before starting this screen, so
        // nothing of the app is left.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
