/*
 * Checks the date and time part of the more settings screen. Sending is refused with a toast until
 * both a time and a date are picked. Once both are set, one SMS carries them in a fixed digit
 * format.
 */
package com.example.ali.z7_gsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DateTimeTest extends AppTest {

    /**
     * Taps a button that opens a picker dialog and returns the latest dialog shown, which is that
     * picker.
     */
    private static AlertDialog picker(Activity more, int button) {
        tap(more, button);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void pickedDateAndTimeAreSentToTheDevice() {
        storeNumberAndPassword();
        Activity more = open(R.id.setting_BTN, R.id.MoreSetting_BTN);
        tap(more, R.id.ersalTime_BTN);
        // With neither value picked, the send tap only shows the toast asked for first.
        assertEquals("لطفاً زمان را تنظیم کنید!", lastToast());

        AlertDialog time = picker(more, R.id.time_BTN);
        TimePicker clock = (TimePicker) shadowOf(time).getView();
        clock.setHour(14);
        clock.setMinute(3);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The picked 14 and 3 come back on the button zero-padded, as 14:03.
        assertEquals("14:03", ((TextView) more.findViewById(R.id.time_BTN)).getText().toString());
        tap(more, R.id.ersalTime_BTN);
        assertEquals("لطفاً تاریخ را تنظیم کنید!", lastToast());
        // A time alone is not enough: a second toast appears, and the shadow still holds no SMS,
        // because forgetSentSms cleared it before the test.
        assertNull(sms().getLastSentTextMessageParams());

        AlertDialog date = picker(more, R.id.date_BTN);
        ViewGroup pickers = (ViewGroup) shadowOf(date).getView();
        // The dialog's view holds three number pickers, filled in child order as year, month and
        // day.
        int[] picked = {1403, 7, 5};
        for (int i = 0; i < picked.length; i++) {
            ((NumberPicker) pickers.getChildAt(i)).setValue(picked[i]);
        }
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1403/07/05", ((TextView) more.findViewById(R.id.date_BTN)).getText().toString());
        tap(more, R.id.ersalTime_BTN);
        // Trace: password 1234, then command 89, then the date 1403/07/05 without slashes as
        // 14030705, then the time 14:03 without the colon as 1403.
        assertEquals("*1234*89*140307051403", lastSms());
    }
}
