package com.example.ali.z7_gsm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Permission screen. SettingActivity finishes itself when it opens this one, so Back starts it
 * again, as on the remote and zone screens.
 */
public class PermitionActivity extends AppCompatActivity {
    TextView baner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permition);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        baner = (TextView) findViewById(R.id.banerPermition_TXT);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        baner.setTypeface(yekan);
    }

    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    public void backButtonHandler() {
        Intent intent = new Intent(PermitionActivity.this, SettingActivity.class);
        startActivity(intent);
        finish();
    }
}
