/*
 * Lets the user name ten zones and send each name as an SMS command to a phone number kept in
 * shared preferences. onCreate reads the number, the password and the preview flag once from
 * "MyPrefs", fills the ten name fields from their saved values and wires every button. Each zone
 * button first checks that the number and the password are not empty. It then saves its own
 * field's text and passes a zone-specific prefix to sendSMSMessage. sendSMSMessage puts the
 * password in front and sends the text either at once or after a confirmation dialog. The
 * on-screen back button and the system back key both open SettingActivity and finish this screen.
 */
package com.example.ali.z7_gsm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ZoneActivity extends AppCompatActivity {

    /**
     * Holds the stored number the SMS is sent to.
     */
    String phoneNumber;
    /**
     * Read once in onCreate from "Password1"; it sits between the leading asterisks of every
     * outgoing text, and an empty value blocks every send, including the "06" query.
     */
    String password;
    /**
     * One preferences instance serves both the reads in onCreate and the per-zone name writes in
     * the click handlers.
     */
    SharedPreferences sharedpreferences1;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Kept as a field rather than a local so the dialog's yes handler, which runs later, can read
     * the text built by sendSMSMessage; it sends whatever was built last.
     */
    String message;
    /**
     * Read from "Pishnamaiesh_1_SMS" with default false, so when the key was never stored, every
     * send goes out without a confirmation dialog.
     */
    Boolean Pishnamaiesh_SMS;
    TextView baner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone);
        // Locks this screen to portrait, so the ten-row layout is only ever shown upright.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The file "MyPrefs" must be the same one that holds "phone1", "Password1" and
        // "Pishnamaiesh_1_SMS", or every send is blocked by the empty-value checks.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // Buttons 1 to 10 map in order to the prefixes 60* to 69*, and estalamNameZone_BTN sends
        // the fixed command "06".
        final Button ZONE_1_BTN = (Button)findViewById(R.id.ZONE_1_BTN);
        final Button ZONE_2_BTN = (Button)findViewById(R.id.ZONE_2_BTN);
        final Button ZONE_3_BTN = (Button)findViewById(R.id.ZONE_3_BTN);
        final Button ZONE_4_BTN = (Button)findViewById(R.id.ZONE_4_BTN);
        final Button ZONE_5_BTN = (Button)findViewById(R.id.ZONE_5_BTN);
        final Button ZONE_6_BTN = (Button)findViewById(R.id.ZONE_6_BTN);
        final Button ZONE_7_BTN = (Button)findViewById(R.id.ZONE_7_BTN);
        final Button ZONE_8_BTN = (Button)findViewById(R.id.ZONE_8_BTN);
        final Button ZONE_9_BTN = (Button)findViewById(R.id.ZONE_9_BTN);
        final Button ZONE_10_BTN = (Button)findViewById(R.id.ZONE_10_BTN);
        final Button estalamNameZone_BTN = (Button)findViewById(R.id.estalamNameZone_BTN);
        Button backZone_BTN = (Button)findViewById(R.id.backZone_BTN);
        baner=(TextView)findViewById(R.id.banerZone_TXT);

        // Looks up the same id as the baner field just above, so both names refer to one TextView.
        final TextView banerZone_TXT = (TextView)findViewById(R.id.banerZone_TXT);

        // Field N belongs to button N and is saved under "nameZONE_1_N_TXT"; for example, field 7
        // uses "nameZONE_1_7_TXT".
        final EditText nameZONE_1_TXT = (EditText)findViewById(R.id.nameZONE_1_TXT);
        final EditText nameZONE_2_TXT = (EditText)findViewById(R.id.nameZONE_2_TXT);
        final EditText nameZONE_3_TXT = (EditText)findViewById(R.id.nameZONE_3_TXT);
        final EditText nameZONE_4_TXT = (EditText)findViewById(R.id.nameZONE_4_TXT);
        final EditText nameZONE_5_TXT = (EditText)findViewById(R.id.nameZONE_5_TXT);
        final EditText nameZONE_6_TXT = (EditText)findViewById(R.id.nameZONE_6_TXT);
        final EditText nameZONE_7_TXT = (EditText)findViewById(R.id.nameZONE_7_TXT);
        final EditText nameZONE_8_TXT = (EditText)findViewById(R.id.nameZONE_8_TXT);
        final EditText nameZONE_9_TXT = (EditText)findViewById(R.id.nameZONE_9_TXT);
        final EditText nameZONE_10_TXT = (EditText)findViewById(R.id.nameZONE_10_TXT);

        // The font is loaded from assets once and applied to every field, every zone button, the
        // query button and the banner; the back button is left out and keeps its default typeface.
        Typeface yekan=Typeface.createFromAsset(this.getAssets(),"BYekan+.ttf");
        nameZONE_1_TXT.setTypeface(yekan);
        nameZONE_2_TXT.setTypeface(yekan);
        nameZONE_3_TXT.setTypeface(yekan);
        nameZONE_4_TXT.setTypeface(yekan);
        nameZONE_5_TXT.setTypeface(yekan);
        nameZONE_6_TXT.setTypeface(yekan);
        nameZONE_7_TXT.setTypeface(yekan);
        nameZONE_8_TXT.setTypeface(yekan);
        nameZONE_9_TXT.setTypeface(yekan);
        nameZONE_10_TXT.setTypeface(yekan);
        banerZone_TXT.setTypeface(yekan);
        ZONE_1_BTN.setTypeface(yekan);
        ZONE_2_BTN.setTypeface(yekan);
        ZONE_3_BTN.setTypeface(yekan);
        ZONE_4_BTN.setTypeface(yekan);
        ZONE_5_BTN.setTypeface(yekan);
        ZONE_6_BTN.setTypeface(yekan);
        ZONE_7_BTN.setTypeface(yekan);
        ZONE_8_BTN.setTypeface(yekan);
        ZONE_9_BTN.setTypeface(yekan);
        ZONE_10_BTN.setTypeface(yekan);
        estalamNameZone_BTN.setTypeface(yekan);


        // These values are read only here, so a number, password or preview setting changed
        // elsewhere takes effect only when onCreate runs again. The empty-string defaults keep
        // both strings non-null for the equals checks in the handlers, and they make an unset
        // value block sending.
        phoneNumber = sharedpreferences1.getString("phone1", "");
        password = sharedpreferences1.getString("Password1", "");
        Pishnamaiesh_SMS = sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS",false);

        // Restores each zone's last sent name; a zone never sent shows an empty field because of
        // the "" default.
        nameZONE_1_TXT.setText(sharedpreferences1.getString("nameZONE_1_1_TXT", ""));
        nameZONE_2_TXT.setText(sharedpreferences1.getString("nameZONE_1_2_TXT", ""));
        nameZONE_3_TXT.setText(sharedpreferences1.getString("nameZONE_1_3_TXT", ""));
        nameZONE_4_TXT.setText(sharedpreferences1.getString("nameZONE_1_4_TXT", ""));
        nameZONE_5_TXT.setText(sharedpreferences1.getString("nameZONE_1_5_TXT", ""));
        nameZONE_6_TXT.setText(sharedpreferences1.getString("nameZONE_1_6_TXT", ""));
        nameZONE_7_TXT.setText(sharedpreferences1.getString("nameZONE_1_7_TXT", ""));
        nameZONE_8_TXT.setText(sharedpreferences1.getString("nameZONE_1_8_TXT", ""));
        nameZONE_9_TXT.setText(sharedpreferences1.getString("nameZONE_1_9_TXT", ""));
        nameZONE_10_TXT.setText(sharedpreferences1.getString("nameZONE_1_10_TXT", ""));



        // With focus in touch mode turned off, the first tap fires the click instead of only
        // moving focus to the button.
        backZone_BTN.setFocusableInTouchMode(false);
        backZone_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting SettingActivity keeps this screen off the back stack,
                // so returning to it always runs onCreate again and re-reads the preferences.
                Intent intent = new Intent(ZoneActivity.this, SettingActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Zone 1 handler; the other nine repeat it and differ only in field, key and prefix. The
        // number is checked before the password, so when both are missing only the number toast
        // appears.
        ZONE_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    // The name is written before sending, and commit blocks until it is on disk.
                    // The name stays saved even if the user then declines the dialog or the send
                    // throws.
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("nameZONE_1_1_TXT", nameZONE_1_TXT.getText().toString());
                    editor.commit();
                    // Worked example: password "1234" and field text "Hall" give the message
                    // "*1234*60*Hall". An empty field still sends "*1234*60*".
                    sendSMSMessage("60*" + nameZONE_1_TXT.getText().toString());
                }
            }
        });

        // Zone 2: same checks, saved under "nameZONE_1_2_TXT", prefix 61*.
        ZONE_2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("nameZONE_1_2_TXT", nameZONE_2_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("61*" + nameZONE_2_TXT.getText().toString());
                }
            }
        });

        // Zone 3: same checks, saved under "nameZONE_1_3_TXT", prefix 62*.
        ZONE_3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("nameZONE_1_3_TXT", nameZONE_3_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("62*" + nameZONE_3_TXT.getText().toString());
                }
            }
        });

        // Zone 4: same checks, saved under "nameZONE_1_4_TXT", prefix 63*.
        ZONE_4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("nameZONE_1_4_TXT", nameZONE_4_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("63*" + nameZONE_4_TXT.getText().toString());
                }
            }
        });

        // Zone 5: same checks, saved under "nameZONE_1_5_TXT", prefix 64*.
        ZONE_5_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("nameZONE_1_5_TXT", nameZONE_5_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("64*" + nameZONE_5_TXT.getText().toString());
                }
            }
        });

        // Zone 6: same checks, saved under "nameZONE_1_6_TXT", prefix 65*.
        ZONE_6_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("nameZONE_1_6_TXT", nameZONE_6_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("65*" + nameZONE_6_TXT.getText().toString());
                }
            }
        });

        // Zone 7: same checks, saved under "nameZONE_1_7_TXT", prefix 66*.
        ZONE_7_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("nameZONE_1_7_TXT", nameZONE_7_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("66*" + nameZONE_7_TXT.getText().toString());
                }
            }
        });

        // Zone 8: same checks, saved under "nameZONE_1_8_TXT", prefix 67*.
        ZONE_8_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("nameZONE_1_8_TXT", nameZONE_8_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("67*" + nameZONE_8_TXT.getText().toString());
                }
            }
        });

        // Zone 9: same checks, saved under "nameZONE_1_9_TXT", prefix 68*.
        ZONE_9_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("nameZONE_1_9_TXT", nameZONE_9_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("68*" + nameZONE_9_TXT.getText().toString());
                }
            }
        });

        // Zone 10: same checks, saved under "nameZONE_1_10_TXT", prefix 69*; keeping the key and
        // the prefix in step with the field is what ties a name to its zone.
        ZONE_10_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("nameZONE_1_10_TXT", nameZONE_10_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("69*" + nameZONE_10_TXT.getText().toString());
                }
            }
        });

        // Runs the same number and password checks but saves nothing and sends only "06", so with
        // password "1234" the text is "*1234*06".
        estalamNameZone_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!" ,
                            Toast.LENGTH_SHORT).show();
                }
                else if (password.equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!" , Toast.LENGTH_SHORT).show();
                }
                else {
                    sendSMSMessage("06");
                }
            }
        });


    }

    /**
     * Builds the full text from the password and command, then either sends it at once or after a
     * yes in the dialog, depending on Pishnamaiesh_SMS.
     */
    public void sendSMSMessage(String command) {
        // For example, password "abc" and command "65*Door" give "*abc*65*Door". The text is
        // stored in the field before any dialog appears, so the yes handler sends exactly what the
        // dialog shows.
        message = "*" + password + "*" + command;
        // With SMS preview enabled, ask for confirmation before sending
        if (Pishnamaiesh_SMS)
        {
            // The dialog shows the full text and the target number; nothing is sent until the
            // positive button is tapped.
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : "+message+"\nTo : "+phoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Without the SEND_SMS permission, sendTextMessage throws a
                            // SecurityException, which the catch below turns into a toast and a
                            // jump to settings.
                            try {
                                SmsManager smsManager = SmsManager.getDefault();
                                smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                                // The sent and delivery PendingIntents are passed as null, so this
                                // toast only means the text was handed to SmsManager; later
                                // delivery failures are never reported.
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                        Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                // Opens this app's details page in system settings so the user can
                                // grant the missing permission; request code 100 goes with the
                                // call.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 100);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // Declining only closes the dialog; nothing is sent, but the zone name
                        // saved before the dialog stays stored.
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        else {
            // Preview is off, so the text goes out at once, with the same success toast and the
            // same permission fallback as the dialog path.
            try {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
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
     * Overrides the default back behaviour, so the system back key opens SettingActivity through
     * backButtonHandler instead of just closing this screen.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
        return;
    }

    /**
     * Repeats the on-screen back button's listener step for step, so a change to where back leads
     * has to be made in both places.
     */
    public void backButtonHandler() {
        Intent intent = new Intent(ZoneActivity.this, SettingActivity.class);
        startActivity(intent);
        finish();
    }

}
