/*
 * Checks the main screen. It starts from the launcher with its layout and a custom font. Each
 * command button sends its code after the stored password. A missing number or password stops the
 * send with a toast.
 */
package com.example.ali.z7_gsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageButton;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherStartsMainScreenWithItsLayoutAndFont() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        Button setting = (Button) main.findViewById(R.id.setting_BTN);
        assertEquals("تنظیمات", setting.getText().toString());
        // Checks only that the typeface differs from the default, not which font it is.
        assertTrue(setting.getTypeface() != Typeface.DEFAULT);
    }

    @Test
    public void commandButtonsTextTheirCodes() {
        storeNumberAndPassword();
        Activity main = launch();
        // The four arrays line up by index: button, drawable while pressed, drawable at rest, and
        // command code.
        int[] touched = {R.id.lock_BTN, R.id.unlock_BTN, R.id.stay_BTB, R.id.tavaghofHoshdar_BTB};
        int[] pressed = {R.drawable.lock_2, R.drawable.un_lock_2, R.drawable.stay, R.drawable.sound_on_2};
        int[] released = {R.drawable.lock, R.drawable.un_lock, R.drawable.stay_2, R.drawable.sound_on};
        String[] codes = {"01", "02", "03", "00"};
        for (int i = 0; i < touched.length; i++) {
            ImageButton button = (ImageButton) main.findViewById(touched[i]);
            assertEquals(released[i], shadowOf(button.getBackground()).getCreatedFromResId());
            touch(button, MotionEvent.ACTION_DOWN);
            assertEquals(pressed[i], shadowOf(button.getBackground()).getCreatedFromResId());
            // Pressing only swaps the background; nothing is sent until release.
            assertNull(sms().getLastSentTextMessageParams());
            touch(button, MotionEvent.ACTION_UP);
            assertEquals(released[i], shadowOf(button.getBackground()).getCreatedFromResId());
            // Example: password 1234 and the lock code 01 give *1234*01.
            assertEquals("*1234*" + codes[i], lastSms());
            // Cleared each round, so the next button's null check before release still means
            // something.
            sms().clearLastSentTextMessageParams();
        }
        // These two buttons send on a plain click rather than on touch.
        tap(main, R.id.barasiSharzh_BTN);
        assertEquals("*1234*91", lastSms());
        tap(main, R.id.homeSecurityStatus_BTN);
        assertEquals("*1234*07", lastSms());
    }

    @Test
    public void missingNumberOrPasswordShowsItsToastAndSendsNothing() {
        // With no stored number, the number toast comes first.
        tap(launch(), R.id.homeSecurityStatus_BTN);
        assertEquals("لطفاً شماره سیم کارت را وارد نمایید!", lastToast());
        prefs().edit().putString("phone1", PHONE).commit();
        tap(launch(), R.id.homeSecurityStatus_BTN);
        // With a number but no password, the password toast follows, and neither launch sent
        // anything.
        assertEquals("لطفاً کلمه عبور دستگاه را وارد نمایید!", lastToast());
        assertNull(sms().getLastSentTextMessageParams());
    }
}
