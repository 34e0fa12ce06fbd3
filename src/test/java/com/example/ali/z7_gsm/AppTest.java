package com.example.ali.z7_gsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as its users do: started from the launcher that the manifest names, then by taps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String PHONE = "09121234567";
    static final String PASSWORD = "1234";

    /** SmsManager.getDefault() outlives a test, and so does what its shadow recorded. */
    @Before
    public void forgetSentSms() {
        sms().clearLastSentTextMessageParams();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0);
    }

    static void storeNumberAndPassword() {
        prefs().edit().putString("phone1", PHONE).putString("Password1", PASSWORD).commit();
    }

    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that the last tap asked for. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return start(intent);
    }

    /** Launches the app and taps through the given buttons, one screen each. */
    static Activity open(int... buttons) {
        Activity screen = launch();
        for (int button : buttons) {
            tap(screen, button);
            screen = next(screen);
        }
        return screen;
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the dialog shown last. */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    /** The text of the last SMS, after checking that it went to the stored number. */
    static String lastSms() {
        ShadowSmsManager.TextSmsParams sent = sms().getLastSentTextMessageParams();
        assertNotNull("nothing sent", sent);
        assertEquals(PHONE, sent.getDestinationAddress());
        return sent.getText();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
