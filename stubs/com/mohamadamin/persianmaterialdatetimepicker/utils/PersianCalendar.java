/*
 * Stand-in for the Persian date and time picker library that MoresettingActivity imports; no
 * package registry here serves it. Only the members the app calls, with the calendar conversion
 * handed to ICU4J.
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

/**
 * The current moment, read as a Gregorian calendar (hour, minute) or as a Persian date.
 */
public class PersianCalendar extends GregorianCalendar {

    private com.ibm.icu.util.PersianCalendar persian() {
        return new com.ibm.icu.util.PersianCalendar(getTime());
    }

    public int getPersianYear() {
        return persian().get(com.ibm.icu.util.Calendar.YEAR);
    }

    /** Zero-based, as the date picker's month. */
    public int getPersianMonth() {
        return persian().get(com.ibm.icu.util.Calendar.MONTH);
    }

    public int getPersianDay() {
        return persian().get(com.ibm.icu.util.Calendar.DAY_OF_MONTH);
    }
}
