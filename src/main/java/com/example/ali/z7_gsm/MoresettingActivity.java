/*
 * Provides a settings screen that turns each button press into a short command string and sends it
 * by SMS to the phone number kept in the preferences file, always prefixed with the stored
 * password. The phone number, password and preview flag are read once in onCreate, so every click
 * handler uses those values for the life of the activity. The date and time pickers fill the
 * shared string fields yeare, monthOfYearm, dayOfMonthm, hor and mini, which the send-time button
 * joins into one command, so both pickers must be used before that button. Every send goes through
 * sendSMSMessage, which either asks for confirmation first or sends at once, depending on the
 * preview toggle.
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
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

/**
 * Implements the picker's time callback itself, so onTimeSet below is the listener handed to
 * TimePickerDialog.newInstance in the time button handler; the date picker uses an anonymous
 * listener instead.
 */
public class MoresettingActivity extends AppCompatActivity  implements TimePickerDialog.OnTimeSetListener   {


    /**
     * In-memory copy of the Pishnamaiesh_1_SMS preference; sendSMSMessage checks it, and the
     * preview toggle updates it together with the stored value so a change applies without
     * reloading the activity.
     */
    Boolean Pishnamaiesh_SMS;
    /**
     * Name of the preferences file opened in onCreate; the phone1, Password1, homeSecurity1,
     * Pishnamaiesh_1_SMS and faalPass1 keys all live in it, and the reset button clears every key
     * in it.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * Shared string state: message holds the last built SMS text, phoneNumber and password come
     * from preferences, and the other five hold zero-padded date and time parts written by the
     * pickers; those five stay null until the matching picker reports a value.
     */
    String message, phoneNumber, password, hor, mini, yeare, monthOfYearm, dayOfMonthm;

    SharedPreferences sharedpreferences1;

    TextView baner;

