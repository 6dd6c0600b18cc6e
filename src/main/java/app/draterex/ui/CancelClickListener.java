/*
 * Handles cancelling calendar setup. It records calendar_setup_cancelled as true, stores the
 * activity's calendarIds as the selected_calendars set, and finishes with result 0
 * (Activity.RESULT_CANCELED).
 */
package app.draterex.ui;

import android.view.View;

import app.pelsaza.SessionPrefs;

import hu.peltafen.tablogworker.view.draterex.DrateRexActivity;

import java.util.HashSet;

public final class CancelClickListener implements View.OnClickListener {
    public final DrateRexActivity activity;

    public CancelClickListener(DrateRexActivity drateRexActivity) {
        this.activity = drateRexActivity;
    }

    @Override
    public final void onClick(View view) {
        DrateRexActivity drateRexActivity = this.activity;
        int i = DrateRexActivity.DEFAULT_VALUE;
        SessionPrefs sessionPrefs = SessionPrefs.instance;
        sessionPrefs.getEditPref().putBoolean("calendar_setup_cancelled", true).apply();
        HashSet<String> hashSet = drateRexActivity.calendarIds;
        // This write replaces under the same key whatever the row checkboxes saved on this screen
        // with the activity's calendarIds set.
        sessionPrefs.getEditPref().putStringSet("selected_calendars", hashSet).apply();
        drateRexActivity.setResult(0);
        drateRexActivity.finish();
    }
}
