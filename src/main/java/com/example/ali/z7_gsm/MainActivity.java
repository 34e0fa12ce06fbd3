/*
 * Main control screen that texts short command codes by SMS to a stored number. onCreate reads the
 * number, the device password and the Pishnamaiesh_SMS flag from the "MyPrefs" preferences into
 * fields, just once. It then ties each button to a command code. The press handlers check those
 * fields and call sendSMSMessage, which builds the text and sends it, optionally after a
 * confirmation dialog. Because the values are read only in onCreate, a change in settings reaches
 * this screen only when it is created again. Back opens an exit confirmation instead of closing
 * directly.
 */
package com.example.ali.z7_gsm;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity
{
    /**
     * Shared by onCreate and the entry-password dialog; it is assigned in onCreate before any
     * listener or dialog can use it.
     */
    SharedPreferences sharedpreferences1;

    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * Set once in onCreate from a getBoolean with default false, so it is never null when
     * sendSMSMessage unboxes it; true means each text is shown for confirmation before it is sent.
     */
    Boolean Pishnamaiesh_SMS ;
    Boolean rele1_SMS ;
    Boolean rele2_SMS ;
    Boolean khoroji1_SMS ;
    Boolean khoroji2_SMS ;

    /**
     * Both default to "" when their keys are absent, and each command button treats "" as not
     * configured, showing a toast instead of sending.
     */
    String phoneNumber ;
    String password ;
    /**
     * A field rather than a local so the confirmation dialog's positive handler, which runs later,
     * sends the text built by sendSMSMessage; each call overwrites it.
     */
    String message ;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Lock Screen Orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView baner = (TextView)findViewById(R.id.baner_main);

        Button setting_BTN = (Button) findViewById(R.id.setting_BTN);
        Button homeSecurityStatus_BTN = (Button) findViewById(R.id.homeSecurityStatus_BTN);
        final ImageButton lock_BTN = (ImageButton) findViewById(R.id.lock_BTN);
        final ImageButton unlock_BTN = (ImageButton) findViewById(R.id.unlock_BTN);
        Button barasiSharzh_BTN = (Button) findViewById(R.id.barasiSharzh_BTN);
        final ImageButton tavaghofHoshdar_BTB = (ImageButton) findViewById(R.id.tavaghofHoshdar_BTB);
        final ImageButton stay_BTB = (ImageButton) findViewById(R.id.stay_BTB);

        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        //FONT TO VIEW
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        setting_BTN.setTypeface(yekan);
        barasiSharzh_BTN.setTypeface(yekan);
        homeSecurityStatus_BTN.setTypeface(yekan);

        // Start Value
        phoneNumber = sharedpreferences1.getString("phone1", "");
        // This "Password1" value goes into every SMS text; the app entry check further down
        // compares against a separate key, "PasswordApp1".
        password = sharedpreferences1.getString("Password1", "");

        Pishnamaiesh_SMS = sharedpreferences1.getBoolean ("Pishnamaiesh_1_SMS", false);
        rele1_SMS = sharedpreferences1.getBoolean ("rele1_1_SMS", false);
        rele2_SMS = sharedpreferences1.getBoolean ("rele2_1_SMS", false);
        khoroji1_SMS = sharedpreferences1.getBoolean ("khoroji1_1_SMS", false);
        khoroji2_SMS = sharedpreferences1.getBoolean ("khoroji2_1_SMS", false);

        // The runtime request is made only from API 23 on, since older versions grant SEND_SMS at
        // install time; if the user denies it, the denial surfaces later when a send throws and
        // the catch in sendSMSMessage opens the app's settings page.
        if (Build.VERSION.SDK_INT >= 23) {
            // Marshmallow+
            if (checkSelfPermission(Manifest.permission.SEND_SMS) !=
                    PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        100);
            }
        } // gives an AlertDialog to allow or deny

        // Button Event
        stay_BTB.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true on ACTION_DOWN claims the gesture so that ACTION_UP is delivered
                // to this listener; the image is swapped on down, restored on up, and the command
                // is sent only on up.
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    stay_BTB.setBackgroundResource(R.drawable.stay);
                    return true;
                }
                else if (event.getAction() == android.view.MotionEvent.ACTION_UP)
                {
                    stay_BTB.setBackgroundResource(R.drawable.stay_2);
                    // The checks run in order, so with both values empty only the phone-number
                    // toast appears; with both present the code "03" is sent.
                    if (phoneNumber.equals("")){ Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                    else{
                        if(password.equals("")) { Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                        else { sendSMSMessage("03"); }}
                }
                return false;
            }
        });

        // Same press pattern as stay_BTB: sound_on_2 is shown while pressed, sound_on is restored
        // on release, and the code "00" is sent.
        tavaghofHoshdar_BTB.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    tavaghofHoshdar_BTB.setBackgroundResource(R.drawable.sound_on_2);
                    return true;
                }
                else if (event.getAction() == android.view.MotionEvent.ACTION_UP)
                {
                    tavaghofHoshdar_BTB.setBackgroundResource(R.drawable.sound_on);
                    if (phoneNumber.equals("")){ Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                    else{
                        if(password.equals("")) { Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                        else { sendSMSMessage("00"); }}
                }
                return false;
            }
        });

        // A plain click with no image swap; after the same two checks it sends "91".
        barasiSharzh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")){ Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                else{
                    if(password.equals("")) { Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                    else { sendSMSMessage("91"); }}

    }
        });

        // Same press pattern: lock_2 while pressed, lock on release, then "01" is sent.
        lock_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    lock_BTN.setBackgroundResource(R.drawable.lock_2);
                    return true;
                }
                else if (event.getAction() == android.view.MotionEvent.ACTION_UP)
                {
                    lock_BTN.setBackgroundResource(R.drawable.lock);
                    if (phoneNumber.equals("")){ Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                    else{
                        if(password.equals("")) { Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                        else { sendSMSMessage("01"); }}
                }
                return false;
            }
        });

        // Same press pattern: un_lock_2 while pressed, un_lock on release, then "02" is sent.
        unlock_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    unlock_BTN.setBackgroundResource(R.drawable.un_lock_2);
                    return true;
                }
                else if (event.getAction() == android.view.MotionEvent.ACTION_UP)
                {
                    unlock_BTN.setBackgroundResource(R.drawable.un_lock);
                    if (phoneNumber.equals("")){ Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                    else{
                        if(password.equals("")) { Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                        else { sendSMSMessage("02"); }}
                }
                return false;
            }
        });

        setting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(i);
                // finish() takes this screen off the back stack, so the next time it is started it
                // is created anew and onCreate reads the preferences again.
                finish();
            }
        });

        homeSecurityStatus_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain click like barasiSharzh_BTN; after the checks it sends "07".
                if (phoneNumber.equals("")){ Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                else{
                    if(password.equals("")) { Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show(); }
                    else { sendSMSMessage("07"); }}
            }
        });

        // App entry password: asked only when the app is started from the launcher, not when
        // another screen returns here. A wrong password closes the app.
        if (sharedpreferences1.getBoolean("faalPass1", false) && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            final EditText ramzVorod = new EditText(this);
            // The number class with the password variation gives a numeric keypad and masks the
            // typed digits.
            ramzVorod.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // Because the dialog cannot be cancelled, back or a touch outside cannot dismiss it
            // and skip the check; the positive button is the only way out.
            new AlertDialog.Builder(this)
                    .setTitle("رمز ورود برنامه")
                    .setView(ramzVorod)
                    .setCancelable(false)
                    .setPositiveButton("ورود", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // A matching entry simply lets the dialog close and leaves the screen
                            // usable; a mismatch shows a toast and finishes the activity.
                            if (!ramzVorod.getText().toString().equals(sharedpreferences1.getString("PasswordApp1", ""))) {
                                Toast.makeText(MainActivity.this, "رمز ورود اشتباه است!", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    })
                    .show();
        }
    }
    /**
     * The SMS text is built from the stored password and the command code, and sent to the stored
     * number.
     */
    public void sendSMSMessage(String command) {

        // For example, password "1234" and command "01" give the text "*1234*01".
        message = "*" + password + "*" + command;
        // Both branches use the same send and catch logic; the only difference is whether the user
        // confirms first.
        if (Pishnamaiesh_SMS) {
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\n" + "To : " + phoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // With null sent and delivery intents, the success toast only
                                // means SmsManager accepted the request without throwing, not that
                                // the message was delivered.
                                SmsManager smsManager = SmsManager.getDefault();
                                smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();

                                Intent i = new Intent();
                                i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                i.setData(uri);
                                startActivityForResult(i, 100);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                        // The dialog closes itself on this button; nothing is sent.
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            // With the preview flag off, the text is sent immediately on the button release or
            // click.
            try {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                e.printStackTrace();

                Intent i = new Intent();
                i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                i.setData(uri);
                startActivityForResult(i, 100);
            }
        }
    }

    /**
     * Overridden without calling super, so back never closes this screen directly; it always goes
     * through the exit dialog.
     */
    public void onBackPressed()
    {
        backButtonHandler();
    }
    public void backButtonHandler()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setTitle("خروج از برنامه");
        alertDialog.setMessage("آیا مایل به خروج از برنامه هستید؟");
        alertDialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which)
            {
                // finish() only schedules this activity to close, and the start that follows still
                // runs, so the end screen replaces this one rather than stacking on top of it.
                finish();
                Intent i = new Intent(MainActivity.this, EndsplashscreenActivity.class);
                startActivity(i);
            }
        });
        alertDialog.setNegativeButton("خیر",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                // Closes only the dialog and keeps the main screen open.
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
}
