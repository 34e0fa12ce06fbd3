/*
 * Sends charge-related command texts by SMS to the device whose number and password the settings
 * screen stored. onCreate reads "phone1", "Password1", the saved control formula and the preview
 * flag from "MyPrefs" once. The two buttons check those values and the entered text, then pass a
 * command string to sendSMSMessage. That method wraps the command as "*password*command" and sends
 * it either at once or, when preview is on, after a confirmation dialog. A failed send opens this
 * app's system settings page.
 */
package com.example.ali.z7_gsm;

import android.app.Activity;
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
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class SharzhActivity extends Activity {
    /**
     * Must match the name used by SettingActivity, which writes the number and password read here.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences1;
    String PhoneNumber;
    String Password;
    /**
     * Holds the last text that was built; the preview dialog's yes handler reads it when clicked.
     */
    String message;
    /**
     * Set from getBoolean with a default of false, so it is never null when unboxed.
     */
    Boolean Pishnamaiesh_SMS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharzh);



        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        EditText formol = (EditText) findViewById(R.id.formolVaRamz_ETX);
        TextView formol1 = (TextView) findViewById(R.id.formolVaRamz_TXT);
        TextView nokte = (TextView) findViewById(R.id.nokteteh_TXT);
        TextView formol_conro = (EditText) findViewById(R.id.formolControlSharzh_ETX);
        TextView formol_conro_text = (TextView) findViewById(R.id.formolControlSharzh_TXT);
        Button formol_conro_btn = (Button) findViewById(R.id.formolControlSharzh_BTN);
        Button sharz = (Button) findViewById(R.id.formolVaRamzSharzh_BTN);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        formol1.setTypeface(yekan);
        formol.setTypeface(yekan);
        formol_conro.setTypeface(yekan);
        formol_conro_text.setTypeface(yekan);
        nokte.setTypeface(yekan);
        formol_conro_btn.setTypeface(yekan);
        sharz.setTypeface(yekan);

        // Read only in onCreate, so changes made on another screen are seen only after this
        // activity is created again.
        PhoneNumber = sharedpreferences1.getString("phone1", "");
        Password = sharedpreferences1.getString("Password1", "");
        // Prefills the control field with the last formula that was saved or sent.
        formol_conro.setText(sharedpreferences1.getString("formolControlSharzh1", ""));
        Pishnamaiesh_SMS = sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS", false);
        sharz.setFocusableInTouchMode(false);

        // Checks the phone number, the formula text and the password in that order. The first one
        // found empty shows a toast, and nothing is sent.
        sharz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.equals("")) {
                    Toast.makeText(SharzhActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else {


                if (formol.getText().toString().equals("")) {

                    Toast.makeText(SharzhActivity.this , "لطفاً فرمول و رمز شارژ را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }
                else {
                    if (Password.equals("")) {
                        Toast.makeText(SharzhActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                        // For example, formula "x1" with password "1234" gives the command "93x1"
                        // and the message "*1234*93x1".
                        sendSMSMessage("93" + formol.getText().toString());
                    }
                }
            }
        }});

        // Checks the phone number and the password first. An empty control field then means
        // removal, and any other text means set.
        formol_conro_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.equals("")) {
                    Toast.makeText(SharzhActivity.this , "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else {
                    if (Password.equals("")) {
                        Toast.makeText(SharzhActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                    } else {
                        if (formol_conro.getText().toString().equals("")) {
                            // Removal needs a confirmation; on yes, the bare command "92" is sent.
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SharzhActivity.this);
                            alertDialog.setTitle("Warning");
                            alertDialog.setMessage("آیا از حذف فرمول کنترل شارژ اطمینان دارید؟");
                            alertDialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getApplicationContext(), "درخواست حذف فرمول کنترل شارژ", Toast.LENGTH_LONG).show();
                                    sendSMSMessage("92");
                                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                                    // The saved formula is cleared as soon as sendSMSMessage
                                    // returns. With preview on, that happens before the second
                                    // dialog is answered, and it happens whether or not the send
                                    // succeeds.
                                    editor1.putString("formolControlSharzh1", "");
                                    editor1.commit();

                                }
                            });
                            alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // No just dismisses the dialog; nothing is sent or stored.
                                    dialog.cancel();
                                }
                            });
                            alertDialog.show();
                        } else {
                            // The formula is saved before sending, so it stays saved even if the
                            // send fails.
                            SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                            editor1.putString("formolControlSharzh1", formol_conro.getText().toString());
                            editor1.commit();
                            // For example, "ab" with password "1234" sends "*1234*92ab".
                            sendSMSMessage("92" + formol_conro.getText().toString());
                        }
                    }
                }
            }});
    }

    /**
     * Builds the message from the stored password and the command, then sends it to the stored
     * number. Callers check that both values are non-empty first.
     */
    public void sendSMSMessage(String command)
    {
        message = "*"+Password+"*"+command;

        // When preview is on, the full text and recipient are shown, and the message is sent only
        // if the user confirms.
        if (Pishnamaiesh_SMS)
        {
            new AlertDialog.Builder(SharzhActivity.this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : "+message+"\nTo : "+PhoneNumber) // Main content
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                SmsManager smsManager = SmsManager.getDefault();
                                // With null sent and delivery intents no status is reported back,
                                // so the toast means only that the message was handed to
                                // SmsManager.
                                smsManager.sendTextMessage(PhoneNumber, null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                        Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(),
                                        "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                        Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 100);
                            }
                        }})
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }})
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        else
        {
            // Without preview, the same send and failure handling runs at once, with no dialog.
            try {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(PhoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "لطفاً دسترسی های برنامه را بررسی نمایید!",
                        Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 100);
            }
        }

    }
}
