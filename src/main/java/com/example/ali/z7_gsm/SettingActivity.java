/*
 * Lets the user enter and keep the SIM number, an app password and a device password, and links to
 * the other setup screens. onCreate fills the three fields from the "MyPrefs" preferences and
 * colors each one red or black by its length. It then attaches watchers that write each field back
 * under the same key on every edit, so screens that read "phone1" and "Password1" see the latest
 * text. The eye icons unmask a field only while held down, and the clear icon empties the phone
 * field. The buttons open other screens; some finish this one and some leave it on the back stack.
 */
package com.example.ali.z7_gsm;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class SettingActivity extends AppCompatActivity {
    /**
     * Name of the preferences file. SharzhActivity declares the same constant, and both must match
     * for the stored number and password to reach that screen.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences1;

    EditText etxtPhoneNumber;
    EditText etxMahalNasb;
    EditText etxtPassword;
    TextView baner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // MODE_PRIVATE keeps the file readable only by this app; the same instance is used by all
        // three watchers below.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        etxtPhoneNumber = (EditText) findViewById(R.id.shomaresimkart_ETX); //شماره سیمکارت
        etxMahalNasb = (EditText) findViewById(R.id.mahalNasb_EXT); //کلمه عبور برنامه
        etxtPassword = (EditText) findViewById(R.id.etxtPass_ETX); //کلمه عبور دستگاه
        baner = (TextView) findViewById(R.id.banerSetting_TXT);

        TextView Sumkart = (TextView) findViewById(R.id.shomaresimkart_TXT);
        TextView mahnaseb = (TextView) findViewById(R.id.ramzVorodBarname_TXT);
        TextView kalmrmz = (TextView) findViewById(R.id.ramzObourDastgah_TXT);
        TextView banner1 = (TextView) findViewById(R.id.banerSetting_TXT);
        Button remo = (Button) findViewById(R.id.remote_BTN);
        Button abou = (Button) findViewById(R.id.abouit_BTN);
        Button help = (Button) findViewById(R.id.help_BTN);
        Button sharr = (Button) findViewById(R.id.sharzh_BTN);
        Button permision = (Button) findViewById(R.id.permision_BTN);
        Button Zone = (Button) findViewById(R.id.Zone_BTN);
        Button Zonei = (Button) findViewById(R.id.WirelessZone_BTN);
        Button change = (Button) findViewById(R.id.taghirramz_BTN);
        Button morese = (Button) findViewById(R.id.MoreSetting_BTN);
        Button statuse = (Button) findViewById(R.id.statuseZone_BTN);
        Button back = (Button) findViewById(R.id.backSetting_BTN);
        ImageView cls = (ImageView) findViewById(R.id.clear_BTN);
        ImageView eyea = (ImageView) findViewById(R.id.eyeapp_BTN);
        ImageView eye = (ImageView) findViewById(R.id.eye_BTN);
        // Loaded once and captured by the listeners below. createFromAsset throws if the font file
        // is missing from assets.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        Sumkart.setTypeface(yekan);
        mahnaseb.setTypeface(yekan);
        kalmrmz.setTypeface(yekan);
        etxtPhoneNumber.setTypeface(yekan);
        etxtPassword.setTypeface(yekan);
        etxMahalNasb.setTypeface(yekan);
        abou.setTypeface(yekan);
        help.setTypeface(yekan);
        morese.setTypeface(yekan);
        change.setTypeface(yekan);
        remo.setTypeface(yekan);
        Zone.setTypeface(yekan);
        Zonei.setTypeface(yekan);
        sharr.setTypeface(yekan);
        banner1.setTypeface(yekan);
        permision.setTypeface(yekan);
        statuse.setTypeface(yekan);
        // The fields are filled before the watchers are added further down, so loading stored
        // values does not write them back. An absent key gives an empty field.
        etxtPhoneNumber.setText(sharedpreferences1.getString("phone1", ""));
        etxtPassword.setText(sharedpreferences1.getString("Password1", ""));
        etxMahalNasb.setText(sharedpreferences1.getString("PasswordApp1", ""));
        // Not focusable in touch mode, so the first tap on the back button clicks it instead of
        // only taking focus.
        back.setFocusableInTouchMode(false);

        // The runtime check applies only from API 23 on; below that, SEND_SMS is granted at
        // install. The request is asynchronous, with request code 100, and setup continues without
        // waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},100);
            }
        }
        // Clearing the text fires the phone watcher, which then stores "" under "phone1" and hides
        // this icon.
        cls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etxtPhoneNumber.setText("");
            }
        });


        // The status screen is started without finish(), so pressing back there returns here.
        statuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(SettingActivity.this , ZonestatusActivity.class);
                startActivity(intent);
            }
        });

        // While pressed, show the password as plain text; on release, mask it again
        eyea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // ACTION_DOWN returns true so this view goes on to receive the matching ACTION_UP.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // TYPE_NULL drops the password variation, so the stored digits show as plain
                    // text while the icon is held.
                    etxMahalNasb.setInputType(InputType.TYPE_NULL);
                    // The typeface is set again because changing the input type can replace the
                    // field's font.
                    etxMahalNasb.setTypeface(yekan);
                    return true;
                }
                else if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    // Restores numeric password input, which masks the field again.
                    etxMahalNasb.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    etxMahalNasb.setTypeface(yekan);
                    return true;  }

                // Other actions, such as a move, are left unconsumed.
                return false;
            }
        });
        // Does the same for the device password field as the listener above does for the app
        // password.
        eye.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    etxtPassword.setInputType(InputType.TYPE_NULL);
                    etxtPassword.setTypeface(yekan);
                    return true;
                }
                else if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    etxtPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    etxtPassword.setTypeface(yekan);
                    return true;  }

                return false;
            }
        });


        // The phone field turns red below 11 characters. For example, a 10-character number is red
        // and an 11-character one is black. The password fields use a minimum of 4. The watchers
        // below repeat these checks, so the color keeps tracking each edit.
        if (etxtPhoneNumber.length() < 11){
            etxtPhoneNumber.setTextColor(Color.RED);
        }else{
            etxtPhoneNumber.setTextColor(Color.BLACK);
        }
        if (etxMahalNasb.length() < 4){
            etxMahalNasb.setTextColor(Color.RED);
        }else{
            etxMahalNasb.setTextColor(Color.BLACK);
        }
        if (etxtPassword.length() < 4){
            etxtPassword.setTextColor(Color.RED);
        }
        else {
            etxtPassword.setTextColor(Color.BLACK);
        }
        // Removes the background of an icon whose field is empty; the watchers put the drawable
        // back once text appears.
        if ("".equals(etxMahalNasb.getText().toString())) {
            eyea.setBackgroundResource(0);
        }

        if ("".equals(etxtPhoneNumber.getText().toString())) {
            cls.setBackgroundResource(0);
        }

        if ("".equals(etxtPassword.getText().toString())) {
            eye.setBackgroundResource(0);
        }

        // This screen is finished after starting the remote screen, so back from there does not
        // return here.
        remo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, RemoteActivity .class);
                startActivity(intent);
                finish();
            }
        });
        // Goes to MainActivity explicitly and finishes, the same as onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, MainActivity .class);
                startActivity(intent);
                finish();
            }
        });

        // Each edit to the app password toggles its eye icon, recolors the text and stores it
        // under "PasswordApp1".
        etxMahalNasb.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s)
            {
                if (!"".equals(etxMahalNasb.getText().toString())) {
                    eyea.setBackgroundResource(R.drawable.eye) ;
                    etxMahalNasb.setTypeface(yekan);
                }
                else {
                    etxMahalNasb.setTypeface(yekan);
                    eyea.setBackgroundResource(0);
                }

                if (etxMahalNasb.length() < 4){
                    etxMahalNasb.setTextColor(Color.RED);
                }else{
                    etxMahalNasb.setTextColor(Color.BLACK);
                }
                // commit() writes synchronously on every keystroke, so the stored value matches
                // the field as soon as each edit ends.
                SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                editor1.putString("PasswordApp1", etxMahalNasb.getText().toString());
                editor1.commit();
            }

            public void  beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            public void  onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

        });

        // Stores the phone number under "phone1", which SharzhActivity reads as the SMS
        // destination. The clear icon shows only while the field has text.
        etxtPhoneNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s)
            {
                if (!"".equals(etxtPhoneNumber.getText().toString())) {
                    cls.setBackgroundResource(R.drawable.close) ;
                    etxtPhoneNumber.setTypeface(yekan);
                }
                else {
                    etxtPhoneNumber.setTypeface(yekan);
                    cls.setBackgroundResource(0);
                }
                if (etxtPhoneNumber.length() < 11){
                    etxtPhoneNumber.setTextColor(Color.RED);
                }else{
                    etxtPhoneNumber.setTextColor(Color.BLACK);
                }
                SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                editor1.putString("phone1", etxtPhoneNumber.getText().toString());
                editor1.commit();

            }
            public void  beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void  onTextChanged(CharSequence s, int start, int before, int count)
            {}
        });


        // Stores the device password under "Password1", which SharzhActivity places in each
        // outgoing message. Unlike the other two watchers, this one does not reapply the typeface.
        etxtPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s)
            {

                if (!"".equals(etxtPassword.getText().toString())) {
                    eye.setBackgroundResource(R.drawable.eye) ;
                }
                else {
                    eye.setBackgroundResource(0);
                }
                if (etxtPassword.length() < 4){
                    etxtPassword.setTextColor(Color.RED);
                }else{
                    etxtPassword.setTextColor(Color.BLACK);
                }
                SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                editor1.putString("Password1", etxtPassword.getText().toString());
                editor1.commit();
            }
            public void  beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void  onTextChanged(CharSequence s, int start, int before, int count)
            {}
        });


        // The more-settings, wireless-zone, zone and permission screens finish this activity when
        // they open.
        morese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this , MoresettingActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The change-password, charge, help and about screens are started without finish(), so
        // back returns here.
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, ChangepassActivity.class);
                startActivity(intent);
            }
        });
        Zonei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this , ZoneeirelessActivity.class);
                startActivity(intent);
                finish();
            }
        });
        Zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this , ZoneActivity.class);
                startActivity(intent);
                finish();

            }
        });
        permision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this , PermitionActivity.class);
                startActivity(intent);
                finish();

            }
        });
        sharr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this , SharzhActivity.class);
                startActivity(intent);
            }
        });
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this , HelpActivity.class);
                startActivity(intent);
            }
        });
        abou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this , AboutActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * System back opens MainActivity and finishes this screen, rather than popping to whatever
     * screen lies beneath it.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    public void backButtonHandler() {
        Intent backIntent = new Intent(this, MainActivity.class);
        startActivity(backIntent);

        finish();
    }

}
