/*
 * Shows ten editable channel names, each paired with a button, and sends SMS commands to a phone
 * number stored in the shared preferences file MyPrefs. onCreate loads the target number, the
 * password, a preview flag and the ten saved names once, then wires every button. A channel button
 * saves its name back to preferences and sends its fixed code followed by that name, while a
 * separate button sends the fixed command 04 with no name. Every send goes through sendSMSMessage,
 * which prefixes the password and either sends at once or first asks for confirmation when the
 * preview flag is set. Both the back key and the back button leave for SettingActivity and finish
 * this screen.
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
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Values loaded in onCreate are kept in fields because the click listeners and sendSMSMessage run
 * later and must read them.
 */
public class RemoteActivity extends AppCompatActivity {


    // تعریف متغیر های فایل پریفرنس
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * Opened once in onCreate on MyPrefs in private mode, then reused by every channel button to
     * save its name.
     */
    SharedPreferences sharedpreferences1;

    TextView baner;
    /**
     * Preview flag read from key Pishnamaiesh_1_SMS, false when the key is absent; when true,
     * sendSMSMessage shows a confirmation dialog before sending.
     */
    Boolean Pishnamaiesh_SMS;

    /**
     * Target number and password are read only once in onCreate; an empty string in either blocks
     * every send with a toast, and values changed in preferences after this screen opens are not
     * seen until it is created again.
     */
    String phoneNumber;
    String password;
    /**
     * Full SMS text built by sendSMSMessage; it is a field because the dialog's Yes handler reads
     * it after sendSMSMessage has returned.
     */
    String message;


