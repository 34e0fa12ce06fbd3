/*
 * Checks moves between screens. Back on main asks through an exit dialog: No keeps main open, and
 * Yes finishes it and starts the closing screen, which ends itself two seconds later. Every
 * settings button is checked for the screen it opens and for whether settings finishes itself.
 * Simple screens show their banner titles, and Back on the permission screen starts settings
 * again.
 */
package com.example.ali.z7_gsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class NavigationTest extends AppTest {

    /**
     * Presses Back on main, checks by its title that the exit dialog appeared, and answers it.
     */
    private static void answerBack(Activity main, int button) {
        main.onBackPressed();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("خروج از برنامه", shadowOf(asked).getTitle().toString());
        answer(button);
    }

    @Test
    public void backAsksThenTheClosingScreenEndsTheApp() {
        Activity main = launch();
        answerBack(main, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());

        answerBack(main, DialogInterface.BUTTON_POSITIVE);
        // Yes finishes main at once and starts the closing screen.
        assertTrue(main.isFinishing());
        Activity end = next(main);
        assertTrue(end instanceof EndsplashscreenActivity);
        assertFalse(end.isFinishing());
        // Advancing the main looper two seconds runs the closing screen's delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(end.isFinishing());
    }

    @Test
    public void settingsButtonsOpenTheirScreens() {
        assertTrue(open(R.id.setting_BTN) instanceof SettingActivity);
        // Each row: button, screen it opens, and whether settings finishes itself on opening it.
        Object[][] buttons = {
                {R.id.remote_BTN, RemoteActivity.class, true},
                {R.id.Zone_BTN, ZoneActivity.class, true},
                {R.id.WirelessZone_BTN, ZoneeirelessActivity.class, true},
                {R.id.MoreSetting_BTN, MoresettingActivity.class, true},
                {R.id.permision_BTN, PermitionActivity.class, true},
                {R.id.statuseZone_BTN, ZonestatusActivity.class, false},
                {R.id.taghirramz_BTN, ChangepassActivity.class, false},
                {R.id.sharzh_BTN, SharzhActivity.class, false},
                {R.id.help_BTN, HelpActivity.class, false},
                {R.id.abouit_BTN, AboutActivity.class, false},
                {R.id.backSetting_BTN, MainActivity.class, true},
        };
        for (Object[] button : buttons) {
            // A fresh settings screen each time, because some taps finish it.
            Activity setting = open(R.id.setting_BTN);
            tap(setting, (Integer) button[0]);
            assertEquals(button[1], next(setting).getClass());
            // Where this is true, settings is gone, so Back on the opened screen must start it
            // again; where false, settings stays beneath.
            assertEquals(button[2], setting.isFinishing());
        }

        // Each row: button, banner view of the opened screen, and its expected title.
        Object[][] titles = {
                {R.id.statuseZone_BTN, R.id.banerZonestatus_TXT, "وضعیت زون ها"},
                {R.id.taghirramz_BTN, R.id.banerChangepass_TXT, "تغییر رمز"},
                {R.id.permision_BTN, R.id.banerPermition_TXT, "مجوزها"},
                {R.id.help_BTN, R.id.banerHelp_TXT, "راهنما"},
                {R.id.abouit_BTN, R.id.banerAbout_TXT, "درباره ما"},
        };
        for (Object[] title : titles) {
            Activity screen = open(R.id.setting_BTN, (Integer) title[0]);
            assertEquals(title[2], ((TextView) screen.findViewById((Integer) title[1])).getText().toString());
        }

        // Back on the permission screen finishes it and starts settings anew.
        Activity permition = open(R.id.setting_BTN, R.id.permision_BTN);
        permition.onBackPressed();
        assertTrue(permition.isFinishing());
        assertEquals(SettingActivity.class, next(permition).getClass());
    }
}
