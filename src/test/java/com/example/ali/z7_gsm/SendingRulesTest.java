/*
 * Checks two sending rules. Each screen that sends asks for SEND_SMS with request code 100 until
 * the permission is granted. When a send throws because the permission is refused, the app shows a
 * toast and opens this app's system details page.
 */
package com.example.ali.z7_gsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.SmsManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

public class SendingRulesTest extends AppTest {

    /** An SmsManager that refuses, as it does while SEND_SMS is not granted. */
    @Implements(SmsManager.class)
    public static class RefusingSmsManager {
        /**
         * Replaces every sendTextMessage call with a SecurityException, as the platform throws
         * without the permission.
         */
        @Implementation
        protected void sendTextMessage(String destination, String center, String text,
                                       PendingIntent sent, PendingIntent delivered) {
            throw new SecurityException("SEND_SMS not granted");
        }
    }

    /**
     * Paths of taps from launch: main, settings, more settings, remotes and wireless zones.
     */
    private static final int[][] SENDING_SCREENS = {
            {}, {R.id.setting_BTN}, {R.id.setting_BTN, R.id.MoreSetting_BTN},
            {R.id.setting_BTN, R.id.remote_BTN}, {R.id.setting_BTN, R.id.WirelessZone_BTN},
    };

    @Test
    public void sendingScreensAskForSendSmsUntilGranted() {
        for (int[] path : SENDING_SCREENS) {
            ShadowActivity.PermissionsRequest asked = shadowOf(open(path)).getLastRequestedPermission();
            // Each screen asks with request code 100 and SEND_SMS as the first permission.
            assertEquals(100, asked.requestCode);
            assertEquals(Manifest.permission.SEND_SMS, asked.requestedPermissions[0]);
        }
        // Once granted, the same screens ask nothing, so the request depends on the permission
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        for (int[] path : SENDING_SCREENS) {
            assertNull(shadowOf(open(path)).getLastRequestedPermission());
        }
    }

    @Test
    @Config(shadows = RefusingSmsManager.class)
    public void aRefusedSendOpensThisAppsDetailsPage() {
        storeNumberAndPassword();
        Activity main = launch();
        tap(main, R.id.barasiSharzh_BTN);
        // The refused send ends in this toast instead of a crash.
        assertEquals("لطفاً دسترسی های برنامه را بررسی نمایید!", lastToast());
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The page's data is a package URI built from this app's package name.
        assertEquals("package:com.example.ali.z7_gsm", details.getDataString());
    }
}