    /**
     * Sets up the layout and fonts, loads stored values, asks for SMS permission where needed, and
     * registers the click listeners; no SMS is sent here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote);
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        baner = (TextView) findViewById(R.id.banerRemote_TXT);

        // The name fields are final because the anonymous click listeners below read their text
        // when a button is pressed.
        final EditText nameRemot1_TXT = (EditText) findViewById(R.id.nameRemot1_TXT);
        final EditText nameRemot2_TXT = (EditText) findViewById(R.id.nameRemot2_TXT);
        final EditText nameRemot3_TXT = (EditText) findViewById(R.id.nameRemot3_TXT);
        final EditText nameRemot4_TXT = (EditText) findViewById(R.id.nameRemot4_TXT);
        final EditText nameRemot5_TXT = (EditText) findViewById(R.id.nameRemot5_TXT);
        final EditText nameRemot6_TXT = (EditText) findViewById(R.id.nameRemot6_TXT);
        final EditText nameRemot7_TXT = (EditText) findViewById(R.id.nameRemot7_TXT);
        final EditText nameRemot8_TXT = (EditText) findViewById(R.id.nameRemot8_TXT);
        final EditText nameRemot9_TXT = (EditText) findViewById(R.id.nameRemot9_TXT);
        final EditText nameRemot10_TXT = (EditText) findViewById(R.id.nameRemot10_TXT);
        TextView banerRemote_TXT = (TextView) findViewById(R.id.banerRemote_TXT);

        Button remot1_BTN = (Button) findViewById(R.id.remot1_BTN);
        Button remot2_BTN = (Button) findViewById(R.id.remot2_BTN);
        Button remot3_BTN = (Button) findViewById(R.id.remot3_BTN);
        Button remot4_BTN = (Button) findViewById(R.id.remot4_BTN);
        Button remot5_BTN = (Button) findViewById(R.id.remot5_BTN);
        Button remot6_BTN = (Button) findViewById(R.id.remot6_BTN);
        Button remot7_BTN = (Button) findViewById(R.id.remot7_BTN);
        Button remot8_BTN = (Button) findViewById(R.id.remot8_BTN);
        Button remot9_BTN = (Button) findViewById(R.id.remot9_BTN);
        Button remot10_BTN = (Button) findViewById(R.id.remot10_BTN);
        Button estalamNameRemote_BTN = (Button) findViewById(R.id.estalamNameRemote_BTN);
        final Button backRemote_BTN = (Button) findViewById(R.id.backRemote_BTN);

        banerRemote_TXT.setFocusableInTouchMode(true);

        // One Typeface is loaded from the app's assets and shared by all name fields, buttons and
        // the banner.
        Typeface font = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        nameRemot1_TXT.setTypeface(font);
        nameRemot2_TXT.setTypeface(font);
        nameRemot3_TXT.setTypeface(font);
        nameRemot4_TXT.setTypeface(font);
        nameRemot5_TXT.setTypeface(font);
        nameRemot6_TXT.setTypeface(font);
        nameRemot7_TXT.setTypeface(font);
        nameRemot8_TXT.setTypeface(font);
        nameRemot9_TXT.setTypeface(font);
        nameRemot10_TXT.setTypeface(font);

        remot1_BTN.setTypeface(font);
        remot2_BTN.setTypeface(font);
        remot3_BTN.setTypeface(font);
        remot4_BTN.setTypeface(font);
        remot5_BTN.setTypeface(font);
        remot6_BTN.setTypeface(font);
        remot7_BTN.setTypeface(font);
        remot8_BTN.setTypeface(font);
        remot9_BTN.setTypeface(font);
        remot10_BTN.setTypeface(font);
        estalamNameRemote_BTN.setTypeface(font);
        banerRemote_TXT.setTypeface(font);

        // بر گرفتن تمام اطلاعات از فایل
        // خواندن اطلاعات از حافظه موبایل
        phoneNumber = sharedpreferences1.getString("phone1", "");
        // Missing keys fall back to an empty string, which the click handlers treat as not
        // configured and refuse to send.
        password = sharedpreferences1.getString("Password1", "");
        Pishnamaiesh_SMS=sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS",false);

        // Fills each name field from keys remote1_1 through remote1_10, the same keys the matching
        // button writes back, so a name saved by a button reappears the next time the screen
        // opens; absent keys leave the field empty.
        nameRemot1_TXT.setText(sharedpreferences1.getString("remote1_1", ""));
        nameRemot2_TXT.setText(sharedpreferences1.getString("remote1_2", ""));
        nameRemot3_TXT.setText(sharedpreferences1.getString("remote1_3", ""));
        nameRemot4_TXT.setText(sharedpreferences1.getString("remote1_4", ""));
        nameRemot5_TXT.setText(sharedpreferences1.getString("remote1_5", ""));
        nameRemot6_TXT.setText(sharedpreferences1.getString("remote1_6", ""));
        nameRemot7_TXT.setText(sharedpreferences1.getString("remote1_7", ""));
        nameRemot8_TXT.setText(sharedpreferences1.getString("remote1_8", ""));
        nameRemot9_TXT.setText(sharedpreferences1.getString("remote1_9", ""));
        nameRemot10_TXT.setText(sharedpreferences1.getString("remote1_10", ""));

        backRemote_BTN.setFocusableInTouchMode(false);

        // برای کسب اجازه ارتباط با اس ام اس
        if (Build.VERSION.SDK_INT >= 23) {
            // The runtime check only applies from API 23; on older versions SEND_SMS is granted at
            // install time.
            if (checkSelfPermission(Manifest.permission.SEND_SMS)
                    != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous and onCreate carries on without waiting; if the user
                // denies it, a later sendTextMessage fails and the catch path in sendSMSMessage
                // opens the app's settings page, also using request code 100.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
        }


        // Goes to SettingActivity and finishes this activity so it does not stay under the new
        // screen; backButtonHandler does the same for the system back key.
        backRemote_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(RemoteActivity.this, SettingActivity.class);
                startActivity(intent1);
                finish();

            }
        });

        estalamNameRemote_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both checks run on every click, phone number first, so when both are empty only
                // the number warning is shown.
                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    // Sends the fixed command 04, which carries no channel name; with password
                    // 1234 the SMS text is *1234*04.
                    sendSMSMessage("04");
                }

            }
        });


        // All ten channel buttons follow one pattern: check number and password, save the field's
        // name under its key, then send the channel code, a star and the name.
        remot1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    // The name is saved only after both checks pass, so a click with no number or
                    // password leaves the stored name unchanged.
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("remote1_1", nameRemot1_TXT.getText().toString());
                    // commit writes synchronously, so the name is stored before the SMS attempt
                    // and stays saved even if sending then fails.
                    editor.commit();
                    // Appending the Editable uses its current text; with password 1234 and name
                    // Lamp the SMS is *1234*50*Lamp, and an empty name still sends *1234*50*.
                    sendSMSMessage("50*" + nameRemot1_TXT.getText() + "");
                }

            }
        });

        remot2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("remote1_2", nameRemot2_TXT.getText().toString());
                    editor.commit();
                    // Codes rise by one per button in step with the key suffix, so the code is 49
                    // plus the channel number: remote1_2 pairs with 51 here and remote1_10 with
                    // 59.
                    sendSMSMessage("51*" + nameRemot2_TXT.getText() + "");
                }
            }
        });


        remot3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("remote1_3", nameRemot3_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("52*" + nameRemot3_TXT.getText() + "");
                }
            }
        });


        remot4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("remote1_4", nameRemot4_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("53*" + nameRemot4_TXT.getText() + "");
                }
            }
        });


        remot5_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("remote1_5", nameRemot5_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("54*" + nameRemot5_TXT.getText() + "");
                }
            }
        });


        remot6_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("remote1_6", nameRemot6_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("55*" + nameRemot6_TXT.getText() + "");
                }
            }
        });


        remot7_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("remote1_7", nameRemot7_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("56*" + nameRemot7_TXT.getText() + "");
                }
            }
        });


        remot8_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("remote1_8", nameRemot8_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("57*" + nameRemot8_TXT.getText() + "");
                }
            }
        });


        remot9_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("remote1_9", nameRemot9_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("58*" + nameRemot9_TXT.getText() + "");
                }
            }
        });


        // Last channel, key remote1_10 with code 59; another channel would need its own field,
        // button, key and the next code in this sequence.
        remot10_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumber.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                }
                else if(password.equals("")){
                    Toast.makeText(RemoteActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();}
                else{
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("remote1_10", nameRemot10_TXT.getText().toString());
                    editor.commit();
                    sendSMSMessage("59*" + nameRemot10_TXT.getText() + "");
                }
            }
        });


    }



//----------------------------------------------------------------------------------------

    public void sendSMSMessage(String command) {

        // Every command gets a star, the password and another star in front; password 4321 and
        // command 53*Pump give *4321*53*Pump. message is set before the branch so both paths and
        // the deferred dialog handler send the same text.
        message = "*"+password+"*"+command;
        // With the preview flag on, sending waits for Yes in a dialog that shows the exact text
        // and target number; choosing No or dismissing the dialog sends nothing.
        if(Pishnamaiesh_SMS){
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\nTo : " + phoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // Runs only after this method has returned, so it reads the message and
                        // phoneNumber fields as they are at the moment Yes is tapped.
                        public void onClick(DialogInterface dialog, int whichButton) {

                            try{
                                SmsManager smsManager = SmsManager.getDefault();
                                // Sent as a single text with no sent or delivery PendingIntents,
                                // so the toast that follows only reports that the call returned,
                                // not that the message arrived.
                                smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                        Toast.LENGTH_LONG).show();}
                            catch (Exception e) {
                                // Any exception, such as the SecurityException thrown when
                                // SEND_SMS has not been granted, is shown as a long toast, logged,
                                // and followed by a jump to the app's settings.
                                Toast.makeText(getApplicationContext(),
                                        "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                        Toast.LENGTH_LONG).show();
                                e.printStackTrace();
// رفتن به صحفه مجوز های گرفته شده برنامه
                                Intent intent = new Intent();
                                // Opens this app's system details page, where its permissions can
                                // be changed; the package URI built from getPackageName selects
                                // this app.
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                // Uses request code 100, the same code as the permission request
                                // made in onCreate.
                                startActivityForResult(intent, 100);
// رفتن به صحفه مجوز های گرفته شده برنامه

                            }


                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // Empty on purpose, so choosing No just closes the dialog and leaves the
                        // message unsent.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            //Do_Nothing;
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        else{
            // Without preview the send happens immediately, with the same success toast and the
            // same failure path as the dialog branch; the two blocks must be kept in step when
            // either is changed.
            try{
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                        Toast.LENGTH_LONG).show();}
            catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "لطفاً دسترسی های برنامه را بررسی نمایید!",
                        Toast.LENGTH_LONG).show();
                e.printStackTrace();
// رفتن به صحفه مجوز های گرفته شده برنامه
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 100);
// رفتن به صحفه مجوز های گرفته شده برنامه
            }
        }


    }



//----------------------------------------------------------------------------------------


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, which would only finish this activity, with the
        // same navigation as the on-screen back button.
        backButtonHandler();
        return;
    }


    /**
     * Starts a new SettingActivity and then finishes this one, so pressing back there does not
     * return here.
     */
    public void backButtonHandler() {

        Intent intent1 = new Intent(RemoteActivity.this, SettingActivity.class);
        startActivity(intent1);
        finish();
    }
}
