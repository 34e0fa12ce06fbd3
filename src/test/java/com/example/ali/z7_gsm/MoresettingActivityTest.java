/*
 * Checks the more settings screen. Its language and calendar buttons send fixed codes. The home
 * security text is sent and saved, and clearing it needs a yes. An SMS preview, once turned on,
 * holds every send for confirmation on other screens too. Reset asks first, then empties MyPrefs
 * and closes the screen.
 */
package com.example.ali.z7_gsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MoresettingActivityTest extends AppTest {

    @Test
    public void languageAndCalendarButtonsTextTheirCodes() {
        storeNumberAndPassword();
        Activity more = open(R.id.setting_BTN, R.id.MoreSetting_BTN);
        // Each pair is a button and the code sent after the password; these codes end in an
        // exclamation mark.
        Object[][] buttons = {
                {R.id.persion_BTN, "94!"}, {R.id.english_BTN, "95!"},
                {R.id.miladiTarikh_BTN, "97!"}, {R.id.shamsiTarikh_BTN, "96!"},
        };
        for (Object[] button : buttons) {
            tap(more, (Integer) button[0]);
            assertEquals("*1234*" + button[1], lastSms());
        }
    }

    @Test
    public void homeSecurityTextIsSentAndDeletedAfterAsking() {
        storeNumberAndPassword();
        Activity more = open(R.id.setting_BTN, R.id.MoreSetting_BTN);
        EditText text = (EditText) more.findViewById(R.id.homeSecurity_ETX);
        text.setText("Alarm home");
        tap(more, R.id.homeSecurity_BTN);
        // Non-empty text goes after code 87 and a star, and is also saved under homeSecurity1.
        assertEquals("*1234*87*Alarm home", lastSms());
        assertEquals("Alarm home", prefs().getString("homeSecurity1", null));

        // An empty field makes the button ask before deleting.
        text.setText("");
        // Cleared so that the null check after No proves that nothing was sent.
        sms().clearLastSentTextMessageParams();
        tap(more, R.id.homeSecurity_BTN);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // No on the dialog sends nothing.
        assertNull(sms().getLastSentTextMessageParams());
        tap(more, R.id.homeSecurity_BTN);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Yes sends code 87 alone, with no trailing star, and stores an empty string.
        assertEquals("*1234*87", lastSms());
        assertEquals("", prefs().getString("homeSecurity1", null));
    }

    @Test
    public void smsPreviewShowsTheTextAndSendsOnlyOnYes() {
        storeNumberAndPassword();
        Activity more = open(R.id.setting_BTN, R.id.MoreSetting_BTN);
        tap(more, R.id.pishnamayesh_TGB);
        assertEquals("پیش نمایش پیامک فعال شد!", lastToast());
        // The toggle stores the preview as true under Pishnamaiesh_1_SMS.
        assertTrue(prefs().getBoolean("Pishnamaiesh_1_SMS", false));

        tap(more, R.id.persion_BTN);
        AlertDialog preview = ShadowAlertDialog.getLatestAlertDialog();
        // The preview shows the full SMS text and, on the next line, the stored number.
        assertEquals("Send Message : *1234*94!\nTo : " + PHONE, shadowOf(preview).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(sms().getLastSentTextMessageParams());

        // the preview holds on the other screens too
        Activity main = launch();
        // The main screen reads the same preference, so its charge check waits for the dialog as
        // well.
        tap(main, R.id.barasiSharzh_BTN);
        assertNull(sms().getLastSentTextMessageParams());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("*1234*91", lastSms());

        more = open(R.id.setting_BTN, R.id.MoreSetting_BTN);
        // A second tap turns the preview off and stores false.
        tap(more, R.id.pishnamayesh_TGB);
        assertEquals("پیش نمایش پیامک غیر فعال شد!", lastToast());
        assertFalse(prefs().getBoolean("Pishnamaiesh_1_SMS", true));
    }

    @Test
    public void resetAsksThenClearsMyPrefsAndClosesTheApp() {
        storeNumberAndPassword();
        Activity more = open(R.id.setting_BTN, R.id.MoreSetting_BTN);
        tap(more, R.id.Resetapp_BTN);
        // No on the reset dialog keeps the stored number and leaves the screen open.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(PHONE, prefs().getString("phone1", null));
        assertFalse(more.isFinishing());

        tap(more, R.id.Resetapp_BTN);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Yes empties every MyPrefs entry and finishes the screen.
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(more.isFinishing());
    }
}
