/*
 * Handles the skip button. It sets the same calendar_select flag that save does but stores no
 * calendar id, then navigates back.
 */
package calendarselect.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.pelsaza.SessionPrefs;

import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity;

public final class CalendarSkipClickListener implements View.OnClickListener {
    public final CalendarSelectActivity activity;

    public CalendarSkipClickListener(CalendarSelectActivity calendarSelectActivity) {
        this.activity = calendarSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        // Any previously stored calendar selection is left untouched.
        SessionPrefs.instance.getEditPref().putBoolean("calendar_select", true).apply();
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
