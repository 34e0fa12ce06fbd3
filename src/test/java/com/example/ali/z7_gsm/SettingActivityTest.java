/*
 * Checks the settings fields and helper buttons. The number, entry password and device password
 * fields are saved on every edit and shown red while too short. The clear button empties the
 * number, and each eye button reveals its password field only while it is held.
 */
package com.example.ali.z7_gsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;

public class SettingActivityTest extends AppTest {

    @Test
    public void eachFieldIsSavedOnEveryEditAndRedWhileTooShort() {
        Activity setting = open(R.id.setting_BTN);
        // Each row: field, preference key, a value one character too short, and a full value; the
        // minimum lengths are 11 for the phone number and 4 for each password.
        Object[][] fields = {
                {R.id.shomaresimkart_ETX, "phone1", "0912123456", "09121234567"},
                {R.id.mahalNasb_EXT, "PasswordApp1", "432", "4321"},
                {R.id.etxtPass_ETX, "Password1", "123", "1234"},
        };
        for (Object[] field : fields) {
            EditText text = (EditText) setting.findViewById((Integer) field[0]);
            // An empty field starts red.
            assertEquals(Color.RED, text.getCurrentTextColor());
            text.setText((String) field[2]);
            // Even a short value is saved at once; only the color marks it as too short.
            assertEquals(field[2], prefs().getString((String) field[1], null));
            assertEquals(Color.RED, text.getCurrentTextColor());
            text.setText((String) field[3]);
            assertEquals(field[3], prefs().getString((String) field[1], null));
            assertEquals(Color.BLACK, text.getCurrentTextColor());
        }
        // stored values come back, in black, on the next visit
        setting = open(R.id.setting_BTN);
        EditText phone = (EditText) setting.findViewById(R.id.shomaresimkart_ETX);
        assertEquals("09121234567", phone.getText().toString());
        // A stored full value comes back black without any edit.
        assertEquals(Color.BLACK, phone.getCurrentTextColor());
    }

    @Test
    public void clearEmptiesTheNumberAndTheEyeRevealsWhilePressed() {
        Activity setting = open(R.id.setting_BTN);
        // The clear button has no background while the number is empty, and gets one once text is
        // typed.
        assertNull(setting.findViewById(R.id.clear_BTN).getBackground());
        EditText phone = (EditText) setting.findViewById(R.id.shomaresimkart_ETX);
        phone.setText(PHONE);
        assertNotNull(setting.findViewById(R.id.clear_BTN).getBackground());
        tap(setting, R.id.clear_BTN);
        assertEquals("", phone.getText().toString());
        // Clearing also stores an empty string under phone1 and removes the background again.
        assertEquals("", prefs().getString("phone1", null));
        assertNull(setting.findViewById(R.id.clear_BTN).getBackground());

        // Each pair is an eye button and the password field it reveals.
        int[][] eyes = {{R.id.eyeapp_BTN, R.id.mahalNasb_EXT}, {R.id.eye_BTN, R.id.etxtPass_ETX}};
        for (int[] eye : eyes) {
            EditText password = (EditText) setting.findViewById(eye[1]);
            password.setText("1234");
            touch(setting.findViewById(eye[0]), MotionEvent.ACTION_DOWN);
            // While held, the field's input type becomes TYPE_NULL, so it is no longer a password
            // field.
            assertEquals(InputType.TYPE_NULL, password.getInputType());
            touch(setting.findViewById(eye[0]), MotionEvent.ACTION_UP);
            // Release restores numeric password input.
            assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                    password.getInputType());
        }
    }
}
