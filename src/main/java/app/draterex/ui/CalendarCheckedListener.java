/*
 * Keeps the saved calendar selection in step with a row checkbox. Checking adds the calendar's id
 * as a string to the set obtained from SessionPrefs, unchecking removes it, and the set is then
 * written back under selected_calendars.
 */
package app.draterex.ui;

import android.widget.CompoundButton;

import app.pelsaza.SessionPrefs;

import java.util.HashSet;

import kotlin.Triple;

public final class CalendarCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Triple calendar;

    public CalendarCheckedListener(Triple calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Triple calendar = this.calendar;
        SessionPrefs sessionPrefs = SessionPrefs.instance;
        HashSet<String> selectedCalendars = sessionPrefs.getSelectedCalendars();
        if (isChecked) {
            // The id becomes a decimal string, for example 12L becomes "12", the same form
            // CalendarAdapter looks up. Adding an id that is already present, or removing one that
            // is absent, leaves the set unchanged.
            StringBuilder sb = new StringBuilder();
            sb.append(((Number) calendar.getFirst()).longValue());
            sb.append("");
            selectedCalendars.add(sb.toString());
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(((Number) calendar.getFirst()).longValue());
            sb2.append("");
            selectedCalendars.remove(sb2.toString());
        }
        sessionPrefs.getEditPref().putStringSet("selected_calendars", selectedCalendars).apply();
    }
}