    /**
     * Kept as a field, unlike the other buttons, because onTimeSet runs outside onCreate and
     * writes the chosen time into this button's label.
     */
    Button time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moresetting);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // MODE_PRIVATE limits the file to this app; this one SharedPreferences instance is reused
        // by every handler below for both reads and commits.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        // Uses the same id as banerMoreSetting_TXT below, so both names refer to one view.
        baner = (TextView) findViewById(R.id.banerMoreSetting_TXT);

        // Views used inside the anonymous listeners are declared final so the inner classes can
        // capture them.
        final TextView zamanVaTarikh_TXT = (TextView) findViewById(R.id.zamanVaTarikh_TXT);
        TextView noeTaghvim_TXT = (TextView) findViewById(R.id.noeTaghvim_TXT);
        TextView tanzimatBarname_TXT = (TextView) findViewById(R.id.tanzimatBarname_TXT);
        TextView faalPass_TXT = (TextView) findViewById(R.id.faalPass_TXT);
        TextView pishnamayeshSMS_TXT = (TextView) findViewById(R.id.pishnamayeshSMS_TXT);
        TextView tanzimatfrist_TXT = (TextView) findViewById(R.id.tanzimatfrist_TXT);
        TextView zabanDastgah_TXT = (TextView) findViewById(R.id.zabanDastgah_TXT);
        TextView banerMoreSetting_TXT = (TextView) findViewById(R.id.banerMoreSetting_TXT);
        final TextView homeSecurity_TXT = (TextView) findViewById(R.id.homeSecurity_TXT);

        // Although named like an edit field it is cast to TextView, which is enough here because
        // only getText and setText are used on it.
        final TextView homeSecurity_ETX = (TextView) findViewById(R.id.homeSecurity_ETX);

        ToggleButton faalPass_TGB = (ToggleButton) findViewById(R.id.faalPass_TGB);
        ToggleButton pishnamayesh_TGB = (ToggleButton) findViewById(R.id.pishnamayesh_TGB);

        Button persion_BTN = (Button) findViewById(R.id.persion_BTN);
        Button english_BTN = (Button) findViewById(R.id.english_BTN);
        final Button miladiTarikh_BTN = (Button) findViewById(R.id.miladiTarikh_BTN);
        final Button shamsiTarikh_BTN = (Button) findViewById(R.id.shamsiTarikh_BTN);
        final Button ersalTime_BTN = (Button) findViewById(R.id.ersalTime_BTN);
        Button homeSecurity_BTN = (Button) findViewById(R.id.homeSecurity_BTN);
        Button backMoreSetting_BTN = (Button) findViewById(R.id.backMoreSetting_BTN);
        Button Resetapp_BTN = (Button) findViewById(R.id.Resetapp_BTN);


        time = (Button) findViewById(R.id.time_BTN);
        final Button date = (Button) findViewById(R.id.date_BTN);

        // createFromAsset throws a RuntimeException if the font file is absent from assets, which
        // would stop onCreate before any listener is set.
        Typeface yekan = Typeface.createFromAsset(getAssets(),
                "BYekan+.ttf");
        zamanVaTarikh_TXT.setTypeface(yekan);
        noeTaghvim_TXT.setTypeface(yekan);
        tanzimatBarname_TXT.setTypeface(yekan);
        faalPass_TXT.setTypeface(yekan);
        pishnamayeshSMS_TXT.setTypeface(yekan);
        faalPass_TGB.setTypeface(yekan);
        pishnamayesh_TGB.setTypeface(yekan);
        persion_BTN.setTypeface(yekan);
        english_BTN.setTypeface(yekan);
        miladiTarikh_BTN.setTypeface(yekan);
        shamsiTarikh_BTN.setTypeface(yekan);
        ersalTime_BTN.setTypeface(yekan);
        zabanDastgah_TXT.setTypeface(yekan);
        Resetapp_BTN.setTypeface(yekan);
        tanzimatfrist_TXT.setTypeface(yekan);
        time.setTypeface(yekan);
        date.setTypeface(yekan);
        banerMoreSetting_TXT.setTypeface(yekan);
        homeSecurity_TXT.setTypeface(yekan);
        homeSecurity_ETX.setTypeface(yekan);
        homeSecurity_BTN.setTypeface(yekan);




        homeSecurity_TXT.setFocusableInTouchMode(true);

           // Read once here; if another screen changes the number or password while this activity
           // is alive, the handlers keep the old values until onCreate runs again. The
           // empty-string default is exactly what the send handlers test for.
           phoneNumber = sharedpreferences1.getString("phone1","");
            password = sharedpreferences1.getString("Password1", "");

        // Restores the last text sent with the home security command, or leaves the field empty if
        // none was stored or it was cleared.
        homeSecurity_ETX.setText(sharedpreferences1.getString("homeSecurity1", ""));

        Pishnamaiesh_SMS = sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS",false);

        // Reads the preference a second time rather than using Pishnamaiesh_SMS; both use the same
        // key and default, so the toggle and the field start in agreement.
        pishnamayesh_TGB.setChecked(sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS",false));
        faalPass_TGB.setChecked(sharedpreferences1.getBoolean("faalPass1",false));

        date.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                            // A fresh calendar on each click, so the picker opens on today's
                            // Persian date rather than on the last date chosen.
                            PersianCalendar now = new PersianCalendar();

                            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                    yeare=Integer.toString(year);
                                    // The callback's month is treated as zero-based, so one is
                                    // added: a picked third month arrives as 2, becomes "3", and
                                    // is then padded to "03" below.
                                    monthOfYearm=Integer.toString(monthOfYear+1);
                                    dayOfMonthm=Integer.toString(dayOfMonth);

                                    // Pads single digits to two characters by exact string match;
                                    // values 10 and above match no branch and pass through
                                    // unchanged, so "11" stays "11".
                                    if (monthOfYearm.equals("1")){

                                        monthOfYearm="01";
                                    }
                                    else if (monthOfYearm.equals("2")){
                                        monthOfYearm="02";
                                    }
                                    else if (monthOfYearm.equals("3")){
                                        monthOfYearm="03";
                                    }
                                    else if (monthOfYearm.equals("4")){
                                        monthOfYearm="04";
                                    }
                                    else if (monthOfYearm.equals("5")){
                                        monthOfYearm="05";
                                    }
                                    else if (monthOfYearm.equals("6")){
                                        monthOfYearm="06";
                                    }
                                    else if (monthOfYearm.equals("7")){
                                        monthOfYearm="07";
                                    }
                                    else if (monthOfYearm.equals("8")){
                                        monthOfYearm="08";
                                    }
                                    else if (monthOfYearm.equals("9")){
                                        monthOfYearm="09";
                                    }

                                    // Same padding for the day: 7 becomes "07", while 15 stays
                                    // "15".
                                    if (dayOfMonthm.equals("1")){
                                        dayOfMonthm="01";
                                    }
                                    else if (dayOfMonthm.equals("2")){
                                        dayOfMonthm="02";
                                    }
                                    else if (dayOfMonthm.equals("3")){
                                        dayOfMonthm="03";
                                    }
                                    else if (dayOfMonthm.equals("4")){
                                        dayOfMonthm="04";
                                    }
                                    else if (dayOfMonthm.equals("5")){
                                        dayOfMonthm="05";
                                    }
                                    else if (dayOfMonthm.equals("6")){
                                        dayOfMonthm="06";
                                    }
                                    else if (dayOfMonthm.equals("7")){
                                        dayOfMonthm="07";
                                    }
                                    else if (dayOfMonthm.equals("8")){
                                        dayOfMonthm="08";
                                    }
                                    else if (dayOfMonthm.equals("9")){
                                        dayOfMonthm="09";
                                    }


                                    // The label doubles as the readiness flag, because
                                    // ersalTime_BTN checks that it no longer shows its placeholder
                                    // text. Example: year 1399, month "03", day "07" shows
                                    // 1399/03/07.
                                    date.setText(yeare+"/"+monthOfYearm+"/"+dayOfMonthm);
                                }
                            }, now.getPersianYear(), now.getPersianMonth(), now.getPersianDay());

                            datePickerDialog.setThemeDark(true);
                            // The dark theme is set before show so it applies when the dialog is
                            // created; the tag tpd is also used by the time picker.
                            datePickerDialog.show(getFragmentManager(), "tpd");




                    }
                });

        time.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PersianCalendar now = new PersianCalendar();

                        // Opens on the current hour and minute; the chosen value comes back
                        // through this activity's onTimeSet, not an inner listener.
                        TimePickerDialog ttpd = TimePickerDialog.newInstance(MoresettingActivity.this,
                                now.get(PersianCalendar.HOUR_OF_DAY),
                                now.get(PersianCalendar.MINUTE),
                                false);
                        ttpd.show(getFragmentManager(), "tpd");

                    }
                });

        // From API 23, SEND_SMS is a runtime permission; the request is repeated on every onCreate
        // while it is missing, and if it is refused, each send lands in the catch branch of
        // sendSMSMessage, which opens this app's settings page.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);

            }
        }
        Resetapp_BTN.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Asks for confirmation because the reset wipes all stored settings, not
                        // just the ones shown on this screen.
                        new AlertDialog.Builder(MoresettingActivity.this)
                                .setTitle("توجه")
                                .setMessage("آیا از ریست تنظیمات نرم افزار اطمینان دارید؟")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // clear removes every key in MyPrefs, including the
                                            // phone number, password and both toggles; commit
                                            // writes synchronously, so the data is gone before
                                            // finishAffinity closes this activity and those below
                                            // it in the task with the same affinity.
                                            SharedPreferences.Editor edit = sharedpreferences1.edit();
                                            edit.clear();
                                            edit.commit();

                                            finishAffinity();
                                        } catch (Exception e) {
                                            Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                            e.printStackTrace();
                                            Intent i = new Intent();
                                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            i.setData(uri);
                                            startActivityForResult(i, 100);
                                        }

                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {


                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                    }
                });

        backMoreSetting_BTN.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Starts SettingActivity without finishing this one, so this screen stays
                        // on the back stack; the hardware back key instead goes through
                        // backButtonHandler, which does finish.
                        Intent intent = new Intent(MoresettingActivity.this, SettingActivity.class);
                        startActivity(intent);
                    }
                });
        ersalTime_BTN.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    // The checks run in order and stop at the first failure: phone, password, time
                    // label, date label. Only when both labels have left their placeholder text
                    // have all five date and time fields been set.
                    if (phoneNumber.equals(""))
                    {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if (password.equals(""))
                    {
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if (time.getText().toString().equals("تنظیم زمان"))
                    {
                        Toast.makeText(MoresettingActivity.this, "لطفاً زمان را تنظیم کنید!", Toast.LENGTH_SHORT).show();
                    }
                    else if (date.getText().toString().equals("تنظیم تاریخ"))
                    {
                        Toast.makeText(MoresettingActivity.this, "لطفاً تاریخ را تنظیم کنید!", Toast.LENGTH_SHORT).show();
                    }

                        else
                    {
                        // Joins the parts with no separators: year 1399, month 03, day 07, hour
                        // 09, minute 05 give 89*139903070905, which sendSMSMessage then wraps as
                        // *password*89*139903070905.
                        sendSMSMessage("89*"+yeare+monthOfYearm+dayOfMonthm+hor+mini);}
                    }
                });

        miladiTarikh_BTN.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same phone and password guard as the other command buttons; the miladi,
                        // shamsi, Persian and English buttons differ only in the fixed code they
                        // send: 97!, 96!, 94! and 95!.
                        if (phoneNumber.equals(""))
                        {
                            Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else if (password.equals(""))
                        {
                            Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            sendSMSMessage("97!");
                        }
                    }
                });
        shamsiTarikh_BTN.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (phoneNumber.equals(""))
                        {
                            Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else if (password.equals(""))
                        {
                            Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            sendSMSMessage("96!");
                        }
                    }
                });
        persion_BTN.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (phoneNumber.equals(""))
                        {
                            Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else if (password.equals(""))
                        {
                            Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {    sendSMSMessage("94!");
                        }
                    }
                });
        homeSecurity_BTN.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (phoneNumber.equals(""))
                        {
                            Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else if (password.equals(""))
                        {
                            Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else if (homeSecurity_ETX.getText().toString().equals("")){
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MoresettingActivity.this);

                            // Setting Dialog Title
                            alertDialog.setTitle("Warning!");

                            // Setting Dialog Message
                            alertDialog.setMessage("آیا از حذف متن پیامک اطمینان دارید؟");


                            alertDialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The send comes before the preference write; if preview is
                                    // on, sendSMSMessage only opens its own dialog here, so the
                                    // stored text is cleared even if that second dialog is later
                                    // declined.
                                    sendSMSMessage("87");

                                    SharedPreferences.Editor editor = sharedpreferences1.edit();

                                    editor.putString("homeSecurity1", "");

                                    editor.commit();
                                }
                            });

                            // Setting Negative "NO" Button
                            alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                            // Showing Alert Message
                            alertDialog.show();
                        }
                        else {


                           // Stores the text before sending, so the field is restored on the next
                           // visit even when the send fails; the SMS body is 87* followed by the
                           // text, for example 87*hello.
                           SharedPreferences.Editor editor_Camera = sharedpreferences1.edit();

                                editor_Camera.putString("homeSecurity1", homeSecurity_ETX.getText().toString());

                                editor_Camera.commit();

                            sendSMSMessage("87*"+homeSecurity_ETX.getText().toString());}
                    }
                });
        english_BTN.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (phoneNumber.equals(""))
                        {
                            Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else if (password.equals(""))
                        {
                            Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            sendSMSMessage("95!");
                        }
                    }
                });
        // A ToggleButton flips its own checked state before onClick runs, so isChecked already
        // reflects the user's new choice.
        pishnamayesh_TGB.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        SharedPreferences.Editor editor = sharedpreferences1.edit();


                        if (pishnamayesh_TGB.isChecked()) {


                            editor.putBoolean("Pishnamaiesh_1_SMS",true);
                            editor.commit();

                            Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک فعال شد!", Toast.LENGTH_SHORT).show();
                            // Updates the field as well as the preference, so the very next
                            // sendSMSMessage call follows the new setting.
                            Pishnamaiesh_SMS=true;


                        }
                        else
                        {

                            editor.putBoolean("Pishnamaiesh_1_SMS",false);

                            editor.commit();

                            Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                            Pishnamaiesh_SMS=false;
                        }
                    }
                });

        // Only the stored faalPass1 value changes; nothing else in this activity reads it after
        // onCreate sets the toggle.
        faalPass_TGB.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        SharedPreferences.Editor editor = sharedpreferences1.edit();

                        if (faalPass_TGB.isChecked()) {


                            editor.putBoolean("faalPass1",true);
                            editor.commit();

                            Toast.makeText(MoresettingActivity.this, "رمز ورود برنامه فعال شد!", Toast.LENGTH_SHORT).show();


                        }
                        else
                        {
                            editor.putBoolean("faalPass1",false);

                            editor.commit();

                            Toast.makeText(MoresettingActivity.this, "رمز ورود برنامه غیرفعال شد!", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    /**
     * Builds the outgoing text as "*" + password + "*" + command. For example, password "1234" and
     * command "95!" give "*1234*95!". The message is sent to phoneNumber with no delivery or
     * sent intents, so a toast only means the send call returned without throwing.
     */
    public void sendSMSMessage(String text) {

        // message is a field, and the preview dialog's Yes handler reads it when pressed, not when
        // the dialog is built.
        message= "*"+password + "*" + text;

        // With preview on, nothing is sent until the user confirms; pressing No drops the message
        // without any toast.
        if (Pishnamaiesh_SMS) {
            new AlertDialog.Builder(MoresettingActivity.this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\n" + "To : " + phoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                SmsManager smsManager = SmsManager.getDefault();
                                smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();

                            }catch (Exception e){
                                // Any exception, such as a missing SEND_SMS permission, shows a
                                // toast and opens this app's details page in the system settings
                                // with request code 100.
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                i.setData(uri);
                                startActivityForResult(i, 100);
                            }

                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        else
        {
            // Same send and failure handling as the confirmed path, run immediately when preview
            // is off.
            try{
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();

            }catch (Exception e){
                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                i.setData(uri);
                startActivityForResult(i, 100);
            }
        }


    }

    @Override
    public void onBackPressed() {
        backButtonHandler();

    }

    public void backButtonHandler() {


        // Starts SettingActivity and then finishes this one, so this screen leaves the back stack.
        Intent intent = new Intent(MoresettingActivity.this, SettingActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute)

    {
        hor=Integer.toString(hourOfDay);
        mini=Integer.toString(minute);

        // Zero and the single digits are padded by exact match, so 0 becomes 00 and 9 becomes 09,
        // while 10 and above pass through unchanged.
        if (hor.equals("0"))
        {
            hor="00";
        }
        else if (hor.equals("1"))
        {
            hor="01";
        }
        else if (hor.equals("2"))
        {
            hor="02";
        }
        else if (hor.equals("3"))
        {
            hor="03";
        }
        else if (hor.equals("4"))
        {
            hor="04";
        }
        else if (hor.equals("5"))
        {
            hor="05";
        }
        else if (hor.equals("6"))
        {
            hor="06";
        }
        else if (hor.equals("7"))
        {
            hor="07";
        }
        else if (hor.equals("8"))
        {
            hor="08";
        }
        else if (hor.equals("9"))
        {
            hor="09";
        }

        // Minutes get the same treatment: 5 becomes 05, while 45 stays 45.
        if (mini.equals("0"))
        {
            mini="00";
        }
        else if (mini.equals("1"))
        {
            mini="01";
        }
        else if (mini.equals("2"))
        {
            mini="02";
        }
        else if (mini.equals("3"))
        {
            mini="03";
        }
        else if (mini.equals("4"))
        {
            mini="04";
        }
        else if (mini.equals("5"))
        {
            mini="05";
        }
        else if (mini.equals("6"))
        {
            mini="06";
        }
        else if (mini.equals("7"))
        {
            mini="07";
        }
        else if (mini.equals("8"))
        {
            mini="08";
        }
        else if (mini.equals("9"))
        {
            mini="09";
        }


        // Replaces the placeholder label, which the send-time check relies on; for example, hour 9
        // and minute 5 show as 09:05.
        time.setText(hor+":"+mini);

    }
}
