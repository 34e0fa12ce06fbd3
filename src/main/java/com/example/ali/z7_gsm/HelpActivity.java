/*
 * Shows the help screen, fixed in portrait, and sets its banner and body text to a typeface built
 * from a font file in the app's assets.
 */
package com.example.ali.z7_gsm;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Help screen, opened from SettingActivity, which stays beneath it for Back.
 */
public class HelpActivity extends AppCompatActivity {
    /**
     * Banner view, kept as a field although only onCreate uses it.
     */
    TextView baner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        baner = (TextView) findViewById(R.id.banerHelp_TXT);
        // Both lookups must come after setContentView, or they return null and setTypeface throws.
        TextView matn = (TextView) findViewById(R.id.help_TXT);
        // createFromAsset throws if the asset is missing, so renaming the font file breaks this
        // screen at start.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        baner.setTypeface(yekan);
        matn.setTypeface(yekan);
    }
}
