/*
 * Lets the user name seven wireless zones and send each name by SMS to the number stored in the
 * "MyPrefs" preferences. onCreate reads the phone number, the password and a preview flag once,
 * fills each name field from its stored key, and wires every zone button to the same steps: check
 * that a number and a password exist, save that field's text, then call sendSMSMessage with a
 * two-digit code. sendSMSMessage puts the password in front of the code and sends the text, either
 * at once or after a confirmation dialog. The on-screen back button and the system back key both
 * open SettingActivity and finish this screen.
 */
package com.example.ali.z7_gsm;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ZoneeirelessActivity extends AppCompatActivity {
    /**
     * Points at the same banner TextView that onCreate also holds in the local
     * banerZonewireless_TXT.
     */
    TextView baner;
    /**
     * Read once in onCreate with "" as the default, so an empty string means no number was stored.
     * Every send button checks it before sending.
     */
    String phoneNumber;
    /**
     * Stored device password, read once in onCreate. sendSMSMessage puts it at the start of every
     * outgoing text, and an empty value blocks sending.
     */
    String password;
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences1;
    /**
     * Kept in a field rather than a local so the confirmation dialog's listener, which runs later,
     * can read the text that was built for it.
     */
    String message;
    /**
     * When true, each send waits for a Yes in a confirmation dialog. getBoolean falls back to
     * false, so unboxing this in sendSMSMessage cannot hit null.
     */
    Boolean Pishnamaiesh_SMS;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoneeireless);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);

        final Button ZONEWIRELESS_1_BTN         =(Button)findViewById(R.id.ZONEWIRELESS_1_BTN);
        final Button ZONEWIRELESS_2_BTN         =(Button)findViewById(R.id.ZONEWIRELESS_2_BTN);
        final Button ZONEWIRELESS_3_BTN         =(Button)findViewById(R.id.ZONEWIRELESS_3_BTN);
        final Button ZONEWIRELESS_4_BTN         =(Button)findViewById(R.id.ZONEWIRELESS_4_BTN);
        final Button ZONEWIRELESSFIRE_BTN       =(Button)findViewById(R.id.ZONEWIRELESSFIRE_BTN);
        final Button ZONEWIRELESS_6_BTN         =(Button)findViewById(R.id.ZONEWIRELESS_6_BTN);
        final Button estalamNameZonewireless_BTN=(Button)findViewById(R.id.estalamNameZonewireless_BTN);
        final Button backZoneWireless_BTN       =(Button)findViewById(R.id.backZoneWireless_BTN);

        final Button ZONEWIRELESS_7_BTN         =(Button)findViewById(R.id.ZONEWIRELESS_7_BTN);

         baner                                  =(TextView)findViewById(R.id.banerZonewireless_TXT);

        final TextView banerZonewireless_TXT   =(TextView)findViewById(R.id.banerZonewireless_TXT);
        final TextView zone_1_TXT               =(TextView)findViewById(R.id.zone_1_TXT);
        final TextView zone_2_TXT               =(TextView)findViewById(R.id.zone_2_TXT);
        final TextView zone_3_TXT               =(TextView)findViewById(R.id.zone_3_TXT);
        final TextView zone_4_TXT               =(TextView)findViewById(R.id.zone_4_TXT);
        final TextView zone_5_TXT               =(TextView)findViewById(R.id.zone_5_TXT);
        final TextView zone_6_TXT               =(TextView)findViewById(R.id.zone_6_TXT);
        final TextView zone_7_TXT               =(TextView)findViewById(R.id.zone_7_TXT);

        final EditText nameZONEWIRELESS_1_TXT     =(EditText)findViewById(R.id.nameZONEWIRELESS_1_TXT);
        final EditText nameZONEWIRELESS_2_TXT     =(EditText)findViewById(R.id.nameZONEWIRELESS_2_TXT);
        final EditText nameZONEWIRELESS_3_TXT     =(EditText)findViewById(R.id.nameZONEWIRELESS_3_TXT);
        final EditText nameZONEWIRELESS_4_TXT     =(EditText)findViewById(R.id.nameZONEWIRELESS_4_TXT);
        final EditText nameZONEWIRELESSFire_EXT   =(EditText)findViewById(R.id.nameZONEWIRELESSFire_EXT);
        final EditText nameZONEWIRELESS_6_TXT     =(EditText)findViewById(R.id.nameZONEWIRELESS_6_TXT);
        final EditText nameZONEWIRELESS_7_TXT     =(EditText)findViewById(R.id.nameZONEWIRELESS_7_TXT);

        Typeface Font = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        nameZONEWIRELESS_1_TXT.setTypeface(Font);
        nameZONEWIRELESS_2_TXT.setTypeface(Font);
        nameZONEWIRELESS_3_TXT.setTypeface(Font);
        nameZONEWIRELESS_4_TXT.setTypeface(Font);
        nameZONEWIRELESSFire_EXT.setTypeface(Font);
        ZONEWIRELESS_6_BTN.setTypeface(Font);
        banerZonewireless_TXT.setTypeface(Font);
        zone_1_TXT.setTypeface(Font);
        zone_2_TXT.setTypeface(Font);
        zone_3_TXT.setTypeface(Font);
        zone_4_TXT.setTypeface(Font);
        zone_5_TXT.setTypeface(Font);
        zone_6_TXT.setTypeface(Font);
        zone_7_TXT.setTypeface(Font);
        ZONEWIRELESS_7_BTN.setTypeface(Font);
        ZONEWIRELESS_1_BTN.setTypeface(Font);
        ZONEWIRELESS_2_BTN.setTypeface(Font);
        ZONEWIRELESS_3_BTN.setTypeface(Font);
        ZONEWIRELESS_4_BTN.setTypeface(Font);
        ZONEWIRELESSFIRE_BTN.setTypeface(Font);
        nameZONEWIRELESS_6_TXT.setTypeface(Font);
        nameZONEWIRELESS_7_TXT.setTypeface(Font);
        estalamNameZonewireless_BTN.setTypeface(Font);

        // These settings are read only here, so changes saved on another screen take effect only
        // when this activity is created again.
        phoneNumber=sharedpreferences1.getString("phone1","");
        password=sharedpreferences1.getString("Password1","");
        Pishnamaiesh_SMS=sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS",false);

        // Each field reloads the name its button saved last time. Keys use the "_1_" infix plus
        // the slot number, and the fire field takes slot 5, matching what ZONEWIRELESSFIRE_BTN
        // writes.
        nameZONEWIRELESS_1_TXT.setText(sharedpreferences1.getString("nameZONEWIRELESS_1_1_TXT",""));
        nameZONEWIRELESS_2_TXT.setText(sharedpreferences1.getString("nameZONEWIRELESS_1_2_TXT",""));
        nameZONEWIRELESS_3_TXT.setText(sharedpreferences1.getString("nameZONEWIRELESS_1_3_TXT",""));
        nameZONEWIRELESS_4_TXT.setText(sharedpreferences1.getString("nameZONEWIRELESS_1_4_TXT",""));
        nameZONEWIRELESSFire_EXT.setText(sharedpreferences1.getString("nameZONEWIRELESS_1_5_TXT",""));
        nameZONEWIRELESS_6_TXT.setText(sharedpreferences1.getString("nameZONEWIRELESS_1_6_TXT",""));
        nameZONEWIRELESS_7_TXT.setText(sharedpreferences1.getString("nameZONEWIRELESS_1_7_TXT", ""));


        // A button focusable in touch mode would take focus on its first tap without firing its
        // click, so this one is not, and the listener runs on the first tap.
        backZoneWireless_BTN.setFocusableInTouchMode(false);

        // Goes back to SettingActivity the same way as the system back key, and finish removes
        // this screen from the back stack.
        backZoneWireless_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ZoneeirelessActivity.this,SettingActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // SEND_SMS is a runtime permission only from API 23. Below that it is granted at install,
        // so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {



            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED)
            {

                // The result of this request is not handled in this class. If the user denies it,
                // sendTextMessage throws later, and the catch in sendSMSMessage sends the user to
                // the app's settings page.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }

        }

        // All zone buttons share one pattern: check the phone number first, then the password,
        // save the name, then send "<code>*<name>". For zone 7 with password "1234" and name
        // "Kitchen", the device receives "*1234*47*Kitchen".
        ZONEWIRELESS_7_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!phoneNumber.equals(""))
                {
                    if (!password.equals("")) {

                        // commit writes synchronously before the SMS is attempted, so the name
                        // stays saved even if sending fails or is cancelled in the dialog.
                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("nameZONEWIRELESS_1_7_TXT", nameZONEWIRELESS_7_TXT.getText().toString());
                        editor.commit();

                        // Sends whatever text is in the field, even an empty one, which gives
                        // "47*" with nothing after the star.
                        sendSMSMessage("47*"+nameZONEWIRELESS_7_TXT.getText().toString());
                    } else {
                        Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // Reached when no phone number is stored. This check runs before the password
                    // check, so a missing number is reported first.
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Zone 1 saves under slot 1 and sends code 41. The checks run in the same order as the
        // zone 7 handler.
        ZONEWIRELESS_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!phoneNumber.equals(""))
                {
                    if (!password.equals("")) {

                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("nameZONEWIRELESS_1_1_TXT", nameZONEWIRELESS_1_TXT.getText().toString());
                        editor.commit();

                        sendSMSMessage("41*"+nameZONEWIRELESS_1_TXT.getText().toString());
                    } else {
                        Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }

            }
        });
        // Sends only the fixed code "05" with no name and saves nothing. With password "1234" the
        // text is "*1234*05".
        estalamNameZonewireless_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!phoneNumber.equals(""))
                {
                    if (!password.equals("")) {
                        sendSMSMessage("05");
                    } else {
                        Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Zone 2 saves under slot 2 and sends code 42.
        ZONEWIRELESS_2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!phoneNumber.equals(""))
                {
                    if (!password.equals("")) {

                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("nameZONEWIRELESS_1_2_TXT", nameZONEWIRELESS_2_TXT.getText().toString());
                        editor.commit();

                        sendSMSMessage("42*"+nameZONEWIRELESS_2_TXT.getText().toString());
                    } else {
                        Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Zone 3 saves under slot 3 and sends code 43.
        ZONEWIRELESS_3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!phoneNumber.equals(""))
                {
                    if (!password.equals("")) {

                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("nameZONEWIRELESS_1_3_TXT", nameZONEWIRELESS_3_TXT.getText().toString());
                        editor.commit();

                        sendSMSMessage("43*"+nameZONEWIRELESS_3_TXT.getText().toString());
                    } else {
                        Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Zone 4 saves under slot 4 and sends code 44.
        ZONEWIRELESS_4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!phoneNumber.equals(""))
                {
                    if (!password.equals("")) {

                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("nameZONEWIRELESS_1_4_TXT", nameZONEWIRELESS_4_TXT.getText().toString());
                        editor.commit();

                        sendSMSMessage("44*"+nameZONEWIRELESS_4_TXT.getText().toString());
                    } else {
                        Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Zone 6 saves under slot 6 and sends code 46.
        ZONEWIRELESS_6_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!phoneNumber.equals(""))
                {
                    if (!password.equals("")) {

                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("nameZONEWIRELESS_1_6_TXT", nameZONEWIRELESS_6_TXT.getText().toString());
                        editor.commit();

                        sendSMSMessage("46*"+nameZONEWIRELESS_6_TXT.getText().toString());
                    } else {
                        Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // The fire zone fills the fifth slot: it saves under the "_1_5_" key and sends code 45, so
        // the codes run from 41 to 47 in order.
        ZONEWIRELESSFIRE_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!phoneNumber.equals(""))
                {
                    if (!password.equals("")) {

                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("nameZONEWIRELESS_1_5_TXT", nameZONEWIRELESSFire_EXT.getText().toString());
                        editor.commit();

                        sendSMSMessage("45*"+nameZONEWIRELESSFire_EXT.getText().toString());
                    } else {
                        Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
    /**
     * Builds the full text into the message field, then either sends it at once or waits for
     * confirmation, depending on Pishnamaiesh_SMS. Both paths use the same try/catch: a toast on
     * success, and on any exception a toast plus a jump to this app's system settings.
     */
    public void sendSMSMessage(String msg) {

        // The password goes between two leading stars. With password "1234" and msg "41*Door", the
        // text is "*1234*41*Door".
        message="*"+password+"*"+msg;
        if (Pishnamaiesh_SMS)
        {
            // The dialog shows the exact text and the recipient number. Nothing is sent unless the
            // positive button is pressed.
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\nTo : " + phoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // sendTextMessage is called with null sent and delivery intents,
                                // so the success toast only means the call returned, not that the
                                // SMS was delivered.
                                SmsManager smsManager = SmsManager.getDefault();
                                smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                        Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(),
                                        "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                // Opens the system details page for this package so the user can
                                // grant the SMS permission by hand. Request code 100 is the same
                                // one used for the permission request, and no result handler is
                                // defined in this class.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 100);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // Does nothing, so the dialog just closes and the text is dropped. The
                        // name saved by the button stays stored.
                        public void onClick(DialogInterface dialog, int which) { }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        else
        {
            // Without preview, the SMS goes out at the moment the button is tapped.
            try {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 100);
            }
        }


    }


    /**
     * Replaces the default back behaviour, which would only pop this activity. Instead it goes to
     * SettingActivity, matching the on-screen back button.
     */
    @Override
    public void onBackPressed() {

        backButtonHandler();
        return;
    }

    /**
     * Starts SettingActivity and then calls finish, so pressing back there does not return to this
     * screen.
     */
    public void backButtonHandler() {
        Intent mainIntent = new Intent(ZoneeirelessActivity.this, SettingActivity.class);
        startActivity(mainIntent);
        finish();
    }
}
