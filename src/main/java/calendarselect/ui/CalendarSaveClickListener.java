/*
 * Handles the calendar screen's save button. It stores the activity's calendarId as the selected
 * calendar, marks the selection step as done, and navigates back.
 */
package calendarselect.ui;

import android.view.View;

import app.pelsaza.SessionPrefs;

import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity;

public final class CalendarSaveClickListener implements View.OnClickListener {
    public final CalendarSelectActivity activity;

    public CalendarSaveClickListener(CalendarSelectActivity calendarSelectActivity) {
        this.activity = calendarSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalendarSelectActivity activity = this.activity;
        // Saves whatever calendarId currently holds, which a row click sets.
        SessionPrefs.instance.setSelectedCalendar(activity.calendarId);
        // apply() writes the flag asynchronously and does not report failure.
        SessionPrefs.instance.getEditPref().putBoolean("calendar_select", true).apply();
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
