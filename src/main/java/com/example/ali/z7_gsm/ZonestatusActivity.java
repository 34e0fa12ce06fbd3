/*
 * Shows the zone status screen, fixed in portrait, with its banner set in a typeface built from a
 * font file in the app's assets.
 */
package com.example.ali.z7_gsm;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Zone status screen, opened from SettingActivity, which stays beneath it for Back.
 */
public class ZonestatusActivity extends AppCompatActivity {
    /**
     * Banner view, kept as a field although only onCreate uses it.
     */
    TextView baner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zonestatus);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // This lookup must come after setContentView, or it returns null and setTypeface throws.
        baner = (TextView) findViewById(R.id.banerZonestatus_TXT);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        baner.setTypeface(yekan);
    }
}
