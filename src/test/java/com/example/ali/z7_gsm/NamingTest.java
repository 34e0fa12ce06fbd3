/*
 * Checks the three naming screens through one helper. Each row types a name, taps its button and
 * expects an SMS of password, code and name, with the name saved under its key. A query button
 * then sends a code alone. Reopening the screen must show the first saved name again.
 */
package com.example.ali.z7_gsm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

/** Remotes, wired zones and wireless zones: each button saves its name and texts it. */
public class NamingTest extends AppTest {

    /**
     * Looks up a view id by its resource name so the rows can be built from strings; an unknown
     * name gives 0.
     */
    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    /** Each row: button, name field, preference key, command code. */
    private static void namesAreSavedAndSent(int screenButton, String[][] rows, int query, String queryCode) {
        storeNumberAndPassword();
        Activity screen = open(R.id.setting_BTN, screenButton);
        for (String[] row : rows) {
            // The name embeds the code so that every row's text differs; for example, code 50
            // gives "name 50".
            String name = "name " + row[3];
            ((EditText) screen.findViewById(id(screen, row[1]))).setText(name);
            tap(screen, id(screen, row[0]));
            // Example: remote 1 with code 50 sends *1234*50*name 50.
            assertEquals("*1234*" + row[3] + "*" + name, lastSms());
            assertEquals(name, prefs().getString(row[2], null));
        }
        // The query button sends its code with nothing after it.
        tap(screen, query);
        assertEquals("*1234*" + queryCode, lastSms());

        // A fresh screen must load the first row's saved name into its field.
        screen = open(R.id.setting_BTN, screenButton);
        assertEquals("name " + rows[0][3], ((EditText) screen.findViewById(id(screen, rows[0][1]))).getText().toString());
    }

    @Test
    public void remotes() {
        String[][] rows = new String[10][];
        for (int n = 1; n <= 10; n++) {
            // Remote n uses code 49+n, so 50 to 59, and the key remote1_n.
            rows[n - 1] = new String[]{"remot" + n + "_BTN", "nameRemot" + n + "_TXT", "remote1_" + n, "" + (49 + n)};
        }
        namesAreSavedAndSent(R.id.remote_BTN, rows, R.id.estalamNameRemote_BTN, "04");
    }

    @Test
    public void wiredZones() {
        String[][] rows = new String[10][];
        for (int n = 1; n <= 10; n++) {
            // Wired zone n uses code 59+n, so 60 to 69.
            rows[n - 1] = new String[]{"ZONE_" + n + "_BTN", "nameZONE_" + n + "_TXT", "nameZONE_1_" + n + "_TXT", "" + (59 + n)};
        }
        namesAreSavedAndSent(R.id.Zone_BTN, rows, R.id.estalamNameZone_BTN, "06");
    }

    @Test
    public void wirelessZones() {
        String[][] rows = new String[7][];
        for (int n = 1; n <= 7; n++) {
            // The fifth wireless zone is the fire zone, with its own view names; its code 45
            // equals 40+5 like the others, which run 41 to 47.
            rows[n - 1] = n == 5
                    ? new String[]{"ZONEWIRELESSFIRE_BTN", "nameZONEWIRELESSFire_EXT", "nameZONEWIRELESS_1_5_TXT", "45"}
                    : new String[]{"ZONEWIRELESS_" + n + "_BTN", "nameZONEWIRELESS_" + n + "_TXT", "nameZONEWIRELESS_1_" + n + "_TXT", "" + (40 + n)};
        }
        namesAreSavedAndSent(R.id.WirelessZone_BTN, rows, R.id.estalamNameZonewireless_BTN, "05");
    }
}
