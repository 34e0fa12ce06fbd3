/*
 * Checks the entry password that gates launch. Turning it on in more settings makes each later
 * launch show a password dialog. There the stored value keeps the main screen running, and any
 * other value closes it with a toast. Turning it off drops the dialog. The tests share state only
 * through the MyPrefs preferences.
 */
package com.example.ali.z7_gsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class EntryPasswordTest extends AppTest {

    /**
     * Returns the latest alert dialog only while it is still showing, so a dialog that was
     * dismissed counts as none.
     */
    private static AlertDialog shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Answers the entry password dialog that the launch shows. */
    private static Activity launchWith(String password) {
        Activity main = launch();
        AlertDialog asked = shownDialog();
        assertTrue("not asked", asked != null);
        ((EditText) shadowOf(asked).getView()).setText(password);
        // Presses OK on the dialog after typing the given text into its field.
        answer(DialogInterface.BUTTON_POSITIVE);
        return main;
    }

    @Test
    public void launchAsksForTheEntryPasswordWhileItIsOn() {
        // The entry password comes from this settings field, which is saved as it is typed, before
        // the toggle is tapped.
        Activity setting = open(R.id.setting_BTN);
        ((EditText) setting.findViewById(R.id.mahalNasb_EXT)).setText("4321");
        tap(setting, R.id.MoreSetting_BTN);
        Activity more = next(setting);
        tap(more, R.id.faalPass_TGB);
        assertEquals("رمز ورود برنامه فعال شد!", lastToast());
        tap(more, R.id.backMoreSetting_BTN);
        setting = next(more);
        tap(setting, R.id.backSetting_BTN);
        Activity main = next(setting);
        // Going back to main through the settings back button starts a main screen that asks
        // nothing; only a launch asks.
        assertEquals(null, shownDialog());

        main = launchWith("4321");
        // The right password leaves main running and closes the dialog.
        assertFalse(main.isFinishing());
        assertEquals(null, shownDialog());

        main = launchWith("1111");
        assertEquals("رمز ورود اشتباه است!", lastToast());
        // A wrong password finishes main after its toast.
        assertTrue(main.isFinishing());
    }

    @Test
    public void launchDoesNotAskWhileItIsOff() {
        Activity setting = open(R.id.setting_BTN);
        // Stores a password and sets the flag directly, so the toggle tap below switches it off.
        prefs().edit().putString("PasswordApp1", "4321").putBoolean("faalPass1", true).commit();
        tap(setting, R.id.MoreSetting_BTN);
        Activity more = next(setting);
        tap(more, R.id.faalPass_TGB);
        assertEquals("رمز ورود برنامه غیرفعال شد!", lastToast());
        // The default here is true, so reading false proves that the tap wrote the flag.
        assertFalse(prefs().getBoolean("faalPass1", true));
        launch();
        assertEquals(null, shownDialog());
    }
}
