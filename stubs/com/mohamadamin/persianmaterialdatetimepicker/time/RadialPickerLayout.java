/*
 * Stand-in for the Persian date and time picker library that MoresettingActivity imports; no
 * package registry here serves it. The time listener's signature names this type; nothing reads it.
 */
package com.mohamadamin.persianmaterialdatetimepicker.time;

public class RadialPickerLayout {
}
