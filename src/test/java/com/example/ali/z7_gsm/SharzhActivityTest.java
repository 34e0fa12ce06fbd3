/*
 * Checks the charge screen. The charge button refuses an empty field with a toast and otherwise
 * sends code 93 with the typed text. The charge control button sends code 92 with its formula and
 * saves it. When the formula is emptied, it asks, then sends code 92 alone and saves an empty
 * string.
 */
package com.example.ali.z7_gsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;

public class SharzhActivityTest extends AppTest {

    @Test
    public void chargeSendsTheTypedFormulaAndCode() {
        storeNumberAndPassword();
        Activity sharzh = open(R.id.setting_BTN, R.id.sharzh_BTN);
        // An empty formula field gives a toast and no SMS.
        tap(sharzh, R.id.formolVaRamzSharzh_BTN);
        assertEquals("لطفاً فرمول و رمز شارژ را وارد نمایید!", lastToast());
        assertNull(sms().getLastSentTextMessageParams());
        ((EditText) sharzh.findViewById(R.id.formolVaRamz_ETX)).setText("*140*123#");
        tap(sharzh, R.id.formolVaRamzSharzh_BTN);
        // The typed text follows code 93 with no star between: *1234*93 followed by *140*123#.
        assertEquals("*1234*93*140*123#", lastSms());
    }

    @Test
    public void chargeControlFormulaIsSetAndDeletedAfterAsking() {
        storeNumberAndPassword();
        Activity sharzh = open(R.id.setting_BTN, R.id.sharzh_BTN);
        EditText formula = (EditText) sharzh.findViewById(R.id.formolControlSharzh_ETX);
        formula.setText("*141#");
        tap(sharzh, R.id.formolControlSharzh_BTN);
        // Code 92, then the typed formula, which is also saved under formolControlSharzh1.
        assertEquals("*1234*92*141#", lastSms());
        assertEquals("*141#", prefs().getString("formolControlSharzh1", null));

        sharzh = open(R.id.setting_BTN, R.id.sharzh_BTN);
        formula = (EditText) sharzh.findViewById(R.id.formolControlSharzh_ETX);
        // Reopening the screen loads the saved formula.
        assertEquals("*141#", formula.getText().toString());
        formula.setText("");
        sms().clearLastSentTextMessageParams();
        tap(sharzh, R.id.formolControlSharzh_BTN);
        // An empty field asks first, so nothing is sent before the answer.
        assertNull(sms().getLastSentTextMessageParams());
        answer(DialogInterface.BUTTON_POSITIVE);
        // Yes sends code 92 alone and stores an empty string.
        assertEquals("*1234*92", lastSms());
        assertEquals("", prefs().getString("formolControlSharzh1", null));
    }
}
